package unnamed;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.view.CommodityDetailPageView;

/**
 * Fetches the commodity page again (retry, "load again") as HtmlPageLoader first did, then shows
 * it; a failed status shows the status dialog, an error the retry dialog.
 */
public final class CommodityLoadTask implements Runnable {
    final CommodityDetailPageView detailView;

    public CommodityLoadTask(CommodityDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void run() {
        BaseActivity activity = CommodityDetailPageView.getActivity(detailView);
        ActionItem item = CommodityDetailPageView.getItem(detailView);
        try {
            // The fixed arguments repeat the first load's, so a retry fetches the same page.
            ContentShowResult result = ContentHelper.fetchContentShow(activity, item.zid, item.actionId, "", item.actionParam,
                    1, 0, "", "", 200, item, true);
            if (result.callback.success) {
                CommodityDetailPageView.showDetail(detailView, result.commodity);
            } else {
                detailView.showItemDialog(activity, result.callback);
            }
        } catch (Exception e) {
            // runOnUiThread is used because the dialog must be built on the UI thread, and run()
            // may be on another thread.
            activity.runOnUiThread(new CommodityDialogTask(this, e));
        }
        // After the try, so the loading dialog closes on every path: shown, failed status or
        // error.
        CommodityDetailPageView.getDialog(detailView).dismiss();
    }
}
