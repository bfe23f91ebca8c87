/*
 * Stand-in for LWUIT's BoxLayout (com.sun.lwuit.layouts), which no registry serves:
 * the children stand top to bottom whatever the axis.
 */
package com.sun.lwuit.layouts;

public class BoxLayout extends Layout {
    /**
     * The axis is ignored here, unlike LWUIT, which lays X_AXIS children side by side.
     */
    public BoxLayout(int axis) {
    }
}
