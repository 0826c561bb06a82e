/*
 * Presents a two-entry payment list for the ActionItem passed in the launching intent, then
 * reports the payment outcome that a later activity returns. onCreate fills items with a send-pay
 * entry (code 1) and a member-pay entry (code 2), and hands the activity to PayItemAdapter.
 * onActivityResult turns the pay_result extra into a message dialog. The
 * content_statistics_channel string picks which analytics calls run in create, resume and pause.
 * Static accessors expose the progress dialog, pay task and handler to other classes.
 */
package cn.raldevex.maimaibao.client1557291;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ContentHelper;
import unnamed.PayItem;
import unnamed.PayItemAdapter;
import unnamed.PayResponse;
import unnamed.PaylistExitListener;
import unnamed.PaylistHandler;

public class PaylistActivity extends Activity {
	private ListView listView;

	/**
	 * Public, and filled in onCreate with two PayItems, send-pay first.
	 */
	public ArrayList items = new ArrayList();

	public ActionItem actionItem;

	private PayResponse payTask;

	private ProgressDialog progressDialog = null;

	/**
	 * PaylistHandler is built with this activity, so it exists as soon as the activity object
	 * does, before onCreate runs.
	 */
	private Handler handler = new PaylistHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MyApplication.activityManager.addActivity(this);
		if(getString(R.string.content_statistics_channel).equals("2")){
	        ContentHelper.onActivityCreate(this);
		}
		// Assumes the launching intent carries extras with a serializable ActionItem under the key
		// "ActionItem".
		actionItem = (ActionItem) getIntent().getExtras().getSerializable("ActionItem");

		setContentView(R.layout.paylist);

		listView = (ListView) findViewById(R.id.paylist_listview);

		PayItem sendPayItem = new PayItem(this, getString(R.string.paylist_sendpay), 1);
		items.add(sendPayItem);

		PayItem memberPayItem = new PayItem(this, getString(R.string.paylist_memberpay), 2);
		items.add(memberPayItem);
		
		listView.setAdapter(new PayItemAdapter(this, this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(getString(R.string.content_statistics_channel).equals("1")){
			NdAnalytics.onStartSession(this);
		}else if(getString(R.string.content_statistics_channel).equals("2")){
		    ContentHelper.onActivityResume(this);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(getString(R.string.content_statistics_channel).equals("1")){
			NdAnalytics.onStopSession(this);
		}else if(getString(R.string.content_statistics_channel).equals("2")){
		    ContentHelper.onActivityPause(this);
		}
	}

	/**
	 * The null check and the reset make repeated calls harmless, and exceptions from dismiss are
	 * printed, not thrown.
	 */
	public final void dismissProgressDialog() {
		try {
			if(progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Any exception from dismiss is caught and printed, so destruction carries on.
		try {
			progressDialog.dismiss();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results that carry data are shown. Matching ignores case, so "SUCCESS" or "Success"
		// both pick paylist_success; any other value leaves text empty and the dialog shows no
		// message.
		if(data != null) {
			String text = "";
			String str = data.getExtras().getString("pay_result");
			if(str.equalsIgnoreCase("success")) {
				text = getString(R.string.paylist_success);
			}
			else if(str.equalsIgnoreCase("fail")) {
				text = getString(R.string.paylist_fail);
			}
			else if(str.equalsIgnoreCase("cancel")) {
				text = getString(R.string.paylist_cancel);
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.paylist_message);
			builder.setMessage(text);
			builder.setInverseBackgroundForced(true);
			builder.setNegativeButton(R.string.systemdialog_ok, new PaylistExitListener(this));
			builder.create().show();
		}
	}

	public static ProgressDialog setProgressDialog(PaylistActivity activity, ProgressDialog progressDialog) {
		activity.progressDialog = progressDialog;
		return progressDialog;
	}

	public static PayResponse getPayTask(PaylistActivity activity) {
		return activity.payTask;
	}

	/**
	 * Setters return the value they store, so callers can use the call as an expression.
	 */
	public static PayResponse setPayTask(PaylistActivity activity, PayResponse payTask) {
		activity.payTask = payTask;
		return payTask;
	}

	public static Handler getHandler(PaylistActivity activity) {
		return activity.handler;
	}
}
