package cn.raldevex.maimaibao.client1557291.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.raldevex.maimaibao.client1557291.MyApplication;
import cn.raldevex.maimaibao.client1557291.R;

import unnamed.ActionItem;
import unnamed.ActivityResultClickListener;
import unnamed.FinishActivityListener;

/**
 * Shows a server's status message (extra ReturnCode) over the calling screen, started for result
 * 60234. On a success (extra Status) its button hands the first action's UIControl back as the
 * result (1 close, 2 reload, 6, 7/8 home); otherwise the button opens that action (extra ActionItem)
 * and this screen passes the action's own result on when it comes back.
 */
public class AlertDialogActivity extends Activity
{
	private boolean resultMode;
	private int resultType;
	private ActionItem actionItem;

	/**
	 * These static accessors give ActivityResultClickListener the extras read in onCreate.
	 */
	public static boolean isResultMode(AlertDialogActivity activity)
	{
		return activity.resultMode;
	}

	public static int getResultType(AlertDialogActivity activity)
	{
		return activity.resultType;
	}

	public static ActionItem getActionItem(AlertDialogActivity activity)
	{
		return activity.actionItem;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.activityManager.addActivity(this);
		// When Status is absent it counts as false, so the button opens the action.
		resultMode = getIntent().getBooleanExtra("Status", false);
		// When UIControl is absent the result is 0.
		resultType = getIntent().getIntExtra("UIControl", 0);
		// This is null when no ActionItem extra was passed.
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// Cancelling only finishes, so the caller gets the default cancelled result.
		new AlertDialog.Builder(this).setIcon(R.drawable.misc01).setTitle(R.string.exit_title)
				.setMessage(getIntent().getStringExtra("ReturnCode"))
				.setPositiveButton(R.string.app_ok, new ActivityResultClickListener(this))
				.setOnCancelListener(new FinishActivityListener(this)).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The opened action's result code is passed on unchanged, and its data is dropped.
		setResult(resultCode);
		finish();
	}
}
