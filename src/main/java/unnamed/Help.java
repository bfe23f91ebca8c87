/*
 * Static help screen that shows a fixed description of the app in a read-only text area, with an
 * ad banner below it and a Back command that returns to the home screen.
 */
package unnamed;

import com.dravefen.ads.AdBanner;
import com.sun.lwuit.Command;
import com.sun.lwuit.Form;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

public class Help extends Form implements ActionListener {

    Wealth midlet;

    Command back;
    private AdBanner adbanner;

    public Help(Wealth midlet) {
        this.midlet = midlet;
        getStyle().setBgColor(0x9966CC);
        setTitle("Help & more info");

        // Information TextArea explaining the application
        TextArea ta = new TextArea();

        // The sentences are joined with plain concatenation, so the text shows exactly as
        // assembled here.
        String info = "It's a long journey to get rich  and this App provides realistic steps towards riches that include:"
                + "Learn how to Save Money, minimizing living expenditure and  making good investments"
                + "Get Rich Fast  version 1.1 by appdev for any request contact us through our support website" + " " + "http://support.example";


        ta.setText(info);
        ta.getStyle().setBgColor(0x9966CC);
        ta.setEditable(false);
        // The text area prefers half of the form's height.
        ta.setPreferredH(getHeight() / 2);




        // back command
        back = new Command("Back");


       

        // Add the components to the form
        addComponent(ta);
        adbanner = new AdBanner(midlet);
        // The banner requests its ad when the form is built, before it is shown.
        adbanner.requestAd();

        addComponent(adbanner);


        addCommand(back);
        // This form handles its own Back command.
        addCommandListener(this);
    }

    public void actionPerformed(ActionEvent ae) {
        if (ae.getCommand() == back) {
            midlet.homescreenForm.show();
        }
    }
}
