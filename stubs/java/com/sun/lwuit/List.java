/*
 * Stand-in for LWUIT's List (com.sun.lwuit), which no registry serves: its items drawn
 * through its renderer, the selected one marked and kept in view.
 */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.list.ListCellRenderer;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class List extends Component {
    final Vector items = new Vector();
    private final Vector listeners = new Vector();
    private ListCellRenderer renderer;
    private int selected;
    int first; // the first row shown

    public List() {
        setFocusable(true);
    }

    public List(Object[] items) {
        this();
        for (int i = 0; i < items.length; i++) {
            this.items.addElement(items[i]);
        }
    }

    public void addItem(Object item) {
        items.addElement(item);
        repaint();
    }

    public int getSelectedIndex() {
        return selected;
    }

    public void setListCellRenderer(ListCellRenderer renderer) {
        this.renderer = renderer;
    }

    public void addActionListener(ActionListener listener) {
        listeners.addElement(listener);
    }

    /** The selected row is always kept in view. */
    public void setScrollToSelected(boolean scrollToSelected) {
    }

    public void keyPressed(int keyCode) {
        int action = Display.getInstance().getGameAction(keyCode);
        if (action == Canvas.DOWN && selected < items.size() - 1) {
            selected++;
        } else if (action == Canvas.UP && selected > 0) {
            selected--;
        }
    }

    public void keyReleased(int keyCode) {
        if (Display.getInstance().getGameAction(keyCode) == Display.GAME_FIRE) {
            fireAction();
        }
    }

    public void pointerPressed(int x, int y) {
        int row = first + (y - this.y) / rowHeight();
        if (row >= 0 && row < items.size()) {
            selected = row;
        }
    }

    public void pointerReleased(int x, int y) {
        if (!isDragActivated()) {
            fireAction();
        }
    }

    private void fireAction() {
        ActionEvent event = new ActionEvent(this);
        for (int i = 0; i < listeners.size(); i++) {
            ((ActionListener) listeners.elementAt(i)).actionPerformed(event);
        }
    }

    private Component cell(int index) {
        return renderer.getListCellRendererComponent(this, items.elementAt(index), index, index == selected);
    }

    int rowHeight() {
        return renderer == null || items.isEmpty() ? font().getHeight() + 4 : Math.max(1, cell(0).getPreferredH());
    }

    int calcPreferredH() {
        return Math.max(1, items.size()) * rowHeight();
    }

    void paint(Graphics g) {
        super.paint(g);
        int rowH = rowHeight();
        int rows = Math.max(1, height / rowH);
        if (selected < first) {
            first = selected;
        } else if (selected >= first + rows) {
            first = selected - rows + 1;
        }
        int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
        for (int i = first; i < items.size() && (i - first) * rowH < height; i++) {
            int rowY = y + (i - first) * rowH;
            g.clipRect(x, rowY, width, rowH);
            if (i == selected) {
                // A fixed yellow fill marks the selected row beneath the renderer's cell; in LWUIT
                // the selected look comes only from the renderer and its style.
                g.setColor(0xFFE680);
                g.fillRect(x, rowY, width, rowH);
            }
            if (renderer == null) {
                g.setColor(getStyle().getFgColor());
                g.drawString(items.elementAt(i).toString(), x + 2, rowY + 2, Graphics.LEFT | Graphics.TOP);
            } else {
                Component c = cell(i);
                c.setBounds(x, rowY, width, rowH);
                c.paint(g);
            }
            g.setClip(cx, cy, cw, ch);
        }
    }
}
