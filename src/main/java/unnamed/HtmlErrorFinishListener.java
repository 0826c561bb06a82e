/*
 * Negative button of the HTML load error dialog: finishes the activity that owns the detail page,
 * reached through the dialog's LoadDetailRunnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.view.WeiboDetailPageView;

final class HtmlErrorFinishListener implements DialogInterface.OnClickListener
{
    private HtmlLoadErrorDialog outer;

    HtmlErrorFinishListener(HtmlLoadErrorDialog outer)
    {
        this.outer = outer;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which)
    {
        WeiboDetailPageView.getActivity(outer.outer.pageView).finish();
    }
}
