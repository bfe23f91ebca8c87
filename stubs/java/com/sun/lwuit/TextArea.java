/*
 * Stand-in for LWUIT's TextArea (com.sun.lwuit), which no registry serves: its text
 * wrapped at word ends to its width, on a white background unless set.
 */
package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Draws its text wrapped to its width but, unlike LWUIT's TextArea, which users can edit, takes no
 * input.
 */
public class TextArea extends Component {
    private String text = "";

    public TextArea() {
        getStyle().setBgColor(0xFFFFFF);
    }

    public void setText(String text) {
        this.text = text;
        repaint();
    }

    /**
     * Package-private in this stub, whereas LWUIT's TextArea offers getText publicly.
     */
    String getText() {
        return text;
    }

    /** Nothing edits the text here. */
    public void setEditable(boolean editable) {
    }

    /** The text's lines, wrapped to the given width. */
    Vector lines(int maxWidth) {
        Vector lines = new Vector();
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf('\n', start);
            String paragraph = text.substring(start, end == -1 ? text.length() : end);
            String line = "";
            int from = 0;
            while (from <= paragraph.length()) {
                int space = paragraph.indexOf(' ', from);
                String word = paragraph.substring(from, space == -1 ? paragraph.length() : space);
                String longer = line.length() == 0 ? word : line + " " + word;
                if (line.length() > 0 && font().stringWidth(longer) > maxWidth) {
                    lines.addElement(line);
                    line = word;
                } else {
                    line = longer;
                }
                from = space == -1 ? paragraph.length() + 1 : space + 1;
            }
            lines.addElement(line);
            start = end == -1 ? text.length() + 1 : end + 1;
        }
        return lines;
    }

    private int wrapWidth() {
        int w = width > 0 ? width : parent != null && parent.width > 0 ? parent.width : calcPreferredW();
        return w - 4;
    }

    int calcPreferredH() {
        return lines(wrapWidth()).size() * font().getHeight() + 4;
    }

    void paint(Graphics g) {
        super.paint(g);
        Vector lines = lines(wrapWidth());
        g.setColor(getStyle().getFgColor());
        g.setFont(font());
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(i), x + 2, y + 2 + i * font().getHeight(), Graphics.LEFT | Graphics.TOP);
        }
    }
}
