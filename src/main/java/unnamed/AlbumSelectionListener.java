/*
 * Gallery selection handler that keeps the activity title showing a one-based position over the
 * item count. It lets the sliding layout take touches only while the first item is selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.raldevex.maimaibao.client1557291.AlbumActivity;

final class AlbumSelectionListener implements AdapterView.OnItemSelectedListener {

	private AlbumView albumView;

	AlbumSelectionListener(AlbumView a, AlbumActivity c) {
		albumView = a;
	}

	@Override
	public final void onItemSelected(AdapterView view, View view2, int position, long rid) {

		if (position == 0) {
			albumView.albumActivity.slidingLayout.setTouchable(true);
		} else {
			albumView.albumActivity.slidingLayout.setTouchable(false);
		}
		// For example, position 2 of 5 items shows 3/5.
		AlbumActivity.getTitleView(albumView.albumActivity).setText(position + 1 + "/" + AlbumActivity.getItems(albumView.albumActivity).length);
	}

	@Override
	public final void onNothingSelected(AdapterView view) {
	}
}
