package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.R;

/**
 * Highlights a file row while pressed; any other non-move event restores the row's parity colour.
 * Returns false so the click still runs.
 */
final class FileItemTouchListener implements View.OnTouchListener
{
	private int position;

	FileItemTouchListener(FileListAdapter adapter, int position)
	{
		this.position = position;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			view.setBackgroundColor(view.getResources().getColor(R.color.list_row_pressed));
		}
		else if (event.getAction() != MotionEvent.ACTION_MOVE)
		{
			// Example: position 3 is odd and gets list_row_odd, position 0 gets list_row_even.
			// Both UP and CANCEL restore the colour.
			view.setBackgroundColor(view.getResources().getColor(position % 2 == 1 ? R.color.list_row_odd : R.color.list_row_even));
		}
		return false;
	}
}
