package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.ShareActivity;

/**
 * Holds a share grid cell's icon and label views for reuse.
 */
final class ShareItemHolder
{
	ImageView icon;
	TextView label;

	/**
	 * Keeps nothing of the activity; whoever builds the cell fills icon and label.
	 */
	ShareItemHolder(ShareActivity activity) {}
}
