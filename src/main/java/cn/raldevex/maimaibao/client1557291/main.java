package cn.raldevex.maimaibao.client1557291;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.raldevex.maimaibao.client1557291.view.ModulePageView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.HomeActionGroup;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.CancelDialogListener;
import unnamed.ContentHelper;
import unnamed.ClearRunnableTouchListener;
import unnamed.MainDownloadPromptListener;
import unnamed.DynaPageResult;
import unnamed.ExitDialogClickListener;
import unnamed.FadeOutRunnable;
import unnamed.FocusOnTouchListener;
import unnamed.HideBannerRunnable;
import unnamed.ImageLoader;
import unnamed.ItemListAdapter;
import unnamed.LoadingController;
import unnamed.LocationTimeoutRunnable;
import unnamed.MainChromeClient;
import unnamed.MainItemClickListener;
import unnamed.MainLocationListener;
import unnamed.MainWebViewClient;
import unnamed.PushServiceStarter;
import unnamed.RegisterTask;
import unnamed.ZidItemsResult;

/**
 * The launcher: the home screen. It registers the device when no login is stored, starts the
 * polling or push service, waits a moment for a location, then loads the home (LoadingController)
 * under a start screen: its items in the grid (the last cell opens the options), its groups in the
 * list, its module page (blocks, or HTML in the web view) and its banner. RELOAD loads it again; a
 * push notice's extras open the item they name. The back key asks before the app exits.
 */
public class main extends BaseActivity {
    public static boolean registered;
    /** The push service's device token. */
    public static String tsid = "";
    /** The home has been shown once. */
    private static boolean loaded;
    public ImageLoader iconLoader;
    private boolean loading;
    private ZidItemsResult content;
    private LoadingController loader;
    private Handler handler = new Handler();
    private View banner;
    private Runnable hideBanner;
    private boolean iconLoaded;
    /**
     * The count is one: the banner icon load ends only once.
     */
    private CountDownLatch iconLatch = new CountDownLatch(1);
    private View splash;
    private Handler splashHandler = new Handler();
    private Runnable hideSplash;
    private LinearLayout moduleView;
    private ModuleManager moduleManager = new ModuleManager();
    private GridView grid;
    private ListView groupList;
    private WebView webView;
    private Location location;
    private LocationManager locationManager;
    private MainLocationListener locationListener;

    /** Shows the home's module page: HTML in the home's web view, blocks in a ModulePageView. */
    public final class ModuleManager {
        /** true when the page is shown now; an HTML page is shown once the web view has loaded it. */
        public boolean addModulePage(DynaPageResult page) {
            // An empty html means the page is built from blocks.
            if (!page.html.equals("")) {
                // The base URL makes relative links and resources in the HTML resolve against the
                // app's server.
                webView.loadDataWithBaseURL(AppConfig.getBaseUrl(main.this, ""), page.html, "text/html", "utf-8", null);
                return false;
            }
            ActionItem item = new ActionItem();
            // This reads content, so it may only run once the home has been loaded.
            item.modulePage = content.dynaId;
            item.title = getString(R.string.app_name);
            ModulePageView view = new ModulePageView(main.this);
            view.bind(main.this, item, page);
            moduleView.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return true;
        }
    }

    /** The app's settings file "settings": the push token, whether it was sent, the notice read. */
    public static final class Prefs {
        private SharedPreferences prefs;

