/*
 * Stand-in for LWUIT's Transition (com.sun.lwuit.animations), which no registry serves:
 * transitions are kept by the forms, not animated.
 */
package com.sun.lwuit.animations;

public abstract class Transition {
}
