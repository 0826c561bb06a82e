/*
 * Shows one post's detail page. After construction, bind finds the widgets in the inflated layout,
 * builds a spinner dialog, hooks a scroll listener and queues the post's drawing on the handler.
 * Helper classes do the rest through the static accessors: they read the widgets and replace the
 * detail, adapters, store, page numbers, state and loading flag. loadIfIdle runs the load task on
 * a new thread, and postUpdate and showHtml queue drawing back on the handler. bind must run
 * before any widget getter returns a view.
 */
package cn.raldevex.maimaibao.client1557291.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.component.MyListView;
import cn.raldevex.maimaibao.client1557291.component.MyScrollView;

import java.util.ArrayList;

import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ActivityPauseListener;
import unnamed.ActivityResumeListener;
import unnamed.ContentShowResult;
import unnamed.DialogItemListener;
import unnamed.LinkClickSpan;
import unnamed.LoadDetailRunnable;
import unnamed.PostData;
import unnamed.PostScrollListener;
import unnamed.PostUiRunnable;
import unnamed.RefreshRunnable;
import unnamed.ResponseInfo;
import unnamed.TextPart;
import unnamed.WeiboListAdapter;

public class WeiboDetailPageView extends LinearLayout {

	/**
	 * The loaded detail. bind and showHtml read data.post from it, so detail, data and post must
	 * be non-null when either of them runs.
	 */
	private ContentShowResult detail;
	/**
	 * The item handed to bind, kept as given and read back only through getPendingWeibo.
	 */
	private ActionItem pendingWeibo;
	/**
	 * Taken from the detail's header item. It stays null, or keeps its previous value, whenever
	 * the header is null.
	 */
	private ActionItem weibo;
	private BaseActivity activity;
	private ImageView avatarView, pictureView, thumbView;
	private TextView dateView, nameView, commentView, repostView, likeView,
			contentView, sourceView, timeView, countView;
	private RelativeLayout headerPanel, bodyPanel, footerPanel, toolbarPanel;
	private MyListView listView;
	private MyScrollView scrollView;
	/**
	 * Starts as an empty ResponseInfo and is replaced only through setStore.
	 */
	private ResponseInfo store = new ResponseInfo();
	/**
	 * Both start at 2 and change only through setPageIndex and setPageSize.
	 */
	private int pageIndex = 2, pageSize = 2;
	/**
	 * Guards loadIfIdle and changes only through setLoading.
	 */
	private boolean loading = false;
	private WeiboListAdapter commentAdapter, repostAdapter;
	/**
	 * A no-argument Handler binds to the looper of the thread that constructs it, so work posted
	 * here runs on that thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Starts at 1; only getState and setState touch it.
	 */
	private byte state = 1;
	/**
	 * Both are built in field initializers with this view, so they exist before the constructor
	 * body runs and are created once per view.
	 */
	private Runnable loadTask = new LoadDetailRunnable(this),
			refreshTask = new RefreshRunnable(this);

	/**
	 * Created in bind; loadIfIdle shows it before starting the load thread.
	 */
	private ProgressDialog loadingDialog;

	/**
	 * Only inflates the layout; every widget field stays null until bind runs.
	 */
	public WeiboDetailPageView(Context context) {
		super(context);
		inflate(context, R.layout.page_detail_base, this);
	}

	/**
	 * Call this once after construction and before any widget getter or loadIfIdle. The detail is
	 * stored before its header is read, and the drawing is posted rather than run, so it happens
	 * after bind returns. One PostScrollListener serves both scroll changes and layout changes.
	 * Each call adds another resume listener and pause listener to the activity.
	 */
	public final void bind(BaseActivity activity, ActionItem weibo,
			ContentShowResult detail) {
		this.activity = activity;
		this.pendingWeibo = weibo;
		this.detail = detail;
		if (this.detail.data.post.header != null)
			this.weibo = this.detail.data.post.header.item;
		avatarView = (ImageView) findViewById(R.id.icon_avatar);
		nameView = (TextView) findViewById(R.id.text_username);
		headerPanel = (RelativeLayout) findViewById(R.id.panel_top);
		bodyPanel = (RelativeLayout) findViewById(R.id.panel_center);
		footerPanel = (RelativeLayout) findViewById(R.id.panel_bottom);
		timeView = (TextView) findViewById(R.id.text_time);
		pictureView = (ImageView) findViewById(R.id.pic_picture);
		toolbarPanel = (RelativeLayout) findViewById(R.id.panel_toolbar);
		sourceView = (TextView) findViewById(R.id.text_from1);
		contentView = (TextView) findViewById(R.id.text_content);
		thumbView = (ImageView) findViewById(R.id.pic_picture1);
		likeView = (TextView) findViewById(R.id.text_like_count);
		repostView = (TextView) findViewById(R.id.text_repost_count);
		commentView = (TextView) findViewById(R.id.text_comment_count);
		dateView = (TextView) findViewById(R.id.text_share_date);
		countView = (TextView) findViewById(R.id.stat_comment_count);
		listView = (MyListView) findViewById(R.id.mylist);
		listView.setDividerHeight(1);
		scrollView = (MyScrollView) findViewById(R.id.scrollView1);
		PostScrollListener pager = new PostScrollListener(this);
		scrollView.setOnScrollChangeListener(pager);
		scrollView.addOnLayoutChangeListener(pager);
		// The dialog uses the activity as its context and can be dismissed with back or with a tap
		// outside it.
		loadingDialog = new ProgressDialog(this.activity);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage(this.activity.getString(R.string.hint_loading));
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(true);
		postUpdateOnUi(this.activity, this.detail.data.post);
		this.activity.addResumeListener(new ActivityResumeListener(this));
		this.activity.addPauseListener(new ActivityPauseListener(this));
		scrollView.requestChildFocus(avatarView, null);
	}

