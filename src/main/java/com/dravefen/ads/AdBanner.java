package com.dravefen.ads;

import com.dravefen.ads.helpers.ImageHelper;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.Label;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.layouts.BorderLayout;

import java.util.Timer;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * AdBanner, a LWUIT Component that can display a banner
 */
public class AdBanner extends Container implements AdListener {
    private Label label;
    private Ad ad = null; //the ad currently being used
    private AdManager adManager; //manages ads
    private int refreshInterval = 60 * 1000; //interval between requests
    private Timer timer = new Timer(); //cancelled once the ad is shown
    private boolean linkEnabled = false; 
    private MIDlet midlet;
    
    /**
     * Constructor
     * @param midlet current MIDlet
     */
    public AdBanner(MIDlet midlet) {
        setUIID("Ads");
        setLayout(new BorderLayout());
        setFocusable(true);
        label = new Label(" ");
        label.setPreferredSize(new Dimension(300,25));
        label.getStyle().setBgTransparency(0);
        addComponent(BorderLayout.CENTER, label);
        this.midlet = midlet;

    }

    /**
     * Called when the Component is initialized
     */
    protected void initComponent() {
        // The banner must already be on a form when it is initialized, or getComponentForm returns
        // null here.
        getComponentForm().registerAnimated(this);
    }

    /**
      * {@inheritDoc}
      */
     public boolean animate() {
         return super.animate();
     }


    /**
     * Checks for the Select key to launch the URL
     * @param keyCode pressed key
     */
    public void keyReleased(int keyCode) {
        int gameAction = Display.getInstance().getGameAction(keyCode);
        if(gameAction == Display.GAME_FIRE) {
            launchAd();
        }
    }
    
    /**
     * Listens for when the pointer is released to view the Ad
     * 
     * @param x position
     * @param y position
     */
    public void pointerReleased(int x, int y) {
        //If the gesture is a drag this is not a click !
        if(isDragActivated()) {
            return;
        }
        launchAd();
    }


    /**
     * Fetches an ad
     */
    public void requestAd() {

        adManager = AdManager.getInstance(midlet);
        adManager.setListener(this);
        // The fetch is passed the refresh interval plus 4000 ms, which is 64000 ms with the
        // default interval.
        adManager.fetchBanner(refreshInterval + 4000);
        System.out.println("fetching...");
    }

    /**
     * Launches the URL of the ad
     */
    public void launchAd() {
        if(linkEnabled) {
            // The click only acts while the child at index 0 is a Label, and bannerReceived always
            // installs one there.
            Component component = getComponentAt(0);
            if(!(component instanceof Label)) {
                return;
            }

            try {
                // ad is non-null whenever linkEnabled is true, because only bannerReceived sets
                // the flag and it assigns ad first.
                if(ad.getUrl() != null)
                    midlet.platformRequest(ad.getUrl());
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * {@inheritDoc} 
     */
    public  synchronized void bannerReceived(Ad ad) {

        try {

            // The ad and link flag change before any image work, so a later failure keeps the new
            // URL under the old picture.
            this.ad = ad;

            if(ad.getUrl() != null)
                linkEnabled = true;

            // This makes an immutable copy of the banner image.
            javax.microedition.lcdui.Image image1 = Image.createImage(ad.getBanner());

            //Resize if the screen is too small
            if(Display.getInstance().getDisplayWidth() < 300) {
                // Below 300 pixels of screen width the banner is scaled to 80 %, so a 300x25 image
                // becomes 240x20.
                image1 = ImageHelper.scaleImage(image1, .8f);
            }

            com.sun.lwuit.Image image = com.sun.lwuit.Image.createImage(image1);
            Label newLabel = new Label(image);
            newLabel.setAlignment(Label.CENTER);



            /*
             * We replace the old label with the new one with a transition effect only if we are already displayed
             * otherwise we replace the label without transition. The reason for this is we know the label
             * is initially empty and there is no image to slide in.
             */
            if(isInitialized()) {
                CommonTransitions transition = CommonTransitions.createSlide(CommonTransitions.SLIDE_HORIZONTAL, false, 500);
                replace(getComponentAt(0), newLabel, transition);
            }
            else {
                // There is no transition before initialization because the label starts out
                // holding only a blank text.
                replace(getComponentAt(0), newLabel, null);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback method called when the ad is displayed
     */
    public void adShowNotify() {
        // A cancelled java.util.Timer cannot schedule anything again.
        timer.cancel();
    }

}
