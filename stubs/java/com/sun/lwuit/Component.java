/*
 * Stand-in for LWUIT's Component (com.sun.lwuit), which no registry serves: a small
 * replacement written from the project's calls, painting on the Display's Canvas.
 */
package com.sun.lwuit;

import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.plaf.Style;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Component {
    private final Style style = new Style();
    private boolean focusable;
    private boolean initialized;
    private int preferredW = -1, preferredH = -1;
    Container parent;
    // bounds on the screen, set when the form is laid out
    int x, y, width, height;

    public Style getStyle() {
        return style;
    }

    /** No theme: the id names no style here. */
    public void setUIID(String id) {
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    boolean isFocusable() {
        return focusable;
    }

    public void setPreferredW(int preferredW) {
        this.preferredW = preferredW;
    }

    public void setPreferredH(int preferredH) {
        this.preferredH = preferredH;
    }

    public void setPreferredSize(Dimension size) {
        preferredW = size.getWidth();
        preferredH = size.getHeight();
    }

    public int getPreferredH() {
        return preferredH >= 0 ? preferredH : calcPreferredH();
    }

    int getPreferredW() {
        return preferredW >= 0 ? preferredW : calcPreferredW();
    }

    int calcPreferredW() {
        return Display.getInstance().getDisplayWidth();
    }

    int calcPreferredH() {
        return font().getHeight() + 4;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Form getComponentForm() {
        Component c = parent;
        while (c != null && !(c instanceof Form)) {
            c = c.parent;
        }
        return (Form) c;
    }

    /** Called by the toolkit when the component's form is first shown. */
    protected void initComponent() {
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Initializes the component, the first time its form is shown. */
    void init() {
        if (!initialized) {
            initialized = true;
            initComponent();
        }
    }

    public boolean animate() {
        return false;
    }

    public void keyPressed(int keyCode) {
    }

    public void keyReleased(int keyCode) {
    }

    public void pointerPressed(int x, int y) {
    }

    public void pointerReleased(int x, int y) {
    }

    /** True when the pointer moved between its press and its release. */
    public boolean isDragActivated() {
        return Display.getInstance().dragged;
    }

    void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    boolean contains(int px, int py) {
        return px >= x && px < x + width && py >= y && py < y + height;
    }

    void paint(Graphics g) {
        style.paint(g, x, y, width, height, false);
    }

    void repaint() {
        if (Display.getInstance() != null) {
            Display.getInstance().repaint();
        }
    }

    static Font font() {
        return Font.getDefaultFont();
    }
}
