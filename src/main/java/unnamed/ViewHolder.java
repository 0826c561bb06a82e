/*
 * Cache of one grid cell's image and title views, stored as the cell's tag by ModuleGridAdapter so
 * recycled cells skip findViewById.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {

	ImageView imageView;

	TextView titleView;

}
