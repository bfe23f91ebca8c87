/*
 * MIDlet entry point that holds back the main application until the static
 * VservManager.startMainApp flag is true. While the flag is false, startApp builds a configuration
 * table once and passes it with this MIDlet to a VservManager, then calls showAtStart. Once the
 * flag is set, startApp runs startMainApp, which sets up LWUIT and the theme and shows the home
 * screen on its first call.
 */
package unnamed;

import com.sun.lwuit.Display;
import com.sun.lwuit.plaf.UIManager;
import com.sun.lwuit.util.Resources;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class Wealth extends MIDlet {

    public HomeScreen homescreenForm;

    static Hashtable configHashTable;
    static MIDlet vservMidlet;
    /**
     * Set once and never cleared, so repeated startApp calls never create a second VservManager.
     */
    static boolean isStartInstanceRunning = false;

    public void startMainApp() {
        // on resume the app goes on where it was
        if (homescreenForm != null) {
            return;
        }
        // Initialize Lwuit Library
        Display.init(this);
        // Fetch the resource  file
        try {
            // An IOException here is ignored, so the home screen still shows, only without the
            // theme.
            Resources lwuitResourceFile = Resources.open("/res/bible.res");
            // Get the hashtables containing the style to be applied
            Hashtable hashTable = lwuitResourceFile.getTheme(lwuitResourceFile.getThemeResourceNames()[0]);
            // Apply the theme
            UIManager.getInstance().setThemeProps(hashTable);

        } catch (IOException ex) {
        }


        // Once this is set, later startMainApp calls, such as on resume, return early.
        homescreenForm = new HomeScreen(this);
        homescreenForm.show();

    }

    public void pauseMainApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    public void pauseApp() {
        // Before the main app has started there is nothing to pause.
        if (!VservManager.startMainApp) {
            return;
        }

        pauseMainApp();
    }

    public void constructorMainApp() {
    }

    protected void startApp() {
        if (VservManager.startMainApp) {
            startMainApp();
            return;
        }

        if (isStartInstanceRunning) {
            return;
        }
        isStartInstanceRunning = true;
        configHashTable = new Hashtable();
        configHashTable.put("staticAdOnlyOnFailure", "false");
        configHashTable.put("staticAdTemplate", "staticAd_start.txt");
        configHashTable.put("zoneId", "YOUR_ZONE_ID");
        configHashTable.put("viewMandatory", "true");
        configHashTable.put("staticAdPosition", "0");
        configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
        configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
        configHashTable.put("showAds", "true");
        VservManager start = new VservManager(this, configHashTable);
        start.showAtStart();

    }
}
