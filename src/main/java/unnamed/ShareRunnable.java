/*
 * Sends the share request on a worker thread. The activity's sharing flag stops a second tap from
 * sending another request while one is running. On success it opens BaseActivity with the server's
 * response and finishes the share screen. On refusal or error it closes the spinner, clears the
 * flag and posts a message dialog to the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.ShareActivity;

import java.net.URLEncoder;

final class ShareRunnable implements Runnable {
	final ShareItemClickListener listener;
	private int position;

	ShareRunnable(ShareItemClickListener listener, int position) {
	    this.listener = listener;
	    this.position = position;
    }
	
	@Override
    public final void run() {
    	try {
    		// If a share is already running this call does nothing. The flag is cleared only on
    		// failure, since success finishes the activity.
    		if (!ShareActivity.isSharing(this.listener.activity)) {
    			ShareActivity.setSharing(this.listener.activity, true);
    			Context baseContext = this.listener.activity.getBaseContext();
    			String actionItem = ShareActivity.getActionItem(this.listener.activity).serialize();
    			String title = ShareActivity.getTitle(this.listener.activity);
    			int shareType = ((ShareItem)ShareActivity.getItems(this.listener.activity).get(position)).shareType;
    			// The serialized action item, title, image URL and description are URL-encoded,
    			// while shareType goes in as a plain number.
    			String url = AppConfig.getBaseUrl(baseContext, "") + "/content/share2aiidnew." + AppConfig.EXTENSION + "?ActionItem=" + URLEncoder.encode(actionItem) + "&title=" + URLEncoder.encode(title) + "&sharetype=" + shareType + "&imgurl=" + URLEncoder.encode(ShareActivity.getImageUrl(this.listener.activity)) + "&description=" + URLEncoder.encode(ShareActivity.getDescription(this.listener.activity)) + AppConfig.getCommonParams(baseContext);
    			ShareActivity.setShareTask(this.listener.activity, new ActionGroup(HttpClient.request(baseContext, url, 0, true, false)));
    			if (ShareActivity.getShareTask(this.listener.activity).status.success == true) {
    				Intent localIntent = new Intent(this.listener.activity.getBaseContext(), BaseActivity.class);
    				ActionItem localActionItem = new ActionItem();
    				// The new screen receives an ActionItem of type 3, the response under
    				// ApiFormShowList and the share type.
    				localActionItem.actionType = 3;
    				localIntent.putExtra("ActionItem", localActionItem);
    				localIntent.putExtra("ApiFormShowList", ShareActivity.getShareTask(this.listener.activity));
    				localIntent.putExtra("ShareType", ((ShareItem)ShareActivity.getItems(this.listener.activity).get(position)).shareType);
    				this.listener.activity.startActivity(localIntent);
    				ShareActivity.getProgressDialog(this.listener.activity).dismiss();
    				this.listener.activity.finish();
    			} else {
    				ShareActivity.getProgressDialog(this.listener.activity).dismiss();
        			ShareActivity.setSharing(this.listener.activity, false);
        			// The server's refusal message is shown on the UI thread through the handler.
        			ShareActivity.getHandler(this.listener.activity).post(new ShareSuccessRunnable(this));
    			}
    		}
    	} catch (Exception e) {
			// Any exception, including one while building the URL, resets the same state as a
			// refusal and shows the exception's message.
			ShareActivity.getProgressDialog(this.listener.activity).dismiss();
			ShareActivity.setSharing(this.listener.activity, false);
			ShareActivity.getHandler(this.listener.activity).post(new ShareErrorRunnable(this, e));
    		e.printStackTrace();
    	}
    }
}
