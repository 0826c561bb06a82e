/*
 * Caches the views of one list row so a ListHolder can fill them without repeated lookups. Both
 * constructors ignore their arguments.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ListItemHolder
{
	ImageView logo;
	TextView label;
	ImageView arrow;
	TextView detail;
	TextView badge;
	TextView name;
	TextView summary;
	TextView price;
	TextView count;
	ImageView thumbnail;
	RelativeLayout container;

	private ListItemHolder(ListHolder listHolder)
	{
	}

	/**
	 * The byte parameter is unused and only gives this constructor a signature separate from the
	 * private one.
	 */
	ListItemHolder(ListHolder listHolder, byte unused)
	{
		this(listHolder);
	}
}
