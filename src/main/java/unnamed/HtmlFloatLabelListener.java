package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import cn.raldevex.maimaibao.client1557291.HtmlModeActivity;
import cn.raldevex.maimaibao.client1557291.R;

/**
 * Keeps the words of the floating close and menu buttons on them: the buttons are shown, hidden
 * and dragged by the touch listeners, and before each frame their words follow.
 */
public final class HtmlFloatLabelListener implements ViewTreeObserver.OnPreDrawListener
{
	private HtmlModeActivity activity;

	public HtmlFloatLabelListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onPreDraw()
	{
		follow(HtmlModeActivity.getCloseButton(activity), activity.findViewById(R.id.close_label));
		follow(HtmlModeActivity.getMenuButton(activity), activity.findViewById(R.id.menu_label));
		// Returning true lets the frame draw; false would cancel it.
		return true;
	}

	private static void follow(View button, View label)
	{
		if (label.getVisibility() != button.getVisibility())
		{
			label.setVisibility(button.getVisibility());
		}
		// Moved only when the position differs, so frames with nothing to move do no extra layout.
		if (label.getTop() != button.getTop() || label.getLeft() != button.getLeft())
		{
			// The label takes the button's full bounds, so it covers the button exactly.
			label.layout(button.getLeft(), button.getTop(), button.getRight(), button.getBottom());
		}
	}
}
