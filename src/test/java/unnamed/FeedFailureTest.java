/*
 * Opens a category from the home screen twice, first with the feed server up and then with it
 * stopped. Each time it checks the ERROR!! dialog's message, answers OK and goes Back.
 */
package unnamed;

import static com.sun.lwuit.Phone.*;
import static org.junit.Assert.*;

import com.sun.lwuit.Dialog;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** A category whose feed can't be had shows the ERROR!! dialog; OK closes it. */
public class FeedFailureTest {
    private static void openCategoryAndAnswerTheError(String cause) throws Exception {
        press(Canvas.FIRE);
        waitFor("the ERROR!! dialog", () -> current() instanceof Dialog
                && text(((Dialog) current()).getTitleComponent()).equals("ERROR!!"));
        Dialog error = (Dialog) current();
        // The message names the exception, so a prefix ending in "java.io." accepts any java.io
        // class; on failure the text itself is the assertion message.
        assertTrue(text(error.getContentPane().getComponentAt(0)), text(error.getContentPane().getComponentAt(0))
                .startsWith("The application encountered an Error" + cause));
        choose("OK");
        waitFor(Aljazeera.class);
        // Going back to HomeScreen means the next call's FIRE starts from the same screen.
        choose("Back");
        waitFor(HomeScreen.class);
    }

    @Test
    public void missingFeedAndServerDownShowTheErrorDialog() throws Exception {
        start();
        openCategoryAndAnswerTheError("java.io.");
        server.stop();
        openCategoryAndAnswerTheError("java.net.ConnectException");
    }
}
