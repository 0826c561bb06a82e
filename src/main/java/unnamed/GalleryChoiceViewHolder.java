/*
 * Caches a gallery choice row's label and icon views so recycled rows skip view lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

 final class GalleryChoiceViewHolder
{
  TextView label;
  ImageView icon;

	GalleryChoiceViewHolder(GalleryChoiceAdapter adapter) {
    super(); }
}
