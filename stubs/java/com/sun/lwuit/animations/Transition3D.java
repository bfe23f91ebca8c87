/*
 * Stand-in for LWUIT's Transition3D (com.sun.lwuit.animations), which no registry
 * serves: kept, not animated.
 */
package com.sun.lwuit.animations;

public class Transition3D extends Transition {
    private Transition3D(int duration) {
        super(duration);
    }

    public static Transition3D createCube(int duration, boolean rotateRight) {
        return new Transition3D(duration);
    }
}
