/*
 * Dialog button handler for the commodity detail page. It shows that page's dialog first and then
 * runs the page's load task on a new thread, so the dialog is already up when loading begins.
 */
package unnamed;

import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.view.CommodityDetailPageView;

final class CommodityRefreshListener implements DialogInterface.OnClickListener {
    private CommodityDialogTask parent;

    CommodityRefreshListener(CommodityDialogTask task) {
        parent = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CommodityDetailPageView.getDialog(parent.owner.detailView).show();
        new Thread(CommodityDetailPageView.getLoadTask(parent.owner.detailView)).start();

    }
}
