/*
 * Sets the main loading label to the loading_prefix string, then the text in double quotes, then
 * an ellipsis. For text News, the label reads the prefix followed by "News"...
 */
package unnamed;

import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.R;

final class StatusTextRunnable implements Runnable {
	private LoadingController controller;
	private String text;

	@Override
	public final void run() {
		((TextView) controller.activity.findViewById(R.id.main_loading_text))
				.setText(controller.activity.getString(R.string.loading_prefix)
						+ "\"" + this.text + "\"...");
	}

	StatusTextRunnable(LoadingController controller, String text) {
		this.controller = controller;
		this.text = text;
	}
}
