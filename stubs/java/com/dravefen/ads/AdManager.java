/*
 * Stand-in for the banner ad network's AdManager, an ad service that can't be had here.
 * Off the caller's thread it hands the listener a blank banner that links to AD_LINK.
 */
package com.dravefen.ads;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class AdManager {
    /** The link of every banner this stand-in hands out. */
    public static final String AD_LINK = "http://www.ads.example/banner";

    private static final Hashtable managers = new Hashtable();

    private AdListener listener;

    public static synchronized AdManager getInstance(MIDlet midlet) {
        AdManager manager = (AdManager) managers.get(midlet);
        if (manager == null) {
            manager = new AdManager();
            managers.put(midlet, manager);
        }
        return manager;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void fetchBanner(int timeout) {
        final AdListener receiver = listener;
        new Thread() {
            public void run() {
                int[] white = new int[300 * 25];
                java.util.Arrays.fill(white, 0xFFFFFFFF);
                receiver.bannerReceived(new Ad(Image.createRGBImage(white, 300, 25, false), AD_LINK));
                receiver.adShowNotify();
            }
        }.start();
    }
}
