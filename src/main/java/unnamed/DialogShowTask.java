/*
 * Runnable that builds and shows an alert dialog from the stored builder each time it runs. The
 * constructor that takes a content view ignores it and keeps only the builder.
 */
package unnamed;

import android.app.AlertDialog;

import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

public final class DialogShowTask implements Runnable {
    private android.app.AlertDialog.Builder dialogBuilder;

    public DialogShowTask(ContentShowView v, android.app.AlertDialog.Builder builder) {
        dialogBuilder = builder;
    }

    public DialogShowTask(AlertDialog.Builder builder) {
        dialogBuilder = builder;
    }

    @Override
    public final void run() {
        dialogBuilder.create().show();
    }
}
