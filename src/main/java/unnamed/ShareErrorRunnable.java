/*
 * Posted to the UI thread after a share request throws, and shows the exception's message in the
 * share activity's error dialog.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.ShareActivity;

final class ShareErrorRunnable implements Runnable {
	private ShareRunnable parent;
	private Exception error;

	ShareErrorRunnable(ShareRunnable parent, Exception error) {
	    this.parent = parent;
	    this.error = error;
    }
	
	@Override
    public final void run() {
	    ShareActivity.showErrorDialog(this.parent.listener.activity, this.parent.listener.activity, this.error.getMessage());
    }
}
