/*
 * Stand-in for LWUIT's Style (com.sun.lwuit.plaf), which no registry serves. No theme:
 * a component paints a background only where its colour was set.
 */
package com.sun.lwuit.plaf;

import javax.microedition.lcdui.Graphics;

public class Style {
    private int bgColor = 0xFFFFFF;
    private int fgColor = 0x000000;
    private boolean bgSet;
    private int bgTransparency = 255;
    private Border border;

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        bgSet = true;
    }

    public void setFgColor(int fgColor) {
        this.fgColor = fgColor;
    }

    public void setBgTransparency(int transparency) {
        bgTransparency = transparency;
    }

    public void setBorder(Border border) {
        this.border = border;
    }

    public int getFgColor() {
        return fgColor;
    }

    /** Paints the background, when set and not transparent, and the border. */
    public void paint(Graphics g, int x, int y, int width, int height, boolean always) {
        if ((bgSet || always) && bgTransparency > 0) {
            g.setColor(bgColor);
            g.fillRect(x, y, width, height);
        }
        if (border != null) {
            border.paint(g, x, y, width, height);
        }
    }
}
