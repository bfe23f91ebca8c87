/*
 * Stand-in for LWUIT's BorderLayout (com.sun.lwuit.layouts), which no registry serves:
 * WEST, CENTER and EAST side by side, CENTER taking what the sides leave.
 */
package com.sun.lwuit.layouts;

public class BorderLayout extends Layout {
    public static final String CENTER = "Center";
    public static final String EAST = "East";
    public static final String WEST = "West";
}
