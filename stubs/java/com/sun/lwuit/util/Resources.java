/*
 * Stand-in for LWUIT's Resources (com.sun.lwuit.util), which no registry serves. It does
 * not read LWUIT's resource format: a resource that is there gives one empty theme, a
 * missing one an IOException (the project ships no theme).
 */
package com.sun.lwuit.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class Resources {
    private Resources() {
    }

    public static Resources open(String resource) throws IOException {
        InputStream in = Resources.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IOException(resource + " not found");
        }
        in.close();
        return new Resources();
    }

    public String[] getThemeResourceNames() {
        return new String[] {"Theme"};
    }

    /**
     * Every id gives a new empty theme here, unlike LWUIT, which returns the theme's properties.
     */
    public Hashtable getTheme(String id) {
        return new Hashtable();
    }
}
