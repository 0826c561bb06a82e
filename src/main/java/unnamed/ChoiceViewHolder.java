/*
 * Caches a choice row's label and icon views so recycled rows skip the view lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

 final class ChoiceViewHolder
{
  TextView label;
  ImageView icon;

	ChoiceViewHolder(ChoiceListAdapter adapter) {
    super(); }
}
