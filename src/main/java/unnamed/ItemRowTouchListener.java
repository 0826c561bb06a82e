/*
 * Keeps a full-list row's background in step with touches.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.R;

final class ItemRowTouchListener
		implements View.OnTouchListener
{
	private int position;

	ItemRowTouchListener(FullListAdapter adapter,
			int position)
	{
		this.position = position;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		// A press paints list_row_pressed. Any event other than a move, such as up or cancel,
		// restores the parity colour FullListAdapter used. Returning false leaves the click
		// handling to run.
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
