/*
 * Stand-in for LWUIT's Dialog (com.sun.lwuit), which no registry serves: a form shown
 * over the one under it. A modal dialog blocks its caller until a command is chosen.
 */
package com.sun.lwuit;

import com.sun.lwuit.plaf.Style;

import javax.microedition.lcdui.Graphics;

public class Dialog extends Form {
    private final Style dialogStyle = new Style();
    boolean modal;
    // the form shown under the dialog, and back when it is disposed
    Form under;
    private Command chosen;

    public Dialog(String title) {
        super(title);
    }

    public Style getDialogStyle() {
        return dialogStyle;
    }

    /** Shows the dialog with the given space around it; a modal one returns once it is disposed. */
    public void show(int top, int bottom, int left, int right, boolean includeTitle, boolean modal) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
        this.modal = modal;
        show();
        synchronized (this) {
            while (this.modal) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** Closes the dialog: the form under it comes back. */
    public void dispose() {
        synchronized (this) {
            modal = false;
            notifyAll();
        }
        Display.getInstance().dispose(this);
    }

    /** Shows a modal dialog with the text; true when okText was chosen. */
    public static boolean show(String title, String text, String okText, String cancelText) {
        Dialog dialog = new Dialog(title);
        TextArea message = new TextArea();
        message.setText(text);
        message.setEditable(false);
        dialog.addComponent(message);
        Command ok = new Command(okText);
        dialog.addCommand(ok);
        if (cancelText != null) {
            dialog.addCommand(new Command(cancelText));
        }
        message.width = dialog.width - 20;
        int space = dialog.height - dialog.getTitleComponent().getPreferredH() - message.getPreferredH();
        space = Math.max(0, space / 2);
        dialog.show(space, space, 10, 10, true, true);
        return dialog.chosen == ok;
    }

    void commandChosen(Command command) {
        boolean closes = modal;
        super.commandChosen(command);
        if (closes) {
            chosen = command;
            dispose();
        }
    }

    Style areaStyle() {
        return dialogStyle;
    }

    void paintForm(Graphics g) {
        if (under != null) {
            under.paintForm(g);
        }
        super.paintForm(g);
    }
}
