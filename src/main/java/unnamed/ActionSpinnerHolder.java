/*
 * Pairs an ImageItem with the view built for it and a type code. The constructor does not set
 * items, so it stays null until assigned.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ActionSpinnerHolder {
	public ImageItem action;
	public View view;
	public ArrayList items;
	public int type;

	public ActionSpinnerHolder(ImageItem action, View view, int type) {
		this.action = action;
		this.view = view;
		this.type = type;
	}
}
