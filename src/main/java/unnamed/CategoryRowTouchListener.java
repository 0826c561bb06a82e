package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class CategoryRowTouchListener
		implements View.OnTouchListener
{
	private int position;

	CategoryRowTouchListener(ListHolder paramListHolder, int position)
	{
		this.position = position;
	}

	/**
	 * Highlights the row on press (0 is ACTION_DOWN). Any event other than a move (2) restores the
	 * alternating row colour. Returning false lets clicks still fire.
	 */
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		if (paramMotionEvent.getAction() == 0)
			paramView.setBackgroundColor(paramView.getResources().getColor(
					2131230754));
		else if (paramMotionEvent.getAction() != 2)
		{
			if (position % 2 == 1)
				paramView.setBackgroundColor(paramView.getResources().getColor(
						2131230752));
			else
				paramView.setBackgroundColor(paramView.getResources().getColor(
						2131230753));
		}
		return false;
	}
}
