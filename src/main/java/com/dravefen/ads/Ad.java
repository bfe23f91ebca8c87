package com.dravefen.ads;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * Ad class, used to store data about an ad that 
 * can be displayed on the Banner
 */
public class Ad {
    /**
     * Image used in banner
     */
    private Image image = null;

    /**
     * URL that will be launched on selection
     */
    private String url = null;

    /**
     * Constructor
     * @param image banner Image object
     * @param url URL that will be launched when banner is clicked
     * @throws java.lang.IllegalArgumentException when parameters are invalid
     */
    public Ad(Image image, String url) {
        this.image = image;
        this.url = url;
        validate();
    }

    /**
     * Alternative constructor that takes a Vector as a parameter
     * @param vec vector that contains banner Image and URL that will be launched, 
     * the image of the ad must be at position 0 and the url on position 1
     * @throws java.lang.IllegalArgumentException when parameters are invalid
     */
    public Ad(Vector vec) {
        // Any failure reading the vector (null vector, fewer than two elements, wrong element
        // types) becomes an IllegalArgumentException, the same exception that validate throws.
        try {
            this.image = (Image) vec.elementAt(0);
            this.url = (String) vec.elementAt(1);
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
        validate();
    }

    /**
     * Returns the banner image
     * @return Image object containing the banner
     */
    public Image getBanner() {
        return image;
    }

    /**
     * Returns the URL that will be launched
     * @return URL that will be launched when selected
     */
    public String getUrl() {
        return url;
    }

    /**
     * Validates Ad parameters
     * @throws java.lang.IllegalArgumentException is thrown if the parameters are invalid
     */
    private void validate() {
        // An image with zero width or height counts as invalid, just like a null image, and every
        // ad needs a non-null URL.
        if(image == null || image.getWidth() == 0 || image.getHeight() == 0 || url == null)
            throw new IllegalArgumentException();
    }
    
}
