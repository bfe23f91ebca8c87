/*
 * Stand-in for LWUIT's Form (com.sun.lwuit), which no registry serves: a title over a
 * content pane, with commands on the soft keys. It has the display's size from its start.
 */
package com.sun.lwuit;

import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.plaf.Style;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class Form extends Container {
    private final Label title = new Label("");
    private final Container contentPane = new Container();
    final Vector commands = new Vector();
    private final Vector commandListeners = new Vector();
    private final Vector animated = new Vector();
    Transition transitionIn;
    private Transition transitionOut;
    private boolean scrollableY = true;
    private int scrollY;
    // the space left around the form's area; a Dialog sets it
    int top, bottom, left, right;

    public Form() {
        this("");
    }

    public Form(String title) {
        this.title.setText(title);
        this.title.getStyle().setBgColor(0x333333);
        this.title.getStyle().setFgColor(0xFFFFFF);
        this.title.parent = this;
        super.addComponent(null, contentPane);
        width = Display.getInstance().getDisplayWidth();
        height = Display.getInstance().getDisplayHeight();
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public Label getTitleComponent() {
        return title;
    }

    public Container getContentPane() {
        return contentPane;
    }

    public void addComponent(Component component) {
        contentPane.addComponent(component);
    }

    public void addCommand(Command command) {
        commands.addElement(command);
    }

    public void addCommandListener(ActionListener listener) {
        commandListeners.addElement(listener);
    }

    public void setScrollable(boolean scrollable) {
        scrollableY = scrollable;
    }

    public void setScrollableY(boolean scrollableY) {
        this.scrollableY = scrollableY;
    }

    public void setTransitionInAnimator(Transition transition) {
        transitionIn = transition;
    }

    /**
     * The out transition is stored but never played here, unlike LWUIT, which animates it when the
     * form is replaced.
     */
    public void setTransitionOutAnimator(Transition transition) {
        transitionOut = transition;
    }

    public void registerAnimated(Component component) {
        if (!animated.contains(component)) {
            animated.addElement(component);
        }
    }

    /** Makes the form current, initializing its components the first time. */
    public void show() {
        init();
        Display.getInstance().show(this);
    }

    /** The chosen command first, then the form's command listeners. */
    void commandChosen(Command command) {
        ActionEvent event = new ActionEvent(command);
        command.actionPerformed(event);
        for (int i = 0; i < commandListeners.size(); i++) {
            ((ActionListener) commandListeners.elementAt(i)).actionPerformed(event);
        }
    }

    Style areaStyle() {
        return getStyle();
    }

    private int titleHeight() {
        return title.getText().length() > 0 ? title.getPreferredH() : 0;
    }

    void layoutForm() {
        int areaW = width - left - right, areaH = height - top - bottom;
        int titleH = titleHeight();
        contentPane.width = areaW;
        int contentH = contentPane.getPreferredH();
        scrollY = Math.max(0, Math.min(scrollY, contentH - (areaH - titleH)));
        title.setBounds(left, top, areaW, titleH);
        contentPane.setBounds(left, top + titleH - scrollY, areaW, Math.max(contentH, areaH - titleH));
    }

    void paintForm(Graphics g) {
        // animate() runs only while the form paints, and its result is ignored; LWUIT calls it on
        // every cycle of its event thread and repaints when it returns true.
        for (int i = 0; i < animated.size(); i++) {
            ((Component) animated.elementAt(i)).animate();
        }
        layoutForm();
        int areaW = width - left - right, areaH = height - top - bottom;
        int titleH = titleHeight();
        g.setClip(left, top, areaW, areaH);
        areaStyle().paint(g, left, top, areaW, areaH, true);
        g.clipRect(left, top + titleH, areaW, areaH - titleH);
        contentPane.paint(g);
        g.setClip(left, top, areaW, areaH);
        if (titleH > 0) {
            title.paint(g);
        }
    }

    /** Keys go to the first focusable component; up and down scroll a scrollable form. */
    public void keyPressed(int keyCode) {
        // Focus never moves here: every key goes to the first focusable component, whereas in
        // LWUIT up and down pass focus between focusable components.
        Component focused = firstFocusable();
        if (focused != null) {
            focused.keyPressed(keyCode);
        }
        int action = Display.getInstance().getGameAction(keyCode);
        if (scrollableY && !(focused instanceof List) && (action == Canvas.UP || action == Canvas.DOWN)) {
            scrollY += action == Canvas.UP ? -font().getHeight() : font().getHeight();
        }
    }

    public void keyReleased(int keyCode) {
        Component focused = firstFocusable();
        if (focused != null) {
            focused.keyReleased(keyCode);
        }
    }

    public void pointerPressed(int x, int y) {
        layoutForm();
        Component c = componentAt(x, y);
        if (c != null) {
            c.pointerPressed(x, y);
        }
    }

    public void pointerReleased(int x, int y) {
        layoutForm();
        Component c = componentAt(x, y);
        if (c != null) {
            c.pointerReleased(x, y);
        }
    }
}
