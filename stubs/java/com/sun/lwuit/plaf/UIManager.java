/*
 * Stand-in for LWUIT's UIManager (com.sun.lwuit.plaf), which no registry serves:
 * it keeps the theme it is given; nothing is painted from it.
 */
package com.sun.lwuit.plaf;

import java.util.Hashtable;

public class UIManager {
    private static final UIManager instance = new UIManager();

    private Hashtable themeProps = new Hashtable();

    public static UIManager getInstance() {
        return instance;
    }

    public void setThemeProps(Hashtable themeProps) {
        this.themeProps = themeProps;
    }
}
