/*
 * Holds one grid cell's icon and title views, so ItemListAdapter can reuse them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder
{
	ImageView icon;
	TextView title;

	ItemViewHolder(ItemListAdapter paramItemListAdapter)
	{
	}
}
