package cn.raldevex.maimaibao.client1557291.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.BackClickListener;
import unnamed.CloseOptionsMenuListener;
import unnamed.ContentActionClickListener;
import unnamed.ContentChromeClient;
import unnamed.ContentDownloadListener;
import unnamed.ContentDragTouchListener;
import unnamed.ContentRefreshCallback;
import unnamed.ContentRefreshClickListener;
import unnamed.ContentShowLoader;
import unnamed.ContentShowPlaceholder;
import unnamed.ContentShowResult;
import unnamed.ContentTouchListener;
import unnamed.ContentWebViewClient;
import unnamed.DialogShowTask;
import unnamed.ItemDragTouchListener;
import unnamed.LoadDataRunnable;
import unnamed.NavigationEntry;
import unnamed.NightModeToggleListener;
import unnamed.NoOptimizeToggleListener;
import unnamed.OpenInBrowserListener;
import unnamed.ReloadCallback;
import unnamed.ContentShareClickListener;
import unnamed.ShowImageToggleListener;
import unnamed.TextSizeMenuListener;

/**
 * The content page: the server's HTML in a WebView with its own back history, a floating
 * back button and handle that can be dragged up and down (a tap on the handle swaps them for the
 * full toolbar), the options menu of the "htmlshow" settings and the status dialog.
 */
public class ContentShowView extends LinearLayout {
    /** Reloads the item from the server (a ContentShowLoader). */
    public Runnable loadTask = new ContentShowLoader(this);
    /** Shows the stored HTML in the WebView (a LoadDataRunnable). */
    public Runnable loadDataTask = new LoadDataRunnable(this);
    private BaseActivity activity;
    private ActionItem item;
    private ContentShowResult result;
    private Handler handler = new Handler();
    private WebView webView;
    private String content = "";
    /**
     * Navigation stack. bind pushes the item's own HTML as the bottom entry, and getUrl and goBack
     * peek at the top, so it must never be empty.
     */
    private Stack history = new Stack();
    private List visitedUrls = new ArrayList();
    private View hintView, floatLayer, floatBack, toolbar;
    private ImageView navButton, handle;
    private Menu menu;
    private AlertDialog textSizeDialog;
    private boolean webLink, dragging, moved;
    private float downX, moveX;
    private int touchY, reloadMode;

    public ContentShowView(Context context) {
        super(context);
        inflate(context, R.layout.web_page, this);
    }

