/*
 * Swaps a menu row's background between pressed and normal drawables as it is touched. The variant
 * depends on the row's place in the owner adapter's item list: single when the row is both first
 * and last, otherwise first, last or middle.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.R;

final class ItemBackgroundTouchListener
  implements View.OnTouchListener
{
  private MenuListAdapter owner;
  private int position;
  
  ItemBackgroundTouchListener(MenuListAdapter owner, int position)
  {
    this.owner = owner;
    this.position = position;
  }
  
  public final boolean onTouch(View view, MotionEvent event)
  {
    // pressed and normal backgrounds differ for the first, last and middle rows
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      // Example: with three items, position 0 uses the first drawable, 1 the middle one and 2 the
      // last one. With a single item, position 0 uses the single drawable.
      if (this.position == 0)
      {
        if (this.position == this.owner.items.size() - 1) {
          view.setBackgroundResource(R.drawable.menu_row_single_pressed);
        } else {
          view.setBackgroundResource(R.drawable.menu_row_first_pressed);
        }
      }
      else if (this.position == this.owner.items.size() - 1) {
        view.setBackgroundResource(R.drawable.menu_row_last_pressed);
      } else {
        view.setBackgroundResource(R.drawable.menu_row_middle_pressed);
      }
    }
    else if (event.getAction() != MotionEvent.ACTION_MOVE) {
      // Every event other than DOWN and MOVE, including UP and CANCEL, restores the normal
      // drawable, so an aborted press does not stay highlighted.
      if (this.position == 0)
      {
        if (this.position == this.owner.items.size() - 1) {
          view.setBackgroundResource(R.drawable.menu_row_single);
        } else {
          view.setBackgroundResource(R.drawable.menu_row_first);
        }
      }
      else if (this.position == this.owner.items.size() - 1) {
        view.setBackgroundResource(R.drawable.menu_row_last);
      } else {
        view.setBackgroundResource(R.drawable.menu_row_middle);
      }
    }
    // Returns false so the row's click handling still runs.
    return false;
  }
}
