package unnamed;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

/**
 * Loads the content page's item again (after a setting changed, a refresh or a retry) and hands
 * its HTML to the WebView; a failed status shows the status dialog, an error the error dialog.
 */
public final class ContentShowLoader implements Runnable {
    final ContentShowView contentView;

    public ContentShowLoader(ContentShowView contentView) {
        this.contentView = contentView;
    }

    @Override
    public final void run() {
        BaseActivity activity = ContentShowView.getActivity(contentView);
        ActionItem item = ContentShowView.getItem(contentView);
        // Mode 1 sends "1" and a true refresh flag. Any other mode sends "" and false.
        boolean refresh = ContentShowView.getReloadMode(contentView) == 1;
        // As HtmlPageLoader: the screen width less a 40-pixel margin, and the saved NoOptimize.
        int width = activity.screenWidth - 40;
        try {
            ContentShowResult result = ContentHelper.fetchContentShow(activity, item.zid, item.actionId, item.sourceId,
                    item.actionParam, 1, activity.getSharedPreferences("htmlshow", 0).getInt("NoOptimize", 0), "",
                    refresh ? "1" : "", width == 0 ? 280 : width, item, refresh);
            // Reset only after a fetch returns, so a failed status is followed by normal loads. On
            // an exception the mode is kept, and a retry reloads the same way.
            ContentShowView.setReloadMode(contentView, 0);
            if (result.callback.success) {
                // The fresh HTML replaces whatever page was shown, so the history starts over.
                ContentShowView.getHistory(contentView).setSize(1);
                ContentShowView.setWebLink(contentView, false);
                // The content is set before loadDataTask is posted, so the task runs after the new
                // HTML is in place.
                ContentShowView.setContent(contentView, result.content.html);
                ContentShowView.getUiHandler(contentView).post(contentView.loadDataTask);
            } else {
                contentView.showItemDialog(activity, result.callback);
            }
        } catch (Exception e) {
            ContentShowView.getUiHandler(contentView).post(new ErrorDialogTask(this, e));
        }
    }
}
