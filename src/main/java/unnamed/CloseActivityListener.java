/*
 * Negative button of the error dialog built by ErrorDialogTask. It finishes the activity that
 * hosts the loader's content view, so the screen ends instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

final class CloseActivityListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask parent;

    CloseActivityListener(ErrorDialogTask task) {
        parent = task;
    }

    @Override
    public final void onClick(DialogInterface dlg, int which) {
        ContentShowView.getActivity(parent.owner.contentView).finish();
    }
}
