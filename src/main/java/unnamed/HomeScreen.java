/*
 * Home screen with a banner image on top and a three-item menu below it; each item opens one of
 * the tip listing forms. Menu index 0 opens Aljazeera, 1 opens Bbcnew and 2 opens Cnnnews; the
 * fire key in keyPressed and actionPerformed both dispatch on that index. showProgress is called
 * by those listing forms to put up a loading dialog. The Help command opens Help, and Exit passes
 * a configuration table to VservManager, guarded by a static flag so that it starts only once.
 */
package unnamed;

import com.peldedex.model.Model;
import com.peldedex.util.ImageUtil;
import com.sun.lwuit.Command;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.plaf.Border;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * 
 * Class for loading the homescreen of the app.
 * 
 */
public class HomeScreen extends Form implements ActionListener {
	Wealth midlet;

	/**
	 * Array order is menu order, and the index checks in keyPressed and actionPerformed depend on
	 * it.
	 */
	public Model[] homeScreenMenuL = new Model[3];
	Model m1, m2, m3;

	List homeScreenMenu;

	Command exit;
	Command help;
	Label dialogLabel;

	Dialog progress;
	/**
	 * Static fields keep the exit configuration, the midlet reference and the running flag at
	 * class level, shared by all instances.
	 */
	static Hashtable configHashTable;
    static MIDlet vservMidlet;
    static boolean isEndInstanceRunning;
	
	public HomeScreen(Wealth midlet) {

		
		this.midlet = midlet;
		
		setScrollable(false);

		getStyle().setBgColor(0x1657A2);
		
		Label TopBannerLabel = new Label();

		// The banner image is scaled to the full form width and a quarter of its height, so a 240
		// by 320 form gets a 240 by 80 image.
		TopBannerLabel.setIcon(ImageUtil.getImage("/res/rich.jpg", true).scaled(getWidth(),getHeight()/4));
		
		m1 = new Model();
		m1.setTitle("Learn how to Save Money");
                // The link holds an image resource path, which ListRenderer loads as the row icon.
                m1.setLink("/res/rich.PNG");


		m2 = new Model();
		m2.setTitle("minimizing living expenditure");
                m2.setLink("/res/rich1.PNG");

		m3 = new Model();
		m3.setTitle(" making good investments");
                m3.setLink("/res/rich2.PNG");


		homeScreenMenuL[0] = m1;
		homeScreenMenuL[1] = m2;
		homeScreenMenuL[2] = m3;

		

		homeScreenMenu = new List(homeScreenMenuL) {
			public void keyPressed(int keyCode) {
				super.keyPressed(keyCode);
				int gameAction = Display.getInstance().getGameAction(keyCode);

				// super.keyPressed runs first so the selected index reflects this key press.
				if (gameAction == Display.GAME_FIRE
						&& homeScreenMenu.getSelectedIndex() == 0) {
					
					new Aljazeera(midlet).show();

				} else if (gameAction == Display.GAME_FIRE
						&& homeScreenMenu.getSelectedIndex() == 1) {
					
					new Bbcnew(midlet).show();

				} else if (gameAction == Display.GAME_FIRE
						&& homeScreenMenu.getSelectedIndex() == 2) {
					
					new Cnnnews(midlet).show();

				}

				return;
			}

		};

		homeScreenMenu.setListCellRenderer(new ListRenderer());

		// List action events also reach actionPerformed, which dispatches on the selected index.
		homeScreenMenu.addActionListener(this);

		
		homeScreenMenu.setPreferredW(getWidth());
		homeScreenMenu.setPreferredH(getHeight());

		
		exit = new Command("Exit");
		help = new Command("Help");

		Container body = new Container(new BorderLayout());

		body.addComponent(BorderLayout.CENTER, homeScreenMenu);

		// The body container prefers half the form height, while the menu inside it prefers the
		// full height.
		body.setPreferredH(getHeight() / 2);

		addComponent(TopBannerLabel);
		addComponent(body);
		addCommand(help);
		addCommand(exit);

		addCommandListener(this);

	}
	
	public void showProgress() {

		// A new dialog replaces the field on each call, and the Cancel command disposes whichever
		// dialog the field holds.
		progress = new Dialog("Loading please wait...");
		progress.getDialogStyle().setBorder(
				Border.createRoundBorder(6, 6, 0x9900FF));
		progress.getDialogStyle().setBgColor(0x9900FF);
		progress.setTransitionInAnimator(CommonTransitions.createSlide(
				CommonTransitions.SLIDE_VERTICAL, true, 4000));
		progress.setTransitionOutAnimator(CommonTransitions.createSlide(
				CommonTransitions.SLIDE_VERTICAL, false, 1000));

		dialogLabel = new Label(".");

		dialogLabel.setAlignment(Label.CENTER);
		dialogLabel.getStyle().setBgTransparency(0);

		progress.addComponent(dialogLabel);

		progress.addCommand(new Command("Cancel") {
			public void actionPerformed(ActionEvent ev) {
				progress.dispose();
			}
		});

		// The margin is the display height minus the dialog's content and title heights, then
		// halved: for 320 - (40 + 30) = 250, the margin is 125.
		int margin = Display.getInstance().getDisplayHeight()
				- (progress.getContentPane().getPreferredH() + progress
						.getTitleComponent().getPreferredH());

		margin = margin / 2;

		// Top margin 125 and bottom margin 107 in that example, 20 on each side; the last argument
		// is false, so the dialog is shown non-modal and the caller continues.
		progress.show(margin, margin - 18, 20, 20, true, false);

	}

	public void actionPerformed(ActionEvent ae) {
		// Menu events are told apart by source and selected index before any command is checked.
		if (ae.getSource() == homeScreenMenu
				&& homeScreenMenu.getSelectedIndex() == 0) {
			
			new Aljazeera(midlet).show();
			
		} else if (ae.getSource() == homeScreenMenu
				&& homeScreenMenu.getSelectedIndex() == 1) {
			
			new Bbcnew(midlet).show();
			
		} else if (ae.getSource() == homeScreenMenu
				&& homeScreenMenu.getSelectedIndex() == 2) {
			
			new Cnnnews(midlet).show();
			
		} 
                else if (ae.getCommand().equals(exit)) {
                    vservMidlet = this.midlet;
                    // The static flag lets the exit flow start only once; later Exit presses
                    // return here.
                    if(isEndInstanceRunning)return;
                    else
                    isEndInstanceRunning=true;
                    // String keys and values handed to VservManager, which reads them when showing
                    // the end screen.
                    configHashTable= new Hashtable();
                    configHashTable.put("staticAdOnlyOnFailure","false");
                    configHashTable.put("zoneId","YOUR_ZONE_ID");
                    configHashTable.put("viewMandatory","true");
                    configHashTable.put("staticAdResource","Your_Resource_Name.Extention");
                    configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
                    configHashTable.put("staticAdPosition","0");
                    configHashTable.put("staticAdTemplate","staticAd_end.txt");
                    configHashTable.put("showAds","true");

                    new VservManager(vservMidlet,configHashTable).showAtEnd();


                }
                else if (ae.getCommand().equals(help)) {
			// Help opens a new Help form each time.
			new Help(midlet).show();
		}

	}

}
