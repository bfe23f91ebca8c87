/*
 * Stand-in for LWUIT's Transition (com.sun.lwuit.animations), which no registry serves:
 * transitions are kept by the forms, not animated; a form's transition in holds the
 * screen for its duration.
 */
package com.sun.lwuit.animations;

public abstract class Transition {
    private final int duration;

    Transition(int duration) {
        this.duration = duration;
    }

    /** How long the transition plays, in milliseconds. */
    public int getDuration() {
        return duration;
    }
}
