/*
 * Tapping an entry reloads the grid for it: paging restarts at 1, the category id becomes the
 * entry's id, hasMore is set so GridRefreshTask clears both item lists, and the load task runs on
 * a new thread behind the loading dialog.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.CListGridView;

final class GridTextClickListener implements View.OnClickListener
{
  private ImageEntry item;
  private GridTextAdapter adapter;

   GridTextClickListener(GridTextAdapter gridTextAdapter, ImageEntry imageEntry)
  {
    adapter = gridTextAdapter;
    item = imageEntry;
  }

  public final void onClick(View view)
  {
	  CListGridView.resetPageIndex(adapter.gridView,1);
	  CListGridView.getCategory(adapter.gridView).categoryId = item.id;
    CListGridView.setHasMore(adapter.gridView,true);
    CListGridView.getLoadingDialog(adapter.gridView).show();
    new Thread(CListGridView.getLoadTask(adapter.gridView)).start();
  }
}
