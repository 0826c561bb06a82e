/*
 * Watches touches in HtmlModeActivity. When autoHideToolbar is set and the toolbar is showing, a
 * touch hides the toolbar and shows the close and menu buttons instead.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.HtmlModeActivity;

public final class HtmlModeTouchListener implements View.OnTouchListener
{
	private HtmlModeActivity activity;

	public HtmlModeTouchListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		if ((this.activity.modeInfo.autoHideToolbar) && (HtmlModeActivity.getToolbar(this.activity).getVisibility() == View.VISIBLE))
		{
		    HtmlModeActivity.getToolbar(this.activity).setVisibility(View.GONE);
			HtmlModeActivity.getCloseButton(this.activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getMenuButton(this.activity).setVisibility(View.VISIBLE);
		}
		switch (event.getAction())
		{
		default:
			break;
		// Down and up events give the touched view focus if it lacks it.
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!view.hasFocus())
				view.requestFocus();
			break;
		}
		// Returning false leaves the event to the view's own handling.
		return false;
	}
}
