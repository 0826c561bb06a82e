package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class ItemRowTouchListener
		implements View.OnTouchListener
{
	private int position;

	ItemRowTouchListener(FullListAdapter paramFullListAdapter,
			int position)
	{
		this.position = position;
	}

	/**
	 * Press highlights the row. Other non-move events restore the parity colour. Returns false so
	 * click handling continues.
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
