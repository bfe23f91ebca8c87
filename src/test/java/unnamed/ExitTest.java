/*
 * Starts the MIDlet, chooses Exit and waits until another MIDlet is current, then fires the home
 * screen's exit action again and checks that the current MIDlet has not changed.
 */
package unnamed;

import static com.sun.lwuit.Phone.*;
import static org.junit.Assert.*;

import com.sun.lwuit.events.ActionEvent;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
    @Test
    public void exitEndsTheAppOnce() throws Exception {
        Wealth midlet = start();
        choose("Exit");
        waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != midlet);
        assertTrue(HomeScreen.isEndInstanceRunning);
        Object after = MIDletBridge.getCurrentMIDlet();
        midlet.homescreenForm.actionPerformed(new ActionEvent(midlet.homescreenForm.exit));
        // Gives a second exit time to act before the check.
        Thread.sleep(200);
        assertSame(after, MIDletBridge.getCurrentMIDlet());
    }
}
