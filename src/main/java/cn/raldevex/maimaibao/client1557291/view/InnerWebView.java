package cn.raldevex.maimaibao.client1557291.view;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.R;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.FileChooserClient;
import unnamed.FileChooserResultListener;
import unnamed.InnerWebTouchListener;
import unnamed.InnerWebViewClient;
import unnamed.InnerWebViewHelper;
import unnamed.BottomBarDragTouchListener;
import unnamed.WebBackClickListener;
import unnamed.WebChromeAlertClient;
import unnamed.WebDownloadListener;
import unnamed.WebRefreshCallback;
import unnamed.WebViewDragTouchListener;
import unnamed.WebViewForwardListener;
import unnamed.WebViewReloadListener;

/**
 * The in-app web page ("innerurl:" links, list items whose source is a URL): the page in a
 * WebView with the floating back button and handle of the content page, the full toolbar (back,
 * forward, reload) and a file chooser for upload fields.
 */
public class InnerWebView extends LinearLayout {
    /** Where the last touch on the page went down and moved to. */
    public float startX, endX;
    private BaseActivity activity;
    private View contentView, loadingView, pageView, toolbarView, bottomBar, expandedView;
    private WebView webView;
    private ImageView navIcon;
    private String title;
    /**
     * Raw stack; pushed by the web client, read back by the back button.
     */
    private Stack history = new Stack();
    private ValueCallback<Uri> fileCallback;
    /**
     * dragging is true while a finger is down on a floating button; moved is kept beside it for
     * the touch listeners.
     */
    private boolean dragging, moved;
    private int dragStartY;

    public InnerWebView(Context context) {
        super(context);
        // Inflated into this view itself, so the findViewById calls in bind find the layout's
        // children.
        inflate(context, R.layout.web_page, this);
    }

    /**
     * Call once, right after construction: every getter below returns null until bind has run.
     * Clients and listeners are all set before loadUrl so the first page's events reach them.
     */
    public final void bind(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        title = item.title;
        contentView = findViewById(R.id.page_root);
        loadingView = findViewById(R.id.page_hint);
        pageView = findViewById(R.id.page_float_layer);
        // Field names differ from the ids: toolbarView is page_float_back, bottomBar is
        // page_float_handle and expandedView is page_toolbar.
        toolbarView = findViewById(R.id.page_float_back);
        bottomBar = findViewById(R.id.page_float_handle);
        expandedView = findViewById(R.id.page_toolbar);
        navIcon = (ImageView) findViewById(R.id.page_nav_icon);
        webView = (WebView) findViewById(R.id.page_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        // InnerWebViewClient syncs cookies after every page.
        CookieSyncManager.createInstance(activity);
        // Set after createInstance, since CookieSyncManager.getInstance() throws until an instance
        // exists.
        webView.setWebViewClient(new InnerWebViewClient(this));
        webView.setWebChromeClient(new WebChromeAlertClient(this, new FileChooserClient(this)));
        webView.setDownloadListener(new WebDownloadListener(this));
        webView.setOnTouchListener(new InnerWebTouchListener(this, item));
        // Before Android 4.2 a page's script could reach any Java method through the bridge object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // On older versions nothing is registered, so a page's calls to "zhuievent" find no
            // object there.
            webView.addJavascriptInterface(new InnerWebViewHelper(this), "zhuievent");
        }
        toolbarView.setOnTouchListener(new WebViewDragTouchListener(this));
        bottomBar.setOnTouchListener(new BottomBarDragTouchListener(this, item));
        findViewById(R.id.page_tool_back).setOnClickListener(new WebBackClickListener(this));
        findViewById(R.id.page_tool_forward).setOnClickListener(new WebViewForwardListener(this));
        findViewById(R.id.page_tool_refresh).setOnClickListener(new WebViewReloadListener(this));
        // This page has no share or collapse button.
        findViewById(R.id.page_tool_share).setVisibility(View.GONE);
        findViewById(R.id.page_tool_collapse).setVisibility(View.GONE);
        // displayType 1 hides the loading hint and shows the floating layer at once; other values
        // keep the layout's own visibility.
        if (item.displayType == 1) {
            loadingView.setVisibility(View.GONE);
            pageView.setVisibility(View.VISIBLE);
        }
        // Registered on every bind; binding twice adds both callbacks twice.
        activity.addListener(new WebRefreshCallback(this));
        activity.addResultCallback(new FileChooserResultListener(this));
        activity.setTitleText(title, null);
        // For this page sourceId holds the URL itself.
        webView.loadUrl(item.sourceId);
    }

    public static BaseActivity getActivity(InnerWebView view) {
        return view.activity;
    }

    public static WebView getWebView(InnerWebView view) {
        return view.webView;
    }

    /** The page's root, which the web client posts its UI work to. */
    public static View getContentView(InnerWebView view) {
        return view.contentView;
    }

    public static String getTitle(InnerWebView view) {
        return view.title;
    }

    public static String setTitle(InnerWebView view, String title) {
        return view.title = title;
    }

    /** The pages visited, pushed by InnerWebViewClient. */
    public static Stack getHistory(InnerWebView view) {
        return view.history;
    }

    /** The floating back button's image. */
    public static ImageView getNavIcon(InnerWebView view) {
        return view.navIcon;
    }

    public static View getLoadingView(InnerWebView view) {
        return view.loadingView;
    }

    public static View getPageView(InnerWebView view) {
        return view.pageView;
    }

    /** The floating back button's panel. */
    public static View getToolbarView(InnerWebView view) {
        return view.toolbarView;
    }

    /** The floating handle that moves with the back panel. */
    public static View getBottomBar(InnerWebView view) {
        return view.bottomBar;
    }

    /** The full toolbar a tap on the handle opens. */
    public static View getExpandedView(InnerWebView view) {
        return view.expandedView;
    }

    public static int getDragStartY(InnerWebView view) {
        return view.dragStartY;
    }

    /**
     * Returns the value stored, as all the setters here do.
     */
    public static int setStartY(InnerWebView view, int y) {
        return view.dragStartY = y;
    }

    /** The lowest bottom the floating buttons may be dragged to. */
    public static int getMaxBottom(InnerWebView view) {
        // 0 until the layer has been laid out.
        return view.pageView.getHeight();
    }

    /** Whether a finger is down on a floating button. */
    public static boolean isDragEnabled(InnerWebView view) {
        return view.dragging;
    }

    public static boolean setDragging(InnerWebView view, boolean dragging) {
        return view.dragging = dragging;
    }

    public static boolean wasMoved(InnerWebView view) {
        return view.moved;
    }

    public static boolean setMoved(InnerWebView view, boolean moved) {
        return view.moved = moved;
    }

    /** The upload field waiting for the file chooser (request code 1), or null. */
    public static ValueCallback<Uri> getFileCallback(InnerWebView view) {
        return view.fileCallback;
    }

    public static ValueCallback<Uri> setFileCallback(InnerWebView view, ValueCallback<Uri> callback) {
        return view.fileCallback = callback;
    }
}
