/*
 * Touch listener for the content web view. Unless the item's displayType is 1, any touch hides the
 * hint and shows the top and content panels. Down and up keep the view focused, and move decides
 * whether the activity's sliding layout may take the drag. It returns false, so the web view still
 * handles every event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
	private ActionItem item;
	private ContentShowView contentView;
	
	public ContentTouchListener(ContentShowView contentView,ActionItem item){
		this.contentView=contentView;
		this.item=item;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (item.displayType != 1) {
			ContentShowView.getHintView(contentView).setVisibility(8);
			ContentShowView.getTopPanel(contentView).setVisibility(0);
			ContentShowView.getContentPanel(contentView).setVisibility(0);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			ContentShowView.setDownX(contentView, event.getX());
			if (!view.hasFocus()) {
				view.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			ContentShowView.setMoveX(contentView,event.getX());
			// For example, a down at 100 and a move to 150 with scrollX 0 gives -50, which enables
			// the sliding layout; a leftward move or a scrolled page disables it.
			if ((view.getScrollX() != 0)
					|| !(ContentShowView.getDownX(contentView)
							- ContentShowView.getMoveX(contentView) < 0.0F)) {
				ContentShowView.getActivity(contentView).slidingLayout.setTouchable(false);
			} else {
				ContentShowView.getActivity(contentView).slidingLayout
						.setTouchable(true);
			}
			break;
		case MotionEvent.ACTION_UP:
			boolean isHasFocus = view.hasFocus();
			if (!isHasFocus)
				view.requestFocus();
			break;
		}
		return false;
	}
}