        Prefs(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public boolean getBoolean(String key) {
            return prefs.getBoolean(key, false);
        }

        /** "" when unset. */
        public String getString(String key) {
            return prefs.getString(key, "");
        }

        public void putString(String key, String value) {
            // commit writes synchronously before returning.
            prefs.edit().putString(key, value).commit();
        }

        public void putBoolean(String key, boolean value) {
            prefs.edit().putBoolean(key, value).commit();
        }

        /** Stores the value as its text. */
        public void put(String key, Object value) {
            putString(key, String.valueOf(value));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The home screen has no title bar.
        findViewById(R.id.base_title_bar).setVisibility(View.GONE);
        contentLayout.addView(getLayoutInflater().inflate(R.layout.main, contentLayout, false));
        iconLoader = new ImageLoader(this);
        loader = new LoadingController(this);
        banner = findViewById(R.id.main_banner);
        hideBanner = new HideBannerRunnable(this);
        splash = findViewById(R.id.main_overlay);
        hideSplash = new FadeOutRunnable(this);
        splash.setOnTouchListener(new ClearRunnableTouchListener(this));
        // The start screen is hidden 3 s after creation unless its touch listener intervenes.
        splashHandler.postDelayed(hideSplash, 3000);
        moduleView = (LinearLayout) findViewById(R.id.main_module);
        grid = (GridView) findViewById(R.id.main_bottom_bar);
        groupList = (ListView) findViewById(R.id.main_groups);
        groupList.setOnItemClickListener(new MainItemClickListener(this));
        // CookieSyncManager must exist before the web view's cookies are synced.
        CookieSyncManager.createInstance(this);
        webView = (WebView) findViewById(R.id.main_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(true);
        webView.setWebViewClient(new MainWebViewClient(this));
        webView.setWebChromeClient(new MainChromeClient(this, new WebChromeClient()));
        webView.setDownloadListener(new MainDownloadPromptListener(this));
        webView.setOnTouchListener(new FocusOnTouchListener(this));
        // An empty stored login means the device registers first, and the push service starts
        // after registering. Otherwise it starts at once.
        AppConfig.loginString = getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "");
        if (AppConfig.loginString.equals("")) {
            new RegisterTask(this).execute();
        } else {
            new Thread(new PushServiceStarter(this)).start();
        }
        startLocation();
    }

    // Content loads on the first fix (MainLocationListener) or after 3 s without one.
    private void startLocation() {
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        locationListener = new MainLocationListener(this);
        try {
            for (String provider : locationManager.getProviders(true)) {
                // Updates come at most once a minute and 100 m apart, from every enabled provider.
                locationManager.requestLocationUpdates(provider, 60000, 100, locationListener);
            }
        } catch (SecurityException e) {
            ContentHelper.logDebug("GPS", e.getMessage());
        }
        // The timeout is posted even when no provider exists.
        handler.postDelayed(new LocationTimeoutRunnable(this), 3000);
    }

    private void startLoading() {
        // The flag is set before the thread starts, so a reload in between is ignored.
        loading = true;
        new Thread(loader).start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent lets the loader read the new intent's extras.
        setIntent(intent);
        if (intent.getBooleanExtra("RELOAD", false)) {
            reload();
        } else if (content != null && (intent.getIntExtra("SCID", 0) > 0 || intent.getIntExtra("ZhuiID", 0) > 0)) {
            // The home is there: the loader only opens what the notice names.
            new Thread(loader).start();
        }
    }

    /** Loads the home again from the server. */
    @Override
    protected void reload() {
        // A reload during a load is dropped, not queued.
        if (loading) {
            return;
        }
        // content is cleared first, so a notice arriving now does not take the notice-only path.
        content = null;
        moduleView.removeAllViews();
        findViewById(R.id.main_loading_panel).setVisibility(View.VISIBLE);
        findViewById(R.id.main_loading_progress).setVisibility(View.VISIBLE);
        startLoading();
    }

    /** Before the home is shown back closes the app; after, it asks first. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Until the home has been shown, back works as usual.
        if (keyCode != KeyEvent.KEYCODE_BACK || !loaded) {
            return super.onKeyDown(keyCode, event);
        }
        new AlertDialog.Builder(this).setIcon(R.drawable.misc01).setTitle(R.string.exit_title).setMessage(R.string.exit_message)
                .setPositiveButton(R.string.app_ok, new ExitDialogClickListener(this))
                .setNegativeButton(R.string.app_cancel, new CancelDialogListener(this)).show();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Location updates are removed so the listener does not outlive the screen.
        locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }

    /**
     * Puts the loaded home on screen: its items in the grid with the options cell last, its groups
     * in the list (each row titled by its first action); without a module page the loading ends.
     */
    public static void showContent(main activity) {
        // The list is copied so adding the options cell leaves content.items unchanged.
        ArrayList<ActionItem> cells = new ArrayList<ActionItem>(activity.content.items);
        // The empty item is the options cell, always last.
        cells.add(new ActionItem());
        activity.grid.setAdapter(new ItemListAdapter(activity, activity, cells));
        ArrayList<String> titles = new ArrayList<String>();
        for (HomeActionGroup group : activity.content.actionGroups) {
            // A group without actions gets an empty title.
            titles.add(group.actions.isEmpty() ? "" : group.actions.get(0).title);
        }
        activity.groupList.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, titles));
        // The group list is hidden when it is empty or a module page is shown.
        activity.groupList.setVisibility(titles.isEmpty() || activity.content.modulePage != null ? View.GONE : View.VISIBLE);
        // With a module page, this method leaves the loading panels up and loading set.
        if (activity.content.modulePage == null) {
            activity.findViewById(R.id.main_loading_panel).setVisibility(View.GONE);
            activity.findViewById(R.id.main_loading_progress).setVisibility(View.GONE);
            activity.findViewById(R.id.main_top_bar).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.main_bottom_bar).setVisibility(View.VISIBLE);
            loaded = true;
            activity.loading = false;
        }
    }

    /** Whether a service of that class is running. */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /** After the device was registered: the services start with its login. */
    public static void onRegistered(Context context) {
        new Thread(new PushServiceStarter(context)).start();
    }

    public static Prefs getPrefs() {
        // This needs MyApplication.instance, so it only works after the application's onCreate.
        // Each call wraps the "settings" file anew.
        return new Prefs(MyApplication.instance.getSharedPreferences("settings", MODE_PRIVATE));
    }

    public static void setLoading(main activity, boolean loading) {
        activity.loading = loading;
    }

    public static boolean isLoading(main activity) {
        return activity.loading;
    }

    /**
     * The flag is static, so this affects every main screen in the process.
     */
    public static void setLoaded(boolean isLoaded) {
        loaded = isLoaded;
    }

    public static Runnable getContentLoader(main activity) {
        return activity.loader;
    }

    /** The home answer; null until it is loaded. */
    public static ZidItemsResult getContent(main activity) {
        return activity.content;
    }

    public static void setContent(main activity, ZidItemsResult content) {
        activity.content = content;
    }

    public static View getBanner(main activity) {
        return activity.banner;
    }

    public static Handler getHandler(main activity) {
        return activity.handler;
    }

    public static Runnable getHideBannerRunnable(main activity) {
        return activity.hideBanner;
    }

    public static void setIconLoaded(main activity, boolean iconLoaded) {
        activity.iconLoaded = iconLoaded;
    }

    public static boolean isIconLoaded(main activity) {
        return activity.iconLoaded;
    }

    /** Counted down when the banner's icon load ends, loaded or not. */
    public static CountDownLatch getIconLatch(main activity) {
        return activity.iconLatch;
    }

    public static View getModuleView(main activity) {
        return activity.moduleView;
    }

    public static ModuleManager getModuleManager(main activity) {
        return activity.moduleManager;
    }

    /** The grid, whose cells handle their own clicks. */
    public static View getIgnoredListView(main activity) {
        return activity.grid;
    }

    public static void setLocation(main activity, Location location) {
        activity.location = location;
    }

    public static Location getLocation(main activity) {
        return activity.location;
    }

    public static LocationManager getLocationManager(main activity) {
        return activity.locationManager;
    }

    /** The start screen over the home. */
    public static View getOverlayView(main activity) {
        return activity.splash;
    }

    public static Handler getOverlayHandler(main activity) {
        return activity.splashHandler;
    }

    public static Runnable getHideOverlayRunnable(main activity) {
        return activity.hideSplash;
    }
}
