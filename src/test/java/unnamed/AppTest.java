/*
 * Drives the whole app in the emulator as a user would, with keys, taps and soft-key commands,
 * against three feeds served once for the class. Before each test the home screen is shown again.
 * The tests wait on the form shown instead of sleeping for fixed times. The home menu's three rows
 * open three category forms, which list the getrich, richfast and richhigh feeds in that order, as
 * the expected titles show.
 */
package unnamed;

import static com.sun.lwuit.Phone.*;
import static org.junit.Assert.*;

import com.dravefen.ads.AdBanner;
import com.dravefen.ads.AdManager;
import com.peldedex.model.Model;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;

import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;

/** What the app does, worked as a user works it on the phone. */
public class AppTest {
    static Wealth midlet;
    static final Vector<String> messages = new Vector<>();

    @BeforeClass
    public static void start() throws Exception {
        midlet = com.sun.lwuit.Phone.start();
        serve("getrich.php", rss("Pay yourself first", "<![CDATA[<p>Save <b>10%</b> &amp; more.</p>]]>",
                "Keep a fund", "&lt;p&gt;Six months&lt;/p&gt;"));
        serve("richfast.php", rss("Cook at home", "Cheaper."));
        serve("richhigh.php", rss("Start early", "Compound.", "Diversify", "Spread."));
        // The text of every emulator message is kept, so a test can see a request the app passes
        // to the platform.
        Message.addListener((level, title, text, error) -> messages.add(text));
    }

    @Before
    public void home() throws Exception {
        // Shows the home screen again, so each test starts there whatever the previous one left
        // open.
        midlet.homescreenForm.show();
        waitFor(HomeScreen.class);
    }

    private static java.util.List<String> titles(com.sun.lwuit.List list) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (Object item : items(list)) {
            titles.add(((Model) item).getTitle());
        }
        return titles;
    }

    /** Waits until the loader has listed the titles and shown the list, which it does last. */
    private static void waitForTitles(com.sun.lwuit.List list, String... expected) throws Exception {
        waitFor(Arrays.toString(expected), () -> titles(list).equals(Arrays.asList(expected)) && list.getComponentForm() != null);
        Thread.sleep(100);
    }

    @Test
    public void startShowsHomeScreen() throws Exception {
        HomeScreen home = waitFor(HomeScreen.class);
        assertTrue(hasIcon((Label) home.getContentPane().getComponentAt(0)));
        assertEquals(Arrays.asList("Learn how to Save Money", "minimizing living expenditure", " making good investments"),
                titles(home.homeScreenMenu));
        assertEquals(Arrays.asList("Help", "Exit"), commands());
    }

    /** Selects the home screen's row with the keys and opens it with fire. */
    private static void openWithKeys(int row) {
        // The menu has three rows, so two UP presses move the selection from the lowest row to the
        // first before DOWN is counted.
        press(Canvas.UP);
        press(Canvas.UP);
        for (int i = 0; i < row; i++) {
            press(Canvas.DOWN);
        }
        press(Canvas.FIRE);
    }

    private static void listsThenGoesBack(com.sun.lwuit.List list, String... titles) throws Exception {
        waitForTitles(list, titles);
        choose("Back");
        waitFor(HomeScreen.class);
    }

    @Test
    public void saveMoneyListsItsFeed() throws Exception {
        openWithKeys(0);
        listsThenGoesBack(waitFor(Aljazeera.class).newsList, "Pay yourself first", "Keep a fund");
    }

    @Test
    public void livingExpenditureListsItsFeed() throws Exception {
        tapRow(midlet.homescreenForm.homeScreenMenu, 1);
        listsThenGoesBack(waitFor(Bbcnew.class).newsList, "Cook at home");
    }

    @Test
    public void investmentsListsItsFeed() throws Exception {
        openWithKeys(2);
        listsThenGoesBack(waitFor(Cnnnews.class).newsList, "Start early", "Diversify");
    }

    @Test
    public void tipOpensAsTextWithoutTags() throws Exception {
        openWithKeys(0);
        Aljazeera category = waitFor(Aljazeera.class);
        waitForTitles(category.newsList, "Pay yourself first", "Keep a fund");
        press(Canvas.FIRE);
        // Tips show on a plain Form, while the category screens are Form subclasses, so the exact
        // class tells a tip apart.
        waitFor("the tip", () -> current().getClass() == Form.class);
        // The CDATA HTML is shown with its tags gone and "&amp;" decoded.
        assertEquals("Save 10% & more.", text(current().getContentPane().getComponentAt(0)));
        choose("Back");
        Aljazeera reloaded = waitFor(Aljazeera.class);
        // Going back from a tip builds a new category form, which loads its feed again.
        assertNotSame(category, reloaded);
        waitForTitles(reloaded.newsList, "Pay yourself first", "Keep a fund");
        tapRow(reloaded.newsList, 1);
        waitFor("the second tip", () -> current().getClass() == Form.class);
        // The second tip's escaped tags are decoded and then removed.
        assertEquals("Six months", text(current().getContentPane().getComponentAt(0)));
    }

    @Test
    public void helpShowsItsTextAndGoesBack() throws Exception {
        choose("Help");
        Help help = waitFor(Help.class);
        assertTrue(text(help.getContentPane().getComponentAt(0)).contains("version 1.1"));
        assertTrue(help.getContentPane().getComponentAt(1) instanceof AdBanner);
        choose("Back");
        waitFor(HomeScreen.class);
    }

    @Test
    public void resumeKeepsTheFormShown() throws Exception {
        HomeScreen home = midlet.homescreenForm;
        choose("Help");
        Help help = waitFor(Help.class);
        // Pausing and resuming must not rebuild the home form or change the form shown.
        MIDletBridge.getMIDletAccess().pauseApp();
        MIDletBridge.getMIDletAccess().startApp();
        assertSame(home, midlet.homescreenForm);
        assertSame(help, current());
    }

    @Test
    public void cancelClosesTheLoadingDialog() throws Exception {
        long opened = System.currentTimeMillis();
        tapRow(midlet.homescreenForm.homeScreenMenu, 1);
        // Tapping row 1 first shows a loading dialog, with Cancel as its only command.
        Dialog loading = waitFor(Dialog.class);
        assertEquals("Loading please wait...", text(loading.getTitleComponent()));
        assertEquals(Arrays.asList("Cancel"), commands());
        choose("Cancel");
        Bbcnew category = waitFor(Bbcnew.class);
        // Cancel has to reach the category form within 3 seconds of the tap, and the list still
        // fills after it.
        assertTrue(System.currentTimeMillis() - opened < 3000);
        waitForTitles(category.newsList, "Cook at home");
    }

    @Test
    public void bannerTapAsksThePlatformToOpenItsLink() throws Exception {
        choose("Help");
        Help help = waitFor(Help.class);
        AdBanner banner = (AdBanner) help.getContentPane().getComponentAt(1);
        // Waits for the banner's image, so the tap lands on a loaded ad.
        waitFor("the banner", () -> hasIcon((Label) banner.getComponentAt(0)));
        // Clearing here drops messages from earlier steps, so only this tap's request can match.
        messages.clear();
        tap(banner, 5);
        waitFor("the platform request", () -> messages.toString().contains(AdManager.AD_LINK));
    }
}
