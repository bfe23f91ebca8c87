package com.sun.lwuit;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import tips.FeedServer;
import unnamed.Wealth;

/**
 * Test helper: runs the MIDlet in-process under MicroEmulator's Headless, with the tips
 * server replacement serving the feeds a test writes, reached as the HTTP proxy; and works
 * the phone as a user does, with keys, taps and soft-key commands.
 */
public class Phone {
    public static File feeds;
    public static FeedServer server;

    /** Starts the feed server on a free port and the MIDlet, once a JVM; returns the MIDlet. */
    public static synchronized Wealth start() throws Exception {
        // Runs only once per JVM. Every test class calls start and shares the one emulator and
        // feed server.
        if (server == null) {
            feeds = Files.createTempDirectory("feeds").toFile();
            new File(feeds, "tips").mkdirs();
            server = new FeedServer(feeds, 0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", "" + server.getPort());
            // The system class loader lets tests cast to Wealth and read its fields directly.
            Headless.main(new String[] {"--usesystemclassloader", "unnamed.Wealth"});
            // start returns only once a form is shown, so tests can drive the app at once.
            waitFor("the home screen", () -> current() != null);
        }
        return (Wealth) MIDletBridge.getCurrentMIDlet();
    }

    /** Writes a file the feed server serves under /tips/. */
    public static void serve(String name, String content) throws Exception {
        // Overwrites any earlier file of that name, so a test can change what a feed returns.
        try (FileOutputStream out = new FileOutputStream(new File(feeds, "tips/" + name))) {
            out.write(content.getBytes("UTF-8"));
        }
    }

    /** An RSS 2.0 feed with an item for each title and description. */
    public static String rss(String... titlesAndDescriptions) {
        StringBuilder rss = new StringBuilder("<?xml version=\"1.0\"?>\n<rss version=\"2.0\"><channel><title>Tips</title>\n");
        // Arguments come in title and description pairs; an odd count throws on the missing
        // description.
        for (int i = 0; i < titlesAndDescriptions.length; i += 2) {
            rss.append("<item><title>").append(titlesAndDescriptions[i]).append("</title><description>")
                    .append(titlesAndDescriptions[i + 1]).append("</description></item>\n");
        }
        return rss.append("</channel></rss>").toString();
    }

    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms. After ten seconds it fails, naming what it awaited and the form
        // showing.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; showing " + current());
            }
            Thread.sleep(20);
        }
    }

    /** Waits until a form of the type is current and returns it. */
    public static <T extends Form> T waitFor(Class<T> type) throws InterruptedException {
        waitFor("a " + type.getSimpleName(), () -> type.isInstance(current()));
        return type.cast(current());
    }

    public static Form current() {
        return Display.getInstance() == null ? null : Display.getInstance().current;
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** Presses and releases the key of the game action. */
    public static void press(int gameAction) {
        // Uses the screen's key code for the action, so the test doesn't depend on the device's
        // key map.
        int keyCode = Display.getInstance().screen.getKeyCode(gameAction);
        display().keyPressed(keyCode);
        display().keyReleased(keyCode);
    }

    /** Taps the component, dy pixels below its top. */
    public static void tap(Component c, int dy) {
        // Layout comes first, so x, y and width are current before the tap point is taken.
        current().layoutForm();
        display().pointerPressed(c.x + c.width / 2, c.y + dy);
        display().pointerReleased(c.x + c.width / 2, c.y + dy);
    }

    /** Taps the row of the list. */
    public static void tapRow(List list, int row) {
        // first is the top row shown, and +1 lands just inside the row. For example, row 3 with
        // first 1 and rowHeight 20 gives dy 41.
        tap(list, (row - list.first) * list.rowHeight() + 1);
    }

    /** Chooses the current form's command with the name, as on a soft key. */
    public static void choose(String name) throws InterruptedException {
        javax.microedition.lcdui.Command[] found = new javax.microedition.lcdui.Command[1];
        waitFor("the command " + name, () -> {
            // The map is read under the Display's lock because the UI thread may change it
            // meanwhile.
            synchronized (Display.getInstance()) {
                for (Object c : Display.getInstance().commands.keySet()) {
                    if (((javax.microedition.lcdui.Command) c).getLabel().equals(name)) {
                        found[0] = (javax.microedition.lcdui.Command) c;
                    }
                }
                return found[0] != null;
            }
        });
        // Sent through the emulator as a soft-key command on the screen.
        display().commandAction(found[0], Display.getInstance().screen);
    }

    public static String text(Component c) {
        // Anything that is not a Label must be a TextArea, or the cast throws.
        return c instanceof Label ? ((Label) c).getText() : ((TextArea) c).getText();
    }

    public static java.util.List<Object> items(List list) {
        return list.items;
    }

    public static Component focused() {
        return current().firstFocusable();
    }

    public static boolean hasIcon(Label label) {
        return label.icon != null;
    }

    public static java.util.List<String> commands() {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Object command : current().commands) {
            names.add(((Command) command).name);
        }
        return names;
    }
}