	/**
	 * Drawing always goes through the handler, so callers on a background thread (showHtml) and on
	 * the UI thread (bind) both get their widget updates on the handler's thread.
	 */
	private void postUpdateOnUi(BaseActivity activity, final PostData data) {
		handler.post(new PostUiRunnable(this, data, activity));
	}

	/**
	 * Joins the parts into one text and spans each linked part by its running offsets. Example:
	 * parts of lengths 3, 5 and 4 with types 0, 1 and 2 give a 12-character text. A URLSpan over 3
	 * to 8 uses the part's own text, and a LinkClickSpan over 8 to 12 uses its target. Type 0 and
	 * unlisted types get no span but still move the offsets.
	 */
	public static void bindSpans(WeiboDetailPageView instance, ArrayList<TextPart> parts,
			TextView contentView) {
		// The whole text is built first because the spans need offsets into the final string.
		String str = "";
		for (int i = 0; i < parts.size(); i++) {
			str += parts.get(i).text;
		}
		SpannableString ss = new SpannableString(str);
		int p1 = 0, p2 = 0;
		for (int i = 0; i < parts.size(); i++) {
			TextPart currentPart = parts.get(i);
			p2 += currentPart.text.length();
			switch (currentPart.type) {
			case 0:
				break;
			case 1:
				ss.setSpan(new URLSpan(currentPart.text), p1, p2,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
			case 2:
			case 3:
				ss.setSpan(new LinkClickSpan(instance, currentPart.target), p1, p2,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
			}
			p1 = p2;
		}
		contentView.setText(ss);
		// Without LinkMovementMethod the spans are drawn, but taps on them are not delivered.
		contentView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Lists the callback's action titles, then a report entry only when noRefresh is false, then
	 * cancel. With two actions, noRefresh false gives four entries (action, action, report,
	 * cancel) and noRefresh true gives three (action, action, cancel).
	 */
	public final void showItemDialog(Context context, ActionCallback callback) {
		// Sized for the actions plus cancel; it is replaced below when the report entry is added.
		CharSequence[] choices = new CharSequence[callback.actions.size() + 1];
		for (int i = 0; i < callback.actions.size(); ++i) {
			choices[i] = callback.actions.get(i).title;
		}
		if (!callback.noRefresh) {
			choices = new CharSequence[callback.actions.size() + 2];
			for (int i = 0; i < callback.actions.size(); ++i) {
				choices[i] = callback.actions.get(i).title;
			}
			choices[choices.length - 2] = context
					.getString(R.string.action_report);
		}
		choices[choices.length - 1] = context
				.getString(R.string.action_cancel);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.action_select) + ":"
				+ callback.title);
		builder.setIcon(R.drawable.ic_launcher);
		// The listener receives the same array, so it sees the entries in this order.
		builder.setItems(choices, new DialogItemListener(this, callback,
				context, choices));
		// Any exception from creating or showing the dialog ends the call without a dialog.
		try {
			builder.create().show();
		} catch (Exception e) {
			return;
		}
	}

	/**
	 * Shows the spinner and runs loadTask on a new thread only while loading is false. The flag is
	 * not set here; it changes only through setLoading. The result is always false.
	 */
	public static boolean loadIfIdle(WeiboDetailPageView view, Context context) {
		if (!view.loading) {
			view.loadingDialog.show();
			(new Thread(view.loadTask)).start();
		}

		return false;
	}

	/**
	 * The static accessors from here down let helper classes read and replace this view's private
	 * state. Widget getters return null before bind, and each setter returns the value it stored.
	 */
	public static TextView getCountView(WeiboDetailPageView view) {
		return view.countView;
	}

	public static MyListView getListView(WeiboDetailPageView view) {
		return view.listView;
	}

	public static RelativeLayout getHeaderPanel(WeiboDetailPageView view) {
		return view.headerPanel;
	}

	public static RelativeLayout getBodyPanel(WeiboDetailPageView view) {
		return view.bodyPanel;
	}

	public static RelativeLayout getFooterPanel(WeiboDetailPageView view) {
		return view.footerPanel;
	}

	public static Runnable getRefreshTask(WeiboDetailPageView view) {
		return view.refreshTask;
	}

	public static byte setState(WeiboDetailPageView view, byte value) {
		return view.state = value;
	}

	public static int setPageIndex(WeiboDetailPageView view, int value) {
		view.pageIndex = value;
		return value;
	}

	public static ActionItem setWeibo(WeiboDetailPageView view, ActionItem value) {
		return view.weibo = value;
	}

	public static ContentShowResult getDetail(WeiboDetailPageView view) {
		return view.detail;
	}

	public static ContentShowResult setDetail(WeiboDetailPageView view,
			ContentShowResult value) {
		return view.detail = value;
	}

	public static ResponseInfo setStore(WeiboDetailPageView view,
			ResponseInfo value) {
		view.store = value;
		return value;
	}

	public static WeiboListAdapter setRepostAdapter(WeiboDetailPageView view,
			WeiboListAdapter value) {
		view.repostAdapter = value;
		return value;
	}

	public static void postUpdate(WeiboDetailPageView view, BaseActivity activity,
			PostData data) {
		view.postUpdateOnUi(activity, data);
	}

	/**
	 * Shows the post of a detail loaded again (called off the UI thread); html is that page's
	 * HTML, whose post part the page draws from the detail's PostData.
	 */
	public static void showHtml(WeiboDetailPageView view, BaseActivity activity, String html) {
		// Without a header the previous weibo is kept.
		if (view.detail.data.post.header != null)
			view.weibo = view.detail.data.post.header.item;
		// Posting through the handler moves the drawing off the calling thread.
		view.postUpdateOnUi(activity, view.detail.data.post);
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	public static WeiboListAdapter setCommentAdapter(WeiboDetailPageView view,
			WeiboListAdapter value) {
		view.commentAdapter = value;
		return value;
	}

	public static boolean setLoading(WeiboDetailPageView view, boolean value) {
		view.loading = value;
		return value;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static ActionItem getPendingWeibo(WeiboDetailPageView view) {
		return view.pendingWeibo;
	}

	public static Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static ProgressDialog getLoadingDialog(WeiboDetailPageView view) {
		return view.loadingDialog;
	}

	public static int setPageSize(WeiboDetailPageView view, int value) {
		view.pageSize = value;
		return value;
	}

	public static int getPageSize(WeiboDetailPageView view) {
		return view.pageSize;
	}

	public static Runnable getLoadTask(WeiboDetailPageView view) {
		return view.loadTask;
	}

	public static byte getState(WeiboDetailPageView view) {
		return view.state;
	}

	public static ActionItem getWeibo(WeiboDetailPageView view) {
		return view.weibo;
	}

	public static int getPageIndex(WeiboDetailPageView view) {
		return view.pageIndex;
	}

	public static ResponseInfo getStore(WeiboDetailPageView view) {
		return view.store;
	}

	public static WeiboListAdapter getCommentAdapter(WeiboDetailPageView view) {
		return view.commentAdapter;
	}

	public static WeiboListAdapter getRepostAdapter(WeiboDetailPageView view) {
		return view.repostAdapter;
	}

	public static ImageView getAvatarView(WeiboDetailPageView view) {
		return view.avatarView;
	}

	public static TextView getNameView(WeiboDetailPageView view) {
		return view.nameView;
	}

	public static TextView getTimeView(WeiboDetailPageView view) {
		return view.timeView;
	}

	public static ImageView getPictureView(WeiboDetailPageView view) {
		return view.pictureView;
	}

	public static RelativeLayout getToolbarPanel(WeiboDetailPageView view) {
		return view.toolbarPanel;
	}

	public static TextView getSourceView(WeiboDetailPageView view) {
		return view.sourceView;
	}

	public static TextView getContentView(WeiboDetailPageView view) {
		return view.contentView;
	}

	public static ImageView getThumbView(WeiboDetailPageView view) {
		return view.thumbView;
	}

	public static TextView getLikeView(WeiboDetailPageView view) {
		return view.likeView;
	}

	public static TextView getRepostView(WeiboDetailPageView view) {
		return view.repostView;
	}

	public static TextView getCommentView(WeiboDetailPageView view) {
		return view.commentView;
	}

	public static TextView getDateView(WeiboDetailPageView view) {
		return view.dateView;
	}
}
