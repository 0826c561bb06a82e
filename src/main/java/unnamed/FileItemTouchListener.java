package unnamed;

import android.view.MotionEvent;
import android.view.View;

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
			view.setBackgroundColor(view.getResources().getColor(2131230754));
		}
		else if (event.getAction() != MotionEvent.ACTION_MOVE)
		{
			view.setBackgroundColor(view.getResources().getColor(position % 2 == 1 ? 2131230752 : 2131230753));
		}
		return false;
	}
}
