/*
 * Fetches a payment order from the server off the main thread, then starts the payment flow that
 * matches the pay type on the main thread. The response is kept on the activity through
 * setPayTask, and onPostExecute reads it back from there rather than from the task's own fields. A
 * null stored response marks a failed request, and that picks the error text the user sees.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.raldevex.maimaibao.client1557291.PaylistActivity;
import cn.raldevex.maimaibao.client1557291.R;

public final class PayRequestTask extends AsyncTask {
	final PaylistActivity activity;
	private ActionItem actionItem;
	private Context context;
	private int payType;

	public PayRequestTask(PaylistActivity activity, ActionItem actionItem, Context context, int payType) {
	    super();
		this.activity = activity;
	    this.actionItem = actionItem;
	    this.context = context;
	    this.payType = payType;
	}
	
	@Override
    protected final Boolean doInBackground(Object... params) {
	    return requestPay();
    }
	
	@Override
    protected final void onPostExecute(Object resultObject) {
		Boolean result = (Boolean) resultObject;
	    if (result) {
	    	try {
	    		switch (payType) {
	    			// Type 1 hands the response's context string and the activity's handler to
	    			// PaySubmitter. A true return swaps the current loading dialog for a fresh one
	    			// while the payment runs.
	    			case 1:
	    				PaySubmitter localPaySubmitter = new PaySubmitter();
	    				String params = PaylistActivity.getPayTask(activity).context;
	            		if (localPaySubmitter.startPay(params, PaylistActivity.getHandler(activity), 1, activity)) {
	            			activity.dismissProgressDialog();
	                        PaylistActivity.setProgressDialog(activity, ContentHelper.showProgress(activity, null, activity.getString(R.string.loading), false));
	            		}
	            		break;
	    			// Type 2 closes the loading dialog first, then passes the response's context
	    			// string to PayChecker with "00". Any nonzero result opens a dialog whose OK
	    			// button calls RetryPayListener and whose cancel button dismisses it.
	    			case 2:
	    				activity.dismissProgressDialog();
	                    String url = PaylistActivity.getPayTask(activity).context;
	                    int checkResult = PayChecker.startPay(activity, null, null, url, "00");
	                    if (checkResult != 0) {
	                    	AlertDialog.Builder localBuilder = new AlertDialog.Builder(activity);
	                        localBuilder.setIcon(R.drawable.ic_launcher).setTitle(R.string.app_name).setMessage(R.string.confirm_pay_incomplete)
	                        	.setPositiveButton(R.string.okay, new RetryPayListener(this)).setNegativeButton(R.string.cancel, new DismissListener(this));
	                        localBuilder.create().show();
	                    }
	                    break;
	                default:
	                	break;
	            }
	    	} catch (Exception e) {
	    		// Any exception while starting either payment flow shows the network error toast.
	    		Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
	    	}
	    } else {
	    	// No order: the loading dialog goes, and the server's refusal or the network error shows.
	    	activity.dismissProgressDialog();
	    	PayResponse answer = PaylistActivity.getPayTask(activity);
	    	// A stored response means the server refused, so its status message is shown; null
	    	// means the request threw.
	    	Toast.makeText(activity, answer != null ? answer.status.message : activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
	    }
	    super.onPostExecute(result);
    }
	
	private Boolean requestPay() {
	    try {
	    	// The query carries ActionID, SourceID, ZID followed directly by the raw actionParam
	    	// string, then PayType, UIControl and the common parameters. A negative cacheTime
	    	// makes the cache flag false.
	    	PaylistActivity.setPayTask(this.activity, new PayResponse(
	    		HttpClient.request(this.context, AppConfig.getBaseUrl(this.context, this.actionItem.domain) + "/pay/PayGet." + AppConfig.EXTENSION + "?ActionID=" + actionItem.actionId + "&SourceID=" + actionItem.sourceId + "&ZID=" + actionItem.zid + actionItem.actionParam + "&PayType=" + payType + "&UIControl=" + actionItem.uiControl + AppConfig.getCommonParams(context), actionItem.cacheTime, actionItem.cacheTime >= 0, false)
	    	));
	        return PaylistActivity.getPayTask(this.activity).status.success;
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	// Clearing the stored response lets onPostExecute tell a failed request apart from a
	    	// refusal.
	    	PaylistActivity.setPayTask(this.activity, null);
	    }
	    return false;
	}
}
