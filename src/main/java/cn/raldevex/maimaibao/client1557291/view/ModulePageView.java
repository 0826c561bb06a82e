package cn.raldevex.maimaibao.client1557291.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.component.ModulePageLayout;

import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.DynaPageResult;
import unnamed.ModuleContentUpdater;
import unnamed.ModuleDownloadListener;
import unnamed.ModuleItemClickListener;
import unnamed.ModuleLoadTask;
import unnamed.ModuleRefreshCallback;
import unnamed.ModuleReloadCallback;
import unnamed.ModuleWebViewClient;

/**
 * A module page (DynaPage): its HTML in a web view, or its blocks drawn natively by a
 * ModulePageLayout on the page's background; the activity's refresh and reload reach it through
 * ModuleRefreshCallback and ModuleReloadCallback.
 */
public class ModulePageView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem action;
    private DynaPageResult data;
    /**
     * Set true in bind before the first update is posted; showItemDialog clears it.
     */
    private boolean loading = false;
    /**
     * Handler() binds to the Looper of the thread that builds the view, so the view must be built
     * on the UI thread for posted updates to run there.
     */
    private Handler handler = new Handler();
    private ProgressDialog loadingDialog;
    private View panelView;
    private WebView webView;
    private ModulePageLayout renderer;
    /**
     * One Runnable for the view's life; every reload starts a new Thread on this same instance.
     */
    private Runnable loadTask = new ModuleLoadTask(this);

    public static BaseActivity getActivity(ModulePageView view) {
        return view.activity;
    }

    public static DynaPageResult getData(ModulePageView view) {
        return view.data;
    }

    public static DynaPageResult setData(ModulePageView view, DynaPageResult data) {
        view.data = data;
        return data;
    }

    public static boolean isLoading(ModulePageView view) {
        return view.loading;
    }

    public static boolean setLoading(ModulePageView view, boolean loading) {
        view.loading = loading;
        return loading;
    }

    public static Runnable getLoadTask(ModulePageView view) {
        return view.loadTask;
    }

    public static ProgressDialog getLoadingDialog(ModulePageView view) {
        return view.loadingDialog;
    }

    /** The UI-thread handler the load task posts to (a static, so View.getHandler() stays). */
    public static Handler getHandler(ModulePageView view) {
        return view.handler;
    }

    /**
     * The same handler as getHandler; errors and content updates share one queue.
     */
    public static Handler getErrorHandler(ModulePageView view) {
        return view.handler;
    }

    /** The DynaID of the page, for reloading it. */
    public static int getDynaId(ModulePageView view) {
        // Valid only after bind has set action.
        return view.action.modulePage;
    }

    /** The extra request parameters of the page, for reloading it. */
    public static String getActionParam(ModulePageView view) {
        return view.action.actionParam;
    }

    public static View getPanelView(ModulePageView view) {
        return view.panelView;
    }

    public static WebView getWebView(ModulePageView view) {
        return view.webView;
    }

    public static ModulePageLayout getRenderer(ModulePageView view) {
        return view.renderer;
    }

    /** Called on the load thread once the data is in: shows it on the UI thread. */
    public static void finishLoad(ModulePageView view) {
        view.handler.post(new ModuleContentUpdater(view));
    }

    /** Puts the page's title back in the activity's title bar. */
    public static void refresh(ModulePageView view) {
        view.activity.setTitleText(view.action.title, null);
    }

    /** Loads the page again from the server behind the loading dialog. */
    public static void reload(ModulePageView view) {
        // The dialog is shown on the caller's thread, so reload must be called on the UI thread.
        view.loadingDialog.show();
        new Thread(view.loadTask).start();
    }

    public ModulePageView(Context context) {
        super(context);
        inflate(context, R.layout.module_page, this);
    }

    public final void bind(BaseActivity callerActivity, ActionItem item, DynaPageResult page) {
        this.activity = callerActivity;
        this.action = item;
        this.data = page;
        this.panelView = findViewById(R.id.module_panel);
        this.renderer = (ModulePageLayout) findViewById(R.id.module_renderer);
        this.webView = (WebView) findViewById(R.id.module_web);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new ModuleWebViewClient(this));
        this.webView.setDownloadListener(new ModuleDownloadListener(this));
        // Back or a touch outside closes the dialog.
        this.loadingDialog = new ProgressDialog(this.activity);
        this.loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.loadingDialog.setMessage(this.activity.getString(R.string.loading_wait));
        this.loadingDialog.setCancelable(true);
        this.loadingDialog.setCanceledOnTouchOutside(true);
        this.activity.addListener(new ModuleRefreshCallback(this));
        this.activity.addListener(new ModuleReloadCallback(this));
        // The page came loaded with the intent (or the embedding loader); show it as a load would.
        this.loading = true;
        // Posted, not run, so the updater runs after bind has returned.
        this.handler.post(new ModuleContentUpdater(this));
    }

    /**
     * Shows a refused load's message with its actions, then (unless noRefresh) an entry that loads
     * the page again, then cancel.
     */
    public final void showItemDialog(Context context, ActionCallback callback) {
        // The load is over once its refusal is shown: flag cleared and spinner closed before the
        // dialog is built.
        this.loading = false;
        this.loadingDialog.dismiss();
        // One row per action, plus retry and cancel, or cancel only. With 3 actions: 5 rows, retry
        // at 3 and cancel at 4; with noRefresh, 4 rows and cancel at 3.
        CharSequence[] choices = new CharSequence[callback.actions.size() + (callback.noRefresh ? 1 : 2)];
        for (int i = 0; i < callback.actions.size(); i++) {
            choices[i] = callback.actions.get(i).title;
        }
        if (!callback.noRefresh) {
            choices[choices.length - 2] = context.getString(R.string.dialog_retry);
        }
        // Cancel is always the last row.
        choices[choices.length - 1] = context.getString(R.string.menu_cancel);
        // A failure while showing (the window is gone) is ignored.
        try {
            new AlertDialog.Builder(context).setTitle(callback.message).setIcon(R.drawable.ic_menu_dialog)
                    .setItems(choices, new ModuleItemClickListener(this, callback, context, choices)).show();
        } catch (Exception e) {
        }
    }
}
