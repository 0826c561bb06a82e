package unnamed;

import android.widget.TextView;

final class StatusTextRunnable implements Runnable {
	private LoadingController controller;
	private String text;

	@Override
	public final void run() {
		((TextView) controller.activity.findViewById(2131296460))
				.setText(controller.activity.getString(2131165263)
						+ "\"" + this.text + "\"...");
	}

	StatusTextRunnable(LoadingController controller, String text) {
		this.controller = controller;
		this.text = text;
	}
}
