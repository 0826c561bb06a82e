/*
 * Caches a menu row's icon and title views; the constructor ignores the adapter it is given.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuRowHolder
{
  ImageView icon;
  TextView title;
  
  MenuRowHolder(MenuListAdapter adapter) {}
}
