package cn.raldevex.maimaibao.client1557291;

import android.app.Activity;
import android.app.Application;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.ActivityController;

/**
 * The app: the screens it has opened (so an exit closes them all), the controller of the last
 * frame screen, the WeChat handle, and the map engine CListMapView creates on first use.
 */
public class MyApplication extends Application {
    /**
     * This is set in onCreate and stays null until the application has been created.
     */
    public static MyApplication instance;
    public static ActivityStack activityManager;
    public static ActivityController controller;
    public static IWXAPI wxApi;
    /** The share token; the share targets that need it stay hidden while it is null. */
    public static Object accessToken;
    public BMapManager mapManager;
    public String mapKey;

    /** The screens opened so far, held weakly so a closed one can go. */
    public static final class ActivityStack {
        /**
         * Weak references let a finished screen be collected even if finishAll never runs.
         */
        private final ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

        public synchronized void addActivity(Activity activity) {
            activities.add(new WeakReference<Activity>(activity));
        }

        /**
         * Only live screens that are not already finishing are finished. Afterwards the list is
         * emptied, dropping collected entries too.
         */
        public synchronized void finishAll() {
            for (WeakReference<Activity> ref : activities) {
                Activity activity = ref.get();
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
            activities.clear();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // ContentHelper's logging reads the debug flag through instance.
        instance = this;
        activityManager = new ActivityStack();
        mapKey = getString(R.string.map_key);
        // The WeChat handle is created once per process, with the app id from resources.
        wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id));
    }

    /** Finishes every screen; the exit listeners then end the process. */
    public void closeAll() {
        activityManager.finishAll();
    }
}
