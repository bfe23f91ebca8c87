package com.dravefen.ads;

/**
 * Listener interface, listens for an incoming ad
 */
public interface AdListener {
    /**
     * Called when an ad is received
     * 
     * @param ad the received ad
     */
    void bannerReceived(Ad ad);
    /**
     * Called when the incoming ad is displayed
     */
    void adShowNotify();
}
