/*
 * Stand-in for LWUIT's Container (com.sun.lwuit), which no registry serves. Children
 * stand top to bottom; under a BorderLayout WEST, CENTER and EAST stand side by side.
 */
package com.sun.lwuit;

import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.Layout;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Container extends Component {
    private Layout layout;
    private final Vector components = new Vector();
    private final Vector constraints = new Vector();

    public Container() {
    }

    public Container(Layout layout) {
        this.layout = layout;
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public void addComponent(Component component) {
        addComponent(null, component);
    }

    public void addComponent(Object constraint, Component component) {
        component.parent = this;
        components.addElement(component);
        constraints.addElement(constraint);
        repaint();
    }

    public Component getComponentAt(int index) {
        return (Component) components.elementAt(index);
    }

    /** Puts next in current's place; the transition is kept, not animated. */
    public void replace(Component current, Component next, Transition transition) {
        int index = components.indexOf(current);
        next.parent = this;
        components.setElementAt(next, index);
        current.parent = null;
        repaint();
    }

    int getComponentCount() {
        return components.size();
    }

    private boolean sideBySide() {
        return layout instanceof BorderLayout;
    }

    int calcPreferredW() {
        int w = 0;
        for (int i = 0; i < getComponentCount(); i++) {
            int cw = getComponentAt(i).getPreferredW();
            w = sideBySide() ? w + cw : Math.max(w, cw);
        }
        return w;
    }

    int calcPreferredH() {
        int h = 0;
        for (int i = 0; i < getComponentCount(); i++) {
            int ch = getComponentAt(i).getPreferredH();
            h = sideBySide() ? Math.max(h, ch) : h + ch;
        }
        return h;
    }

    void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        int left = x, right = x + width, top = y;
        Component center = null;
        for (int i = 0; i < getComponentCount(); i++) {
            Component c = getComponentAt(i);
            Object constraint = constraints.elementAt(i);
            // Without a BorderLayout, every child is stacked top to bottom at the container's full
            // width, whatever layout is set, whereas LWUIT's default FlowLayout places children
            // left to right.
            if (!sideBySide()) {
                c.width = width;
                int h = c.getPreferredH();
                c.setBounds(x, top, width, h);
                top += h;
            } else if (BorderLayout.WEST.equals(constraint)) {
                int w = c.getPreferredW();
                c.setBounds(left, y, w, height);
                left += w;
            } else if (BorderLayout.EAST.equals(constraint)) {
                int w = c.getPreferredW();
                right -= w;
                c.setBounds(right, y, w, height);
            } else {
                center = c;
            }
        }
        if (center != null) {
            center.setBounds(left, y, Math.max(0, right - left), height);
        }
    }

    void paint(Graphics g) {
        super.paint(g);
        int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
        for (int i = 0; i < getComponentCount(); i++) {
            Component c = getComponentAt(i);
            g.clipRect(c.x, c.y, c.width, c.height);
            c.paint(g);
            g.setClip(cx, cy, cw, ch);
        }
    }

    void init() {
        super.init();
        for (int i = 0; i < getComponentCount(); i++) {
            getComponentAt(i).init();
        }
    }

    Component firstFocusable() {
        for (int i = 0; i < getComponentCount(); i++) {
            Component c = getComponentAt(i);
            Component found = c.isFocusable() || !(c instanceof Container) ? c : ((Container) c).firstFocusable();
            if (found != null && found.isFocusable()) {
                return found;
            }
        }
        return null;
    }

    /** The component under the point: the first focusable one on the way down, else the deepest. */
    Component componentAt(int px, int py) {
        for (int i = 0; i < getComponentCount(); i++) {
            Component c = getComponentAt(i);
            if (c.contains(px, py)) {
                if (c.isFocusable() || !(c instanceof Container)) {
                    return c;
                }
                Component inner = ((Container) c).componentAt(px, py);
                return inner != null ? inner : c;
            }
        }
        return null;
    }
}
