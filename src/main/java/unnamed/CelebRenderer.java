/*
 * Draws each row of the tip lists. One container is reused for every row: the title label sits in
 * the centre and a small arrow icon sits on the east side. Each call sets the title from the
 * Model, loads the arrow image, and returns the same container.
 */
package unnamed;

import com.peldedex.model.Model;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.list.ListCellRenderer;

/**
 * 
 * Class for rendering the list items
 * 
 *          
 */
public class CelebRenderer extends Container implements ListCellRenderer {

	private Label name = new Label("");
	private Label focus = new Label("");
	private Label pic = new Label("");
	private Label smallIcon = new Label("");

	public CelebRenderer() {
		setLayout(new BorderLayout());

		pic.getStyle().setBgTransparency(0);
                addComponent(BorderLayout.EAST,smallIcon);

		Container cnt = new Container(new BoxLayout(1));
		
		name.getStyle().setBgTransparency(0);
		cnt.addComponent(name);
		
		
		addComponent(BorderLayout.CENTER, cnt);

	}
	
	public Component getListCellRendererComponent(List list, Object value,
			int index, boolean isSelected) {

		

			// The value must be a Model, or the cast throws.
			name.setText(((Model) value).getTitle());
			

		try {
                   
                    // The arrow image is loaded and scaled to 20 by 20 on every call; if loading
                    // fails, the icon is cleared and the row is drawn without it.
                    smallIcon.setIcon(Image.createImage("/res/arrow.PNG").scaled(20,20));
                             

		} catch (Exception ex) {
                    smallIcon.setIcon(null);
		}
		
	
		
	return this;
	}

	public Component getListFocusComponent(List list) {
		// Returns the label made in the field initialiser as the list's focus component.
		return focus;
	}
}