    public final void bind(BaseActivity activity, ActionItem item, ContentShowResult result) {
        this.activity = activity;
        this.item = item;
        this.result = result;
        webView = (WebView) findViewById(R.id.page_webview);
        // Page scripts run, so the zhuievent bridge below is reachable from them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.setWebViewClient(new ContentWebViewClient(this, result));
        webView.setWebChromeClient(new ContentChromeClient(this, new WebChromeClient()));
        webView.setDownloadListener(new ContentDownloadListener(this));
        webView.setOnTouchListener(new ContentTouchListener(this, item));
        // Before Android 4.2 a page's script could reach any Java method through the bridge object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // On earlier versions no zhuievent object is added, so pages see none.
            webView.addJavascriptInterface(new ContentShowPlaceholder(this), "zhuievent");
        }
        hintView = findViewById(R.id.page_hint);
        floatLayer = findViewById(R.id.page_float_layer);
        floatBack = findViewById(R.id.page_float_back);
        navButton = (ImageView) findViewById(R.id.page_nav_icon);
        handle = (ImageView) findViewById(R.id.page_float_handle);
        toolbar = findViewById(R.id.page_toolbar);
        floatBack.setOnTouchListener(new ContentDragTouchListener(this));
        handle.setOnTouchListener(new ItemDragTouchListener(this, item));
        findViewById(R.id.page_tool_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.page_tool_refresh).setOnClickListener(new ContentRefreshClickListener(this));
        findViewById(R.id.page_tool_share).setOnClickListener(new ContentShareClickListener(this, item, result));
        findViewById(R.id.page_tool_collapse).setOnClickListener(new ContentActionClickListener(this));
        findViewById(R.id.page_tool_forward).setVisibility(View.GONE);
        // Display type 1 keeps the floating buttons shown from the start; the others show a hint
        // until the page is first touched.
        if (item.displayType == 1) {
            hintView.setVisibility(View.GONE);
            floatLayer.setVisibility(View.VISIBLE);
        }
        // The base entry has no URL and is shown inline. goBack returns to it by showing the
        // stored HTML again.
        history.push(new NavigationEntry("", true, false));
        activity.addListener(new ContentRefreshCallback(this));
        activity.addListener(new ReloadCallback(this));
        // Set before loadDataTask is posted; that task shows this content through getContent.
        content = result.content.html;
        activity.updateTopBar(result);
        handler.post(loadDataTask);
    }

    /** One step back in the page's own history; the first entry is the item's HTML. */
    public final void goBack() {
        // Cleared on every step back; only a later setWebLink sets it again.
        webLink = false;
        // Needs at least two entries. With only the base entry left, pop empties the stack and
        // peek throws EmptyStackException.
        history.pop();
        NavigationEntry entry = (NavigationEntry) history.peek();
        if (entry.inline) {
            handler.post(loadDataTask);
        } else {
            webView.loadUrl(entry.url);
        }
        // After the step, one entry left shows wv_back, and two or more show wv_back2.
        navButton.setImageResource(history.size() > 1 ? R.drawable.wv_back2 : R.drawable.wv_back);
    }

    /** Loads the item again from the server, bypassing the cache. */
    public final void refresh() {
        // Set before the thread starts, so the loader reads 1.
        reloadMode = 1;
        new Thread(loadTask).start();
    }

    /** Swaps the full toolbar back for the floating buttons. */
    public final void toggleMode() {
        toolbar.setVisibility(View.GONE);
        floatBack.setVisibility(View.VISIBLE);
        handle.setVisibility(View.VISIBLE);
    }

    /** Closes the text size dialog once a size is picked. */
    public final void hideMenu() {
        // textSizeDialog is set only through setTextSizeDialog; before that this throws
        // NullPointerException.
        textSizeDialog.dismiss();
    }

    public final void setMenuEnabled(boolean enabled) {
        // All six menu items sit in group 0. configureMenu must have run first, since menu is null
        // before.
        menu.setGroupEnabled(0, enabled);
    }

    /**
     * Status dialog of a failed load (may be called off the UI thread): the status actions, then
     * a reload row unless noRefresh, then cancel.
     */
    public final void showItemDialog(Context context, ActionCallback status) {
        // Same row layout as the commodity page: actions, optional refresh, then cancel last.
        CharSequence[] rows = new CharSequence[status.actions.size() + (status.noRefresh ? 1 : 2)];
        for (int i = 0; i < status.actions.size(); i++) {
            rows[i] = status.actions.get(i).title;
        }
        if (!status.noRefresh) {
            rows[rows.length - 2] = context.getString(R.string.desc_refresh);
        }
        rows[rows.length - 1] = context.getString(R.string.action_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(R.drawable.app_icon)
                .setTitle(status.message.equals("") ? status.title : status.message)
                .setItems(rows, new ActionItemClickListener(this, status, context, rows));
        handler.post(new DialogShowTask(this, builder));
    }

    /** Fills the options menu; the titles name what a click will switch to. */
    public static void configureMenu(ContentShowView view, Menu menu) {
        // The defaults match getContent's: NightMode false, ShowImg 1, and NoOptimize 0.
        SharedPreferences prefs = view.activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        view.menu = menu;
        // Cleared first, so repeated calls do not add duplicate items.
        menu.clear();
        menu.add(0, 1, 1, prefs.getBoolean("NightMode", false) ? R.string.contentpage_nightmode_off : R.string.contentpage_nightmode_on)
                .setOnMenuItemClickListener(new NightModeToggleListener(view));
        menu.add(0, 2, 2, prefs.getInt("NoOptimize", 0) == 0 ? R.string.contentpage_noOptimize : R.string.contentpage_Optimize)
                .setOnMenuItemClickListener(new NoOptimizeToggleListener(view));
        menu.add(0, 3, 3, prefs.getInt("ShowImg", 1) == 0 ? R.string.contentpage_show_image : R.string.contentpage_close_image)
                .setOnMenuItemClickListener(new ShowImageToggleListener(view));
        menu.add(0, 4, 4, R.string.content_textsize_title).setOnMenuItemClickListener(new TextSizeMenuListener(view));
        menu.add(0, 5, 5, R.string.contentpage_open_browser).setOnMenuItemClickListener(new OpenInBrowserListener(view));
        menu.add(0, 6, 6, R.string.close).setOnMenuItemClickListener(new CloseOptionsMenuListener(view));
    }

    public static BaseActivity getActivity(ContentShowView view) {
        return view.activity;
    }

    public static ActionItem getItem(ContentShowView view) {
        return view.item;
    }

    /** The item's source; the options menu is enabled only when it is not "". */
    public static String getContentUrl(ContentShowView view) {
        return view.item.sourceId;
    }

    /** The web page shown, or the item's source when it is a web address; else null. */
    public static String getUrl(ContentShowView view) {
        NavigationEntry entry = (NavigationEntry) view.history.peek();
        if (entry.webLink) {
            return entry.url;
        }
        // "https" also passes the "http" check. sourceId must not be null.
        return view.item.sourceId.startsWith("http") ? view.item.sourceId : null;
    }

    /**
     * The stored HTML with the "htmlshow" settings applied: text size, night colours and hidden
     * images.
     */
    public static String getContent(ContentShowView view) {
        SharedPreferences prefs = view.activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        // The stored size is a style resource id. Large gives 22 px, Medium 18 px, and anything
        // else, including the Small default, 15 px.
        int size = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
        String css = "body{font-size:" + (size == android.R.style.TextAppearance_Large ? 22
                : size == android.R.style.TextAppearance_Medium ? 18 : 15) + "px;}";
        if (prefs.getBoolean("NightMode", false)) {
            css += "body{background:#1c1c1c;color:#a8a8a8;}a{color:#6d9fd6;}";
        }
        // ShowImg defaults to 1 (shown); only 0 hides images.
        if (prefs.getInt("ShowImg", 1) == 0) {
            css += "img{display:none;}";
        }
        // The style block goes before the HTML, for example "<style>body{font-size:15px;}</style>"
        // followed by the content.
        return "<style>" + css + "</style>" + view.content;
    }

    public static String setContent(ContentShowView view, String content) {
        return view.content = content;
    }

    public static void setPageTitle(ContentShowView view, String title) {
        view.activity.setTitleText(title, null);
    }

    public static WebView getWebView(ContentShowView view) {
        return view.webView;
    }

    public static Handler getUiHandler(ContentShowView view) {
        return view.handler;
    }

    public static Stack getHistory(ContentShowView view) {
        return view.history;
    }

    public static List getVisitedUrls(ContentShowView view) {
        return view.visitedUrls;
    }

    public static ImageView getNavButton(ContentShowView view) {
        return view.navButton;
    }

    public static boolean isWebLink(ContentShowView view) {
        return view.webLink;
    }

    public static boolean setWebLink(ContentShowView view, boolean webLink) {
        return view.webLink = webLink;
    }

    /** What the activity's top bar shows for this page. */
    public static ContentShowResult getTopBar(ContentShowView view) {
        return view.result;
    }

    /** 1 makes the next load ask the server afresh; the loader sets it back to 0. */
    public static int setReloadMode(ContentShowView view, int mode) {
        return view.reloadMode = mode;
    }

    public static int getReloadMode(ContentShowView view) {
        return view.reloadMode;
    }

    public static AlertDialog setTextSizeDialog(ContentShowView view, AlertDialog dialog) {
        return view.textSizeDialog = dialog;
    }

    public static View getHintView(ContentShowView view) {
        return view.hintView;
    }

    public static View getTopPanel(ContentShowView view) {
        return view.floatLayer;
    }

    /** The floating back button's panel. */
    public static View getContentPanel(ContentShowView view) {
        return view.floatBack;
    }

    /** The floating handle that moves with the back panel. */
    public static View getSecondaryView(ContentShowView view) {
        return view.handle;
    }

    public static View getToolbar(ContentShowView view) {
        return view.toolbar;
    }

    public static float getDownX(ContentShowView view) {
        return view.downX;
    }

    public static float setDownX(ContentShowView view, float x) {
        return view.downX = x;
    }

    public static float getMoveX(ContentShowView view) {
        return view.moveX;
    }

    public static float setMoveX(ContentShowView view, float x) {
        return view.moveX = x;
    }

    public static int getTouchY(ContentShowView view) {
        return view.touchY;
    }

    public static int setTouchY(ContentShowView view, int y) {
        return view.touchY = y;
    }

    /** The lowest bottom the floating buttons may be dragged to. */
    public static int getMaxBottom(ContentShowView view) {
        // In pixels, and 0 until the layer has been laid out.
        return view.floatLayer.getHeight();
    }

    /** Whether a finger is down on a floating button. */
    public static boolean isDraggable(ContentShowView view) {
        return view.dragging;
    }

    public static boolean setDragging(ContentShowView view, boolean dragging) {
        return view.dragging = dragging;
    }

    /** Whether the floating buttons moved since the finger went down (then a release is no tap). */
    public static boolean wasMoved(ContentShowView view) {
        return view.moved;
    }

    public static boolean setMoved(ContentShowView view, boolean moved) {
        return view.moved = moved;
    }
}
