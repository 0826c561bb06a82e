/*
 * Passes the file picked for the inner web view back to its pending file callback, then clears
 * that callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import cn.raldevex.maimaibao.client1557291.view.InnerWebView;

public final class FileChooserResultListener implements ActivityResultCallback {
    private InnerWebView webView;

    public FileChooserResultListener(InnerWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1) {
            if (InnerWebView.getFileCallback(webView) != null) {
                // A cancelled pick or a missing intent passes null to the callback.
                Uri result = null;
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    result = intent.getData();
                }

                InnerWebView.getFileCallback(webView).onReceiveValue(result);
                // Clearing the callback means each pending request is answered once; a later
                // result with no callback set is skipped by the null check.
                InnerWebView.setFileCallback(webView, (ValueCallback<Uri>) null);

            }
        }
    }
}
