/*
 * Stand-in for LWUIT's CommonTransitions (com.sun.lwuit.animations), which no registry
 * serves: kept, not animated.
 */
package com.sun.lwuit.animations;

public class CommonTransitions extends Transition {
    public static final int SLIDE_HORIZONTAL = 0;
    public static final int SLIDE_VERTICAL = 1;

    private CommonTransitions(int duration) {
        super(duration);
    }

    public static CommonTransitions createSlide(int type, boolean forward, int duration) {
        return new CommonTransitions(duration);
    }
}
