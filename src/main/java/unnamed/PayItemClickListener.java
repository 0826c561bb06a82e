/*
 * Starts a payment for the tapped option. Type 1 first scans installed packages for one package
 * name and sends the pay request only when it finds it. Otherwise it shows a progress dialog and
 * downloads a package into the cache directory on a new thread. Type 2 shows a loading dialog and
 * sends the request at once, and other types do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.PaylistActivity;
import cn.raldevex.maimaibao.client1557291.R;

import java.util.List;

final class PayItemClickListener implements View.OnClickListener {
	private PayItemAdapter adapter;
	private int position;

	PayItemClickListener(PayItemAdapter paramPayItemAdapter, int paramInt) {
	    this.adapter = paramPayItemAdapter;
	    this.position = paramInt;
    }
	
	@Override
    public final void onClick(View paramView) {
		boolean bool = false;
		switch (((PayItem)this.adapter.items.get(this.position)).type) {
			case 1:
				InstalledAppChecker checker = new InstalledAppChecker(this.adapter.activity);
				List<PackageInfo> localList = checker.context.getPackageManager().getInstalledPackages(0);
				// The loop ends either at the first match, which sets bool, or after the last
				// package, when the download branch runs. With no packages in the list it goes
				// straight to the download.
				for (int i = 0;; i++) {
					if (i >= localList.size()) {
						// Alipay is not installed: download its package instead of paying
						String localCacheDir = checker.context.getCacheDir().getAbsolutePath() + "/temp.apk";
						checker.progressDialog = ContentHelper.showProgress(checker.context, null, checker.context.getString(R.string.check_installed_apps), false);
						new Thread(new ApkDownloadRunnable(checker, localCacheDir)).start();
						break;
					}
					// The package name comparison ignores case.
					if (((PackageInfo)localList.get(i)).packageName.equalsIgnoreCase("com.alipay.android.app")) {
						bool = true;
						break;
					}
				}
				if (bool) {
		        	new PayRequestTask(this.adapter.activity, this.adapter.activity.actionItem, this.adapter.context, ((PayItem)this.adapter.items.get(this.position)).type).execute();
				}
		        break;
			case 2:
		    	PaylistActivity.setProgressDialog(this.adapter.activity, ProgressDialog.show(this.adapter.activity, "", this.adapter.activity.getString(R.string.loading)));
	        	new PayRequestTask(this.adapter.activity, this.adapter.activity.actionItem, this.adapter.context, ((PayItem)this.adapter.items.get(this.position)).type).execute();
		}
    }
}
