/*
 * Stand-in for the Vserv ad SDK's VservManager, an ad service that can't be had here.
 * It shows no ad: at the start it lets the MIDlet start its main app, at the end it
 * ends the MIDlet.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {
    public static boolean startMainApp = false;

    private final MIDlet midlet;

    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    public void showAtStart() {
        startMainApp = true;
        ((Wealth) midlet).startMainApp();
    }

    public void showAtEnd() {
        ((Wealth) midlet).destroyApp(true);
        midlet.notifyDestroyed();
    }
}
