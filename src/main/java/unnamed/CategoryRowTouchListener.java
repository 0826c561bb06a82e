package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.R;

final class CategoryRowTouchListener
		implements View.OnTouchListener
{
	private int position;

	CategoryRowTouchListener(ListHolder holder, int position)
	{
		this.position = position;
	}

	/**
	 * Highlights the row on press. Any event other than a move restores the
	 * alternating row colour. Returning false lets clicks still fire.
	 */
	public final boolean onTouch(View view, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			view.setBackgroundColor(view.getResources().getColor(
					R.color.list_row_pressed));
		else if (event.getAction() != MotionEvent.ACTION_MOVE)
		{
			if (position % 2 == 1)
				view.setBackgroundColor(view.getResources().getColor(
						R.color.list_row_odd));
			else
				view.setBackgroundColor(view.getResources().getColor(
						R.color.list_row_even));
		}
		return false;
	}
}
