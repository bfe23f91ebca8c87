/*
 * Stand-in for LWUIT's Display (com.sun.lwuit), which no registry serves: a small
 * replacement written from the project's calls. One MIDP Canvas shows the current Form.
 */
package com.sun.lwuit;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Display {
    public static final int GAME_FIRE = Canvas.FIRE;

    private static Display instance;

    final Screen screen = new Screen();
    Form current;
    // the lcdui commands on the Canvas, mapped to the current form's commands
    final Hashtable commands = new Hashtable();
    // while a form's transition in plays, this thread holds the screen; what is shown or
    // disposed meanwhile waits, in order
    private Thread hold;
    private final Vector waiting = new Vector();
    private Form pressedOn;
    private int pressX, pressY;
    boolean dragged;

    public static void init(Object midlet) {
        if (instance == null) {
            instance = new Display();
        }
        javax.microedition.lcdui.Display.getDisplay((MIDlet) midlet).setCurrent(instance.screen);
    }

    public static Display getInstance() {
        return instance;
    }

    public int getGameAction(int keyCode) {
        return screen.getGameAction(keyCode);
    }

    public int getDisplayWidth() {
        return screen.getWidth();
    }

    public int getDisplayHeight() {
        return screen.getHeight();
    }

    /**
     * Makes the form current; a modal dialog stays on top until it is answered. A form with
     * a transition in that replaces one that is not a Dialog holds the screen for its duration.
     */
    synchronized void show(Form form) {
        if (hold != null) {
            waiting.addElement(form);
            return;
        }
        if (current instanceof Dialog && ((Dialog) current).modal && form != current) {
            Dialog top = (Dialog) current;
            if (form instanceof Dialog) {
                ((Dialog) form).under = top.under;
            }
            top.under = form;
            return;
        }
        if (form instanceof Dialog && form != current) {
            ((Dialog) form).under = current;
        }
        if (form.transitionIn != null && !(current instanceof Dialog)) {
            final int duration = form.transitionIn.getDuration();
            hold = new Thread() {
                public void run() {
                    try {
                        Thread.sleep(duration);
                    } catch (InterruptedException e) {
                    }
                    release(this);
                }
            };
            hold.start();
        }
        current = form;
        Vector old = new Vector();
        for (java.util.Enumeration e = commands.keys(); e.hasMoreElements();) {
            old.addElement(e.nextElement());
        }
        for (int i = 0; i < old.size(); i++) {
            screen.removeCommand((javax.microedition.lcdui.Command) old.elementAt(i));
        }
        commands.clear();
        for (int i = 0; i < form.commands.size(); i++) {
            Command command = (Command) form.commands.elementAt(i);
            javax.microedition.lcdui.Command c = new javax.microedition.lcdui.Command(
                    command.name, javax.microedition.lcdui.Command.SCREEN, i + 1);
            commands.put(c, command);
            screen.addCommand(c);
        }
        screen.repaint();
    }

    /**
     * Brings back the form under the dialog, if the dialog is current; disposing the dialog
     * that holds the screen ends the hold, and what waited comes over that form.
     */
    synchronized void dispose(Dialog dialog) {
        if (hold != null && current != dialog) {
            waiting.addElement(new Dialog[] {dialog});
            return;
        }
        hold = null;
        if (current == dialog && dialog.under != null) {
            show(dialog.under);
        }
        release(null);
    }

    /** Ends the hold if it is still this one; then what waited is shown or disposed in order. */
    private synchronized void release(Thread ended) {
        if (hold == ended) {
            hold = null;
        }
        while (hold == null && !waiting.isEmpty()) {
            Object next = waiting.elementAt(0);
            waiting.removeElementAt(0);
            if (next instanceof Form) {
                show((Form) next);
            } else {
                dispose(((Dialog[]) next)[0]);
            }
        }
    }

    void repaint() {
        screen.repaint();
    }

    /** The MIDP Canvas: paints the current form and hands it the keys, the pointer and the commands. */
    class Screen extends Canvas implements CommandListener {
        Screen() {
            setCommandListener(this);
        }

        protected void paint(Graphics g) {
            Form form = current;
            if (form != null) {
                form.paintForm(g);
            }
        }

        protected void keyPressed(int keyCode) {
            Form form = current;
            pressedOn = form;
            if (form != null) {
                form.keyPressed(keyCode);
            }
            repaint();
        }

        protected void keyReleased(int keyCode) {
            Form form = current;
            if (form != null && form == pressedOn) {
                form.keyReleased(keyCode);
            }
            repaint();
        }

        protected void pointerPressed(int x, int y) {
            Form form = current;
            pressedOn = form;
            pressX = x;
            pressY = y;
            dragged = false;
            if (form != null) {
                form.pointerPressed(x, y);
            }
            repaint();
        }

        protected void pointerDragged(int x, int y) {
            dragged = dragged || x != pressX || y != pressY;
        }

        protected void pointerReleased(int x, int y) {
            Form form = current;
            dragged = dragged || x != pressX || y != pressY;
            if (form != null && form == pressedOn) {
                form.pointerReleased(x, y);
            }
            repaint();
        }

        public void commandAction(javax.microedition.lcdui.Command c, Displayable d) {
            Command command = (Command) commands.get(c);
            Form form = current;
            if (command != null && form != null) {
                form.commandChosen(command);
            }
            repaint();
        }
    }
}
