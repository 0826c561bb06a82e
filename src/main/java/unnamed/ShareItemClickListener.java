/*
 * Starts a share for the tapped target. For share types 1 and 2 it first checks through
 * MyApplication.wxApi that the needed app is installed, and shows an error dialog if it is not.
 * All other types, and types 1 and 2 when the check passes, get a cancellable spinner dialog and a
 * ShareRunnable on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.raldevex.maimaibao.client1557291.MyApplication;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
	final ShareActivity activity;
	
	public ShareItemClickListener(ShareActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
		if(((ShareItem)ShareActivity.getItems(activity).get(position)).shareType == 1 || ((ShareItem)ShareActivity.getItems(activity).get(position)).shareType == 2) {
			// The labelled block lets the not-installed case break past the share start to the
			// error dialog below.
			checkWeChat: {
				// When wxApi is null the install check is skipped and the share goes ahead.
				if(MyApplication.wxApi != null) {
					boolean installed;
					if(MyApplication.wxApi.isWXAppInstalled()) {
						installed = true;
					} else {
						installed = false;
					}

					if(!installed) {
						break checkWeChat;
					}
				}

				ShareActivity.setProgressDialog(activity, new ProgressDialog(activity));
				// The spinner can be cancelled by the user; ShareRunnable dismisses it when the
				// request ends.
				ShareActivity.getProgressDialog(activity).setCancelable(true);
				ShareActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
				ShareActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.share_loading));
				ShareActivity.getProgressDialog(activity).setProgressStyle(0);
				ShareActivity.getProgressDialog(activity).show();
				(new Thread(new ShareRunnable(this, position))).start();
				// The return keeps the error dialog below from showing after a share has started.
				return;
			}

			ShareActivity.showErrorDialog(activity, activity, activity.getString(R.string.not_installed_wechat));
		} else {
			ShareActivity.setProgressDialog(activity, new ProgressDialog(activity));
			ShareActivity.getProgressDialog(activity).setCancelable(true);
			ShareActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
			ShareActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.share_loading));
			ShareActivity.getProgressDialog(activity).setProgressStyle(0);
			ShareActivity.getProgressDialog(activity).show();
			(new Thread(new ShareRunnable(this, position))).start();
		}
    }
}
