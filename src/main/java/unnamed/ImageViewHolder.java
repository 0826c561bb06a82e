package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds an image viewer menu row's icon and title views for reuse.
 */
final class ImageViewHolder
{
	ImageView icon;
	TextView title;

	/**
	 * The adapter is not kept. The caller fills icon and title.
	 */
	ImageViewHolder(ImageListAdapter adapter) {}
}
