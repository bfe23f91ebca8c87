package com.dravefen.ads.helpers;

import javax.microedition.lcdui.Image;

/**
 * Helper for working with images.
 */
public class ImageHelper {

    /**
     * We don't want an instance of this class
     */
    private ImageHelper() {}
    
    /**
     * Scales an image at a certain scale
     * @param origin source
     * @param scaleFactor factor applied to width and height
     */
    public static Image scaleImage(Image origin, float scaleFactor) {
        // Adding 0.5 before the int cast rounds positive sizes to the nearest pixel, so 0.8 × 17 =
        // 13.6 gives 14.
        return scaleImage(origin, (int) ((scaleFactor * origin.getWidth()) + 0.5), (int) ((scaleFactor * origin.getHeight()) + 0.5));
    }

    /**
     * Nearest neighbour scaling working on the RGB data of the image.
     * @param origin source
     * @param newWidth scaled image width
     * @param newHeight scaled image height
     */
    public static Image scaleImage (Image origin, int newWidth, int newHeight){
             // newWidth and newHeight must be positive, because the divisions below throw on zero.
             int[] rgbDataOrigin = new int[origin.getHeight() * origin.getWidth()];
             origin.getRGB (rgbDataOrigin, 0, origin.getWidth(), 0, 0, origin.getWidth(), origin.getHeight() );
             int[] rgbDataDest = new int[newWidth * newHeight];
             // offset added after each row to reach the next source row
             int rowSkip = origin.getHeight() / newHeight * origin.getWidth() - origin.getWidth();
             // The source is stepped by integer quotients, and the remainders build up until they
             // reach the new size, which adds one extra step. For example, 300 to 240 wide gives a
             // step of 1 and a remainder of 60, so every 4th pixel skips one more column and 300
             // columns are spread over 240.
             int reminderV = origin.getHeight() % newHeight;
             int scaleWidth = origin.getWidth() / newWidth;
             int reminderH = origin.getWidth() % newWidth;
             int i = 0, offset = 0, ratioV = 0;
    
             for (int n = newHeight; n > 0; n--){
                     int ratioH = 0;
                     for (int m = newWidth; m > 0; m--){
                             rgbDataDest[i++] = rgbDataOrigin[offset];   
                             offset += scaleWidth;
                             ratioH += reminderH;
                             if (ratioH >= newWidth){
                                     ratioH = ratioH - newWidth;
                                     offset++;
                             }
                     }
                     offset += rowSkip;
                     ratioV += reminderV;
                     if (ratioV >= newHeight) {
                             ratioV = ratioV - newHeight;
                             offset += origin.getWidth();
                     }
             }
             // Passing true keeps the alpha channel read by getRGB.
             return Image.createRGBImage (rgbDataDest, newWidth, newHeight, true);
     }
    
}
