/*
 * Draws the rows of the home screen menu. One container is reused for every row, with an icon on
 * the west and the title in the centre. Each call sets the title from the Model and loads the icon
 * from the Model's link, scaled to 30 by 30, clearing the icon if loading fails. A separate focus
 * label with background transparency 50 is returned as the focus component.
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
 * Class for rendering the listings in the home screen menu
 * 
 *         
 */
class ListRenderer extends Container implements ListCellRenderer {

	private Label name = new Label("");
	private Label focus = new Label("");
	private Label pic = new Label("");

	public ListRenderer() {
		setLayout(new BorderLayout());

		pic.getStyle().setBgTransparency(0);
		addComponent(BorderLayout.WEST, pic);

		Container cnt = new Container(new BoxLayout(1));
		
		name.getStyle().setBgTransparency(0);
		cnt.addComponent(name);
		
		
		addComponent(BorderLayout.CENTER, cnt);

		// Partial transparency makes the focus label's background draw over the selected row.
		focus.getStyle().setBgTransparency(50);

	}
	
	public Component getListCellRendererComponent(List list, Object value,
			int index, boolean isSelected) {

		

			// The value must be a Model, or the cast throws.
			name.setText(((Model) value).getTitle());
			

		try {
                    
                    // The link is used as an image resource path; a missing or unreadable path
                    // falls into the catch below.
                    pic.setIcon(Image.createImage(((Model)value).getLink()).scaled(30, 30));
                             

		} catch (Exception ex) {
                    // Clearing the icon stops the previous row's icon from carrying over into this
                    // row.
                    pic.setIcon(null);
		}
		
	
		
	return this;
	}

	public Component getListFocusComponent(List list) {
		return focus;
	}
}
