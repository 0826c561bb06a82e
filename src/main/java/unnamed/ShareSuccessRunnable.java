/*
 * Runs on the UI thread after the server does not accept a share, and shows the response's status
 * message in the share activity's error dialog.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.ShareActivity;

final class ShareSuccessRunnable implements Runnable {
	private ShareRunnable parent;

	ShareSuccessRunnable(ShareRunnable shareRunnable) {
	    this.parent = shareRunnable;
    }
	
	@Override
    public final void run() {
		ShareActivity.showErrorDialog(this.parent.listener.activity, this.parent.listener.activity, ShareActivity.getShareTask(this.parent.listener.activity).status.message);
    }
}
