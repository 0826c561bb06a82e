/*
 * Shows the status message of a failed catalog request as a long toast on the activity of
 * CatalogSpinnerListener's view.
 */
package unnamed;

import android.widget.Toast;

import cn.raldevex.maimaibao.client1557291.view.ActionView;

final class ShowToastRunnable implements Runnable {
	private CatalogSpinnerListener listener;
	private String message;

	@Override
	public final void run() {
		Toast.makeText(ActionView.getActivity(this.listener.view),
				this.message, Toast.LENGTH_LONG).show();
	}

	ShowToastRunnable(CatalogSpinnerListener listener,
			String message) {
		this.listener = listener;
		this.message = message;
	}
}
