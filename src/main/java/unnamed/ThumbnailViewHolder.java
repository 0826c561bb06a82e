/*
 * Holds the image and title views of one related-item row, cached as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ThumbnailViewHolder {
	ImageView imageView;
	TextView titleView;

	private ThumbnailViewHolder(ThumbnailAdapter adapter) {
	}

	ThumbnailViewHolder(ThumbnailAdapter adapter, byte b) {
		this(adapter);
	}
}
