/*
 * Builds the screen of a loaded action page and then finishes loading the view. With layout type
 * 0, each page item becomes an item view and the page's actions become a row of buttons. Any other
 * layout type hands the whole page to addPageContent. In both cases it then sets the activity
 * title, marks the view loaded and replays any activity result stored while the page was loading.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.ActionView;

public final class ActionButtonsLoader implements Runnable {
	final ActionView view;

	@Override
	public final void run() {
		if (ActionView.getPage(this.view).layoutType == 0) {
			int length = ActionView.getPage(this.view).items
					.size();
			for (int count = 0; count < length; ++count) {
				try {
					// The loop index is also the position passed to addItemView, so positions
					// match indices in the page's item list even when an earlier item is skipped.
					ActionView.addItemView(this.view,
							ActionView.getContainer(this.view),
							(ImageItem) ActionView.getPage(this.view).items
									.get(count), count);
				} catch (Exception e) {
					// items that fail to build are skipped
				}
			}
			ActionView.onItemsAdded(this.view);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					-1, -1);
			LinearLayout linear = new LinearLayout(ActionView.getActivity(this.view));
			linear.setLayoutParams(params);
			linear.setOrientation(LinearLayout.HORIZONTAL);
			linear.setGravity(53);
			// A null or empty action list leaves the button row unbuilt and not attached to the
			// container.
			if ((ActionView.getPage(this.view).actions == null)
					|| (ActionView.getPage(this.view).actions.size() <= 0)) {
			} else {
				for (int count = 0; count < ActionView.getPage(this.view).actions
						.size(); ++count) {
					Button button = new Button(ActionView.getActivity(this.view));
					button.setBackgroundResource(R.drawable.action_button_bg);
					button.setTextColor(this.view.getResources()
							.getColor(R.color.button_text_normal));
					button.setText(((ActionItem) ActionView.getPage(this.view).actions
							.get(count)).title);
					// Each listener keeps a reference to the page's item list itself, so a click
					// acts on the items as they are at that moment.
					button.setOnClickListener(new ActionButtonClickListener(
							this, (ActionItem) ActionView.getPage(this.view).actions
									.get(count),
							ActionView.getPage(this.view).items));
					linear.addView(button, new LinearLayout.LayoutParams(-2, -2));
					ActionView.getContainer(view).removeView(linear);
					ActionView.getContainer(view).addView(
							linear,
							new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.FILL_PARENT,
									LinearLayout.LayoutParams.WRAP_CONTENT));
				}
			}
		} else {
			ActionView.addPageContent(view, ActionView.getContainer(view),
					ActionView.getPage(view));
		}
		ActionView.getActivity(view).setTitleText(ActionView.getPage(view).title, null);
		// Setting loaded here means results arriving from now on go straight to
		// handleActivityResult instead of being stored.
		ActionView.setLoaded(view, true);
		// replay an activity result that arrived before the page was ready
		if (ActionView.isResultPending(this.view)) {
			this.view.handleActivityResult(ActionView.getRequestCode(this.view),
					ActionView.getResultCode(this.view),
					ActionView.getResultData(this.view));
			ActionView.setResultPending(view, false);
		}
	}

	public ActionButtonsLoader(
			ActionView view) {
		this.view = view;
	}
}
