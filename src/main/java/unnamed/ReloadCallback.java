/*
 * Listener that reloads the content web view's current page whenever its event fires.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

public final class ReloadCallback implements Listener {
	private ContentShowView contentView;
	
	public ReloadCallback(ContentShowView contentShowView){
		this.contentView=contentShowView;
	}
	
	@Override
	public final void onEvent() {
		ContentShowView.getWebView(contentView).reload();
	}
}
