package unnamed;

import cn.raldevex.maimaibao.client1557291.ShareActivity;

final class ShareErrorRunnable implements Runnable {
	private ShareRunnable parent;
	private Exception error;

	ShareErrorRunnable(ShareRunnable paramShareThread, Exception paramException) {
	    this.parent = paramShareThread;
	    this.error = paramException;
    }
	
	@Override
    public final void run() {
	    ShareActivity.showErrorDialog(this.parent.listener.activity, this.parent.listener.activity, this.error.getMessage());
    }
}
