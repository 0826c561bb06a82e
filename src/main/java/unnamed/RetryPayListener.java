/*
 * On the retry button of the incomplete-payment dialog, asks PayChecker to retry the payment for
 * the task's activity.
 */
package unnamed;

import android.content.DialogInterface;

final class RetryPayListener implements DialogInterface.OnClickListener {
	private PayRequestTask task;
	
	RetryPayListener(PayRequestTask paramPayRequestTask) {
		task = paramPayRequestTask;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		PayChecker.retryPay(task.activity);
	}
}
