/*
 * Checks that image scaling picks the nearest source pixel instead of blending, both for a target
 * size in pixels and for a scale factor.
 */
package com.dravefen.ads.helpers;

import static org.junit.Assert.*;

import com.sun.lwuit.Phone;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ImageHelperTest {
    private static int[] pixels(Image image) {
        int[] rgb = new int[image.getWidth() * image.getHeight()];
        image.getRGB(rgb, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        return rgb;
    }

    @Test
    public void scaleImageTakesTheNearestPixels() throws Exception {
        Phone.start();
        int a = 0xFFFF0000, b = 0xFF00FF00, c = 0xFF0000FF, d = 0xFF000000;
        Image square = Image.createRGBImage(new int[] {a, b, c, d}, 2, 2, false);
        // Doubling the 2x2 image to 4x4 is expected to turn each source pixel into a 2x2 block, so
        // each of the first two rows reads a, a, b, b.
        assertArrayEquals(new int[] {a, a, b, b, a, a, b, b, c, c, d, d, c, c, d, d}, pixels(ImageHelper.scaleImage(square, 4, 4)));
        Image wide = Image.createRGBImage(new int[] {a, b, c, d, a, b, c, d}, 4, 2, false);
        // A factor of 0.5 on the 4x2 image gives 2x1, keeping columns 0 and 2 of the first row: a
        // and c.
        Image half = ImageHelper.scaleImage(wide, 0.5f);
        assertEquals(2, half.getWidth());
        assertArrayEquals(new int[] {a, c}, pixels(half));
    }
}
