package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a menu row's icon and title views for reuse.
 */
final class ViewHolder2
{
  ImageView icon;
  TextView title;
  
  ViewHolder2(MenuListAdapter paramMenuListAdapter) {}
}
