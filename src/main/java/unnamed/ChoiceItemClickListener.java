/*
 * Click handler for one label in the category choice list: it stores the tapped item as the grid
 * view's category, then asks the grid view to refresh.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.CListGridView;

final class ChoiceItemClickListener implements View.OnClickListener
{
  private ActionItem item;
  private ChoiceListAdapter adapter;

  ChoiceItemClickListener(ChoiceListAdapter choiceListAdapter, ActionItem actionItem)
  {
    adapter = choiceListAdapter;
    item = actionItem;
  }

  public final void onClick(View view) {
    CListGridView.setCategory(adapter.gridView,item);

    CListGridView.refresh(adapter.gridView);
  }
}
