/*
 * Shows tips on making investments, fetched from a feed, with a detail form for each. The
 * constructor creates the list, renderer, ad banner and Back command, opens the home screen's
 * loading dialog, and starts loadListings. The loading thread stores the feed's models, fills
 * parallel title and description arrays in list order, and shows the form when done. A selection
 * calls fullNews with the list index, and the detail form's commands come back to actionPerformed.
 * Back from the list shows the home screen; Back from a detail form builds a new instance, which
 * loads the feed again.
 */
package unnamed;

import com.dravefen.ads.AdBanner;
import com.peldedex.foundation.DataProcessor;
import com.peldedex.model.Model;
import com.peldedex.util.StringUtil;
import com.sun.lwuit.Command;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.List;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.animations.Transition3D;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import java.util.Vector;

/**
 * 
 * Class for loading the listings for the items in the investments category
 * 
 */

public class Cnnnews extends Form implements ActionListener {
	Wealth midlet;
	/**
	 * back is created once in the constructor; BackN is overwritten by every fullNews call and
	 * matched by identity in actionPerformed.
	 */
	Command back; Command BackN;
	Vector cmodels = new Vector();
	String[] categoriesList;
	/**
	 * Parallel to the list items by index and null until the loading thread has run.
	 */
	String[] fullN;
	List newsList;
         String url="http://www.feeds.example/tips/richhigh.php";
	Container news;
        public AdBanner adbanner;
        public AdBanner storyAdbanner;
	
	Container AdsContainerStory;
	
	public Cnnnews(Wealth midlet) {

		AdsContainerStory = new Container();
                // Opens the home screen's loading dialog while the listings are being fetched.
                midlet.homescreenForm.showProgress();
		this.midlet = midlet;
		getStyle().setBgColor(0x9966CC);
		setTitle("making good investments");

		news = new Container();

		newsList = new List() {
			public void keyPressed(int keyCode) {
				super.keyPressed(keyCode);
				int gameAction = Display.getInstance().getGameAction(keyCode);

				if (gameAction == Display.GAME_FIRE) {
					// Reads the selection after super.keyPressed has applied the key.
					fullNews(getSelectedIndex());
				}

				return;
			}

			public void pointerPressed(int x, int y) {
				super.pointerPressed(x, y);
				fullNews(newsList.getSelectedIndex());
			}

			
		};

		newsList.setScrollToSelected(true);
		newsList.setPreferredW(getWidth());
		// Preferred height is the form height divided by 1.8, cast down; 480 gives 266.
		newsList.setPreferredH((int) (getHeight() / 1.8));
		newsList.setListCellRenderer(new CelebRenderer());
               
                adbanner=new AdBanner(midlet);
		adbanner.requestAd();
                

		back = new Command("Back");

		addComponent(news);
		addComponent(adbanner);
                addCommand(back);
		addCommandListener(this);
		// Called after the list and container are built, because the thread writes into both.
		loadListings();

	}
	
	public void loadListings()  {

        // The network fetch runs on a new thread so that construction does not wait for it.
        new Thread() {

        public void run() {

            try {
                DataProcessor dp = new DataProcessor();
                dp.loadModels(url);
                cmodels=dp.getModels();
                 int size = cmodels.size();
                categoriesList = new String[size];

                fullN = new String[size];
                     for (int i = 0; i < size; ++i) {
                 Model m = (Model) cmodels.elementAt(i);

                 categoriesList[i] = m.getTitle();
                 fullN[i] = m.getDescription();
                 newsList.addItem(m);
             }
             // The filled list is added and the form shown; an empty feed shows an empty list.
             news.addComponent(newsList);
             show();

            } catch (Exception e) {
            // Any exception while loading or populating ends up in this dialog.
            Dialog.show("ERROR!!","The application encountered an Error" + e, "OK", null);
            }
            }
        }.start();

       
    
        }

	

	void fullNews(int i) {

		// i comes from the list selection and indexes both parallel arrays.
		Form f = new Form(categoriesList[i]);
		f.setScrollableY(true);
                f.getStyle().setBgColor(0x000000);

		BackN = new Command("Back");

		TextArea ta = new TextArea();

		
		String tip = fullN[i] + "\n";

		// Strips markup three times, each pass taking the previous result.
		tip = (StringUtil.removeHtml(StringUtil.removeHtml(StringUtil.removeHtml(tip))));
		ta.setText(tip);
                // The cube animation of 1200 ms plays when the detail form replaces this list.
                setTransitionOutAnimator(Transition3D.createCube(1200, false));
                

		ta.setEditable(false);
                 
                storyAdbanner=new AdBanner(midlet);
                 storyAdbanner.requestAd();
                

		f.addComponent(ta);
                f.addComponent(storyAdbanner);
		

		f.addCommand(BackN);
		// This object listens to the detail form, so BackN reaches actionPerformed.
		f.addCommandListener(this);

		f.show();
	}

	public void actionPerformed(ActionEvent ae) {
		if (ae.getCommand() == back) {
                          midlet.homescreenForm.show();
		}
                if (ae.getCommand() == BackN) {
                    // Building a new form reloads the feed instead of returning to this list.
                    new Cnnnews(midlet).show();



                }
	}
        
}
