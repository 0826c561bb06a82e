/*
 * Closes the dialog it is attached to; the payment task passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
	DismissListener(PayRequestTask paramPayRequestTask) {
		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
