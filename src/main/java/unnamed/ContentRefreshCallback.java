/*
 * Callback that refreshes the hosting activity's top bar from the top bar state the content view
 * currently holds.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

public final class ContentRefreshCallback implements Callback {
	private ContentShowView contentView;
	
	public ContentRefreshCallback(ContentShowView contentView){
		this.contentView=contentView;
	}
	
	@Override
	public final void onCallback() {
		ContentShowView.getActivity(contentView).updateTopBar(ContentShowView.getTopBar(contentView));
	}
}
