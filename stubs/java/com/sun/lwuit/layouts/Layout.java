/*
 * Stand-in for LWUIT's Layout (com.sun.lwuit.layouts), which no registry serves.
 * The Container places its children after the kind of its layout.
 */
package com.sun.lwuit.layouts;

public abstract class Layout {
}
