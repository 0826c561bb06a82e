/*
 * On tap, launches the category's default action: the first ActionItem flagged isDefault, or else
 * the first in the list. A null or empty action list does nothing.
 */
package unnamed;

import android.view.View;

final class GridImageClickListener implements View.OnClickListener
{
  private Category item;
  private GridImageAdapter adapter;

   GridImageClickListener(GridImageAdapter gridImageAdapter, Category category)
  {
    adapter = gridImageAdapter;
    item = category;
  }

  public final void onClick(View view) {
    if (item.actions == null)
      return;
    if (item.actions.size() <= 0)
      return;
    // With actions [A, B(default), C] the loop stops at index 1 and B launches; with none flagged,
    // A stays.
    ActionItem actionItem = (ActionItem)item.actions.get(0);
    int i = 0;
    while (i < item.actions.size())
    {
      if (((ActionItem)item.actions.get(i)).isDefault) {
        actionItem = (ActionItem)item.actions.get(i);
        break;
      }

      i++;
    }

    // The chosen list element itself may be null, and then nothing launches.
    if (actionItem == null)
      return;
    ActionLauncher.startActionFromContext(adapter.activity, actionItem, null);
  }
}
