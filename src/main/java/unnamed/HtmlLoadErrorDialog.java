/*
 * Runnable posted to the page's handler when loading the detail HTML throws. It shows an alert
 * with the exception message, a retry button and a close button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.WeiboDetailPageView;

final class HtmlLoadErrorDialog implements Runnable
{
    final LoadDetailRunnable outer;
    private Exception error;

    HtmlLoadErrorDialog(LoadDetailRunnable outer, Exception error)
    {
        this.outer = outer;
        this.error = error;
    }

    @Override
    public final void run()
    {
        // Any exception from building or showing the dialog is printed and swallowed.
        try
        {
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(outer.pageView)).setIcon(R.drawable.misc01).setTitle(R.string.exit_title).setMessage(error.getMessage()).setPositiveButton(R.string.dialog_retry, new HtmlErrorRetryListener(this)).setNegativeButton(R.string.dialog_close, new HtmlErrorFinishListener(this)).show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
