/*
 * Stand-in for LWUIT's Dimension (com.sun.lwuit.geom), which no registry serves.
 */
package com.sun.lwuit.geom;

public class Dimension {
    final int width;
    final int height;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
