package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swaps a menu row's background on press and on release, depending on whether the row is first,
 * last or in the middle.
 */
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
      if (this.position == 0)
      {
        // A row that is both first and last, the only row, has its own drawables.
        if (this.position == this.owner.items.size() - 1) {
          view.setBackgroundResource(2130837664);
        } else {
          view.setBackgroundResource(2130837666);
        }
      }
      else if (this.position == this.owner.items.size() - 1) {
        view.setBackgroundResource(2130837660);
      } else {
        view.setBackgroundResource(2130837662);
      }
    }
    else if (event.getAction() != MotionEvent.ACTION_MOVE) {
      // Any action except move, including cancel, restores the normal background.
      if (this.position == 0)
      {
        if (this.position == this.owner.items.size() - 1) {
          view.setBackgroundResource(2130837665);
        } else {
          view.setBackgroundResource(2130837667);
        }
      }
      else if (this.position == this.owner.items.size() - 1) {
        view.setBackgroundResource(2130837661);
      } else {
        view.setBackgroundResource(2130837663);
      }
    }
    // Returning false lets the row's click handling still run.
    return false;
  }
}
