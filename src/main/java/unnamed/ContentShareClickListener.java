/*
 * Opens the share screen for the shown content. A click builds an explicit intent for
 * ShareActivity with the action item and the result's title as extras, then starts it from the
 * content view's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.ShareActivity;
import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

public final class ContentShareClickListener implements View.OnClickListener {
    private ContentShowView view;
    private ActionItem actionItem;
    private ContentShowResult info;

    public ContentShareClickListener(ContentShowView view, ActionItem actionItem, ContentShowResult info) {
        this.view = view;
        this.actionItem = actionItem;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(ContentShowView.getActivity(view), ShareActivity.class);
        // putExtra accepts this object only because ActionItem is Serializable or Parcelable.
        intent.putExtra("ActionItem", actionItem);
        intent.putExtra("Title", info.title);
        ContentShowView.getActivity(view).startActivity(intent);
    }
}
