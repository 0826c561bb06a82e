/*
 * Holds an image-text cell's icon, title and subtitle views; only the two-argument constructor is
 * usable outside the class, and neither constructor stores its arguments.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ImgTxtCellHolder
{
  ImageView iconView;
  TextView titleView;
  TextView subtitleView;

   private ImgTxtCellHolder(GridListOwner owner)
  {
    super(); }

  ImgTxtCellHolder(GridListOwner owner, byte unused)
  {
    this(owner); }

}
