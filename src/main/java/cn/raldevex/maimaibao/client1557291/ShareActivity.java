/*
 * Offers share targets in a grid and keeps the content to share, which it takes from the launching
 * intent. onCreate builds the item list, attaches ShareItemAdapter and ShareItemClickListener, and
 * reads the title, image URL, description and ActionItem extras. Static accessors let other
 * classes read that content and track the sharing flag, share task, progress dialog and handler. A
 * touch release that no view consumes closes the screen.
 */
package cn.raldevex.maimaibao.client1557291;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.EmptyDialogListener;
import unnamed.ShareItem;
import unnamed.ShareItemAdapter;
import unnamed.ShareItemClickListener;

public class ShareActivity extends Activity {
	
	private GridView gridView;

	private List items;

	/**
	 * Starts false, and is read and changed only through isSharing and setSharing.
	 */
	private boolean sharing = false;

	private ActionItem actionItem;

	private String title;

	private String description;

	private String imageUrl;

	private ActionGroup shareTask;

	private ProgressDialog progressDialog;

	/**
	 * Created with the activity on the thread that constructs it, so work posted to it runs on
	 * that thread.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MyApplication.activityManager.addActivity(this);
		
		setContentView(R.layout.share);
		gridView = (GridView) findViewById(R.id.MyGridView);

		items = new ArrayList();

		// The Weibo and message targets (codes 1 and 2) need a token, while email and link (codes
		// 3 and 4) always appear, so the grid shows either two or four items.
		if(MyApplication.accessToken != null) {
			items.add(new ShareItem(this, R.drawable.page_relation_weibo, getString(R.string.share_weibo), 1));
			items.add(new ShareItem(this, R.drawable.page_relation_msg, getString(R.string.share_sendmsg), 2));
		}

		items.add(new ShareItem(this, R.drawable.page_relation_email, getString(R.string.share_sendemail), 3));
		items.add(new ShareItem(this, R.drawable.page_relation_link, getString(R.string.share_copyhyperlink), 4));

		gridView.setAdapter(new ShareItemAdapter(this, this, items));

		gridView.setOnItemClickListener(new ShareItemClickListener(this));

		Bundle extras = getIntent().getExtras();
		// Missing keys become empty strings rather than null.
		title = extras.containsKey("Title") ? extras.getString("Title") : "";
		imageUrl = extras.containsKey("ImageURL") ? extras.getString("ImageURL") : "";
		description = extras.containsKey("Description") ? extras.getString("Description") : "";
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Finishes on release and reports every touch as handled.
		if(event.getAction() == MotionEvent.ACTION_UP) {
			finish();
		}
		return true;
	}

	/**
	 * Builds the dialog on the given context; the activity is only handed to the confirm button's
	 * listener.
	 */
	public static void showErrorDialog(ShareActivity activity, Context context, String error) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(R.drawable.ui_topbar_icon);
		builder.setTitle(R.string.systemdialog_attention);
		builder.setMessage(error);
		builder.setNegativeButton(R.string.systemdialog_confirm, new EmptyDialogListener(activity));
		builder.show();
	}

	/**
	 * Setters return the value they store, so the call can stand as an expression.
	 */
	public static boolean setSharing(ShareActivity activity, boolean sharing) {
		activity.sharing = sharing;
		return sharing;
	}

	public static ProgressDialog getProgressDialog(ShareActivity activity) {
		return activity.progressDialog;
	}

	public static ProgressDialog setProgressDialog(ShareActivity activity, ProgressDialog progressDialog) {
		activity.progressDialog = progressDialog;
		return progressDialog;
	}

	public static boolean isSharing(ShareActivity activity) {
		return activity.sharing;
	}

	public static ActionItem getActionItem(ShareActivity activity) {
		return activity.actionItem;
	}

	public static String getTitle(ShareActivity activity) {
		return activity.title;
	}

	public static String getImageUrl(ShareActivity activity) {
		return activity.imageUrl;
	}

	public static String getDescription(ShareActivity activity) {
		return activity.description;
	}

	public static ActionGroup getShareTask(ShareActivity activity) {
		return activity.shareTask;
	}

	public static ActionGroup setShareTask(ShareActivity activity, ActionGroup shareTask) {
		activity.shareTask = shareTask;
		return shareTask;
	}

	public static Handler getHandler(ShareActivity activity) {
		return activity.handler;
	}

	/**
	 * Returns the list built in onCreate itself, not a copy.
	 */
	public static List getItems(ShareActivity activity) {
		return activity.items;
	}
}
