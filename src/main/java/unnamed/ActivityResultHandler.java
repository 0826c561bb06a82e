/*
 * Handles activity results for an ActionView. Only RESULT_OK results are acted on; any other
 * result code is dropped.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.raldevex.maimaibao.client1557291.view.ActionView;

public final class ActivityResultHandler implements ActivityResultCallback {
	private ActionView view;

	public ActivityResultHandler(ActionView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(
			int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// until the page is loaded the result is kept and replayed later
			if (!ActionView.isLoaded(this.view)) {
				// Only one result is kept, so a second RESULT_OK before loading overwrites the
				// stored codes and data.
				ActionView.setRequestCode(this.view, requestCode);
				ActionView.setResultCode(this.view, resultCode);
				ActionView.setResultData(this.view, data);
				ActionView.setResultPending(this.view, true);
			} else {
				// Clearing the flag stops an older stored result from being replayed after this
				// newer one.
				ActionView.setResultPending(this.view, false);
				this.view.handleActivityResult(requestCode, resultCode, data);
			}
		}
	}
}
