/*
 * Shows an exception's message as a long toast. CatalogSpinnerListener posts it to the view's
 * handler from its worker thread.
 */
package unnamed;

import android.widget.Toast;

import cn.raldevex.maimaibao.client1557291.view.ActionView;

final class ShowErrorToastRunnable implements Runnable {
	private CatalogSpinnerListener listener;
	private Exception error;

	@Override
	public final void run() {
		Toast.makeText(ActionView.getActivity(this.listener.view),
				this.error.getMessage(), Toast.LENGTH_LONG).show();
	}

	ShowErrorToastRunnable(CatalogSpinnerListener listener,
			Exception error) {
		this.listener = listener;
		this.error = error;
	}
}
