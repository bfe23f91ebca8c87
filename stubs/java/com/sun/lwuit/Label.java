/*
 * Stand-in for LWUIT's Label (com.sun.lwuit), which no registry serves: an icon and a text.
 */
package com.sun.lwuit;

import javax.microedition.lcdui.Graphics;

public class Label extends Component {
    public static final int CENTER = 4;

    private String text;
    Image icon;
    private int alignment;

    public Label() {
        this("");
    }

    public Label(String text) {
        this.text = text;
    }

    public Label(Image icon) {
        this("");
        this.icon = icon;
    }

    public void setText(String text) {
        this.text = text;
        repaint();
    }

    String getText() {
        return text;
    }

    public void setIcon(Image icon) {
        this.icon = icon;
        repaint();
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    int calcPreferredW() {
        int w = text.length() > 0 ? font().stringWidth(text) : 0;
        if (icon != null) {
            w += icon.image.getWidth() + (w > 0 ? 2 : 0);
        }
        return w + 4;
    }

    int calcPreferredH() {
        int h = text.length() > 0 ? font().getHeight() : 0;
        return Math.max(h, icon != null ? icon.image.getHeight() : 0) + 4;
    }

    void paint(Graphics g) {
        super.paint(g);
        int cx = x + 2;
        // Only CENTER is honoured; any other alignment, RIGHT included, draws from the left edge,
        // unlike LWUIT, which right-aligns a RIGHT label.
        if (alignment == CENTER) {
            cx = x + Math.max(2, (width - calcPreferredW()) / 2 + 2);
        }
        if (icon != null) {
            g.drawImage(icon.image, cx, y + height / 2, Graphics.LEFT | Graphics.VCENTER);
            cx += icon.image.getWidth() + 2;
        }
        if (text.length() > 0) {
            g.setColor(getStyle().getFgColor());
            g.setFont(font());
            g.drawString(text, cx, y + (height - font().getHeight()) / 2, Graphics.LEFT | Graphics.TOP);
        }
    }
}
