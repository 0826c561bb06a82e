package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.WeiboDetailPageView;

/**
 * Mention or topic inside a post text (TextPart types 2 and 3): a tap opens its target link the
 * way page links are opened.
 */
public final class LinkClickSpan extends ClickableSpan {
    private WeiboDetailPageView view;
    private String target;

    public LinkClickSpan(WeiboDetailPageView view, String target) {
        this.view = view;
        this.target = target;
    }

    @Override
    public final void onClick(View widget) {
        // Opened with the post view's activity through handleUrl, the same path as other page
        // links.
        ContentHelper.handleUrl(WeiboDetailPageView.getActivity(view), target);
    }
}
