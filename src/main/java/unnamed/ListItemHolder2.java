package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a row's icon, title and subtitle views.
 */
final class ListItemHolder2
{
  ImageView iconView;
  TextView titleView;
  TextView subtitleView;

   private ListItemHolder2(GridListOwner owner)
  {
    super(); }

  /**
   * The byte argument is ignored; the constructor only forwards.
   */
  ListItemHolder2(GridListOwner owner, byte unused)
  {
    this(owner); }

}
