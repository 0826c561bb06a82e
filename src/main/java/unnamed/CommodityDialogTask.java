/*
 * Built by CommodityLoadTask when its fetch throws, and run on the UI thread. It shows the
 * exception's message in a dialog whose retry button gets a CommodityRefreshListener built from
 * this task, so the retry reaches the same owner and detail view.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.CommodityDetailPageView;

/**
 * Reports a failed commodity load; its retry runs the load task again, closing leaves the page as
 * it is.
 */
final class CommodityDialogTask implements Runnable {
    final CommodityLoadTask owner;
    private Exception error;

    CommodityDialogTask(CommodityLoadTask owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(CommodityDetailPageView.getActivity(owner.detailView)).setIcon(R.drawable.app_icon)
                    .setTitle(R.string.clienterrortip).setMessage(error.getMessage())
                    .setPositiveButton(R.string.retry, new CommodityRefreshListener(this))
                    .setNegativeButton(R.string.close, null).show();
        } catch (Exception e) {
            // If building or showing the dialog throws, the same message is still reported as a
            // long toast.
            Toast.makeText(CommodityDetailPageView.getActivity(owner.detailView), error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
