/*
 * Stand-in for LWUIT's Image (com.sun.lwuit), which no registry serves: it holds an
 * lcdui Image and scales it with the project's own ImageHelper.
 */
package com.sun.lwuit;

import com.dravefen.ads.helpers.ImageHelper;

import java.io.IOException;
import java.io.InputStream;

public class Image {
    final javax.microedition.lcdui.Image image;

    private Image(javax.microedition.lcdui.Image image) {
        this.image = image;
    }

    public static Image createImage(String path) throws IOException {
        return new Image(javax.microedition.lcdui.Image.createImage(path));
    }

    public static Image createImage(InputStream stream) throws IOException {
        return new Image(javax.microedition.lcdui.Image.createImage(stream));
    }

    public static Image createImage(javax.microedition.lcdui.Image image) {
        return new Image(image);
    }

    public Image scaled(int width, int height) {
        return new Image(ImageHelper.scaleImage(image, width, height));
    }
}
