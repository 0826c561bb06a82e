package unnamed;

import android.app.AlertDialog;

import cn.raldevex.maimaibao.client1557291.view.WeiboDetailPageView;

/**
 * Shows the load error message with a button to retry and a button to finish the activity.
 */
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
        try
        {
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(outer.pageView)).setIcon(2130837615).setTitle(2131165219).setMessage(error.getMessage()).setPositiveButton(2131165218, new HtmlErrorRetryListener(this)).setNegativeButton(2131165220, new HtmlErrorFinishListener(this)).show();
        }
        catch (Exception e)
        {
            // A failure to build or show the dialog is only printed.
            e.printStackTrace();
        }
    }
}
