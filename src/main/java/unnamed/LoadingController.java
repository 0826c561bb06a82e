package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;

import cn.raldevex.maimaibao.client1557291.HtmlModeActivity;
import cn.raldevex.maimaibao.client1557291.PhoneGap;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.main;

import java.util.concurrent.TimeUnit;

/**
 * Loads main's home on a worker thread: the home answer (ZID 0) and the module page it names, then
 * puts them on screen, shows the banner once its icon is in and looks for a server notice. A web
 * app's home opens HtmlModeActivity (PhoneGap for a page inside the app) instead. Once the home is
 * there, it opens what the push notice in main's extras names: SCID, or ZhuiID (ZhuiType 1 an
 * action, else a ZID whose actions are offered). A failure is shown with retry and exit.
 */
public class LoadingController implements Runnable {
    final main activity;

    public LoadingController(main activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Handler handler = main.getHandler(activity);
        try {
            // If content is already set, the home was loaded before and only the push notice is
            // checked.
            if (main.getContent(activity) == null) {
                handler.post(new StatusTextRunnable(this, activity.getString(R.string.app_name)));
                ZidItemsResult home = ContentHelper.fetchZidItems(activity, 0, false, true);
                if (!home.status.success) {
                    // Any refusal is thrown, so the catch below shows it with retry and exit.
                    throw new RequestException(home.status.message);
                }
                // A web app stops here. No content is stored and the push notice is not opened.
                if (home.webMode != null) {
                    handler.post(new OpenWebAppRunnable(this, home.webMode));
                    return;
                }
                // Only a positive dynaId has a module page. Its failure aborts the whole home load
                // before anything is shown.
                if (home.dynaId > 0) {
                    home.modulePage = ContentHelper.fetchDynaPage(activity, home.dynaId, "");
                    if (!home.modulePage.callback.success) {
                        throw new RequestException(home.modulePage.callback.message);
                    }
                }
                // Stored before the UI posts, so LocationTimeoutRunnable sees the home as loaded
                // and does not start another load.
                main.setContent(activity, home);
                handler.post(new ShowContentRunnable(this));
                if (home.modulePage != null) {
                    handler.post(new ModulePageLoader(activity));
                }
                // The notice check runs on its own thread and does not hold up the banner.
                new Thread(new UpdateChecker(activity)).start();
                if (home.banner != null) {
                    ImageView icon = (ImageView) main.getBanner(activity).findViewById(R.id.main_banner_icon);
                    handler.post(new BannerIconRunnable(this, icon, home.banner));
                    // Blocks this worker for up to 20 seconds. If the wait times out or the icon
                    // did not load, the bar stays hidden, and the push notice is still opened.
                    main.getIconLatch(activity).await(20, TimeUnit.SECONDS);
                    if (main.isIconLoaded(activity)) {
                        handler.post(new ShowBarRunnable(this));
                    }
                }
            }
            // Runs on every pass, including when the home was already loaded.
            openPushed(handler);
        } catch (Exception e) {
            // Posted because this runs on a worker thread.
            handler.post(new ErrorAlertRunnable(this, e));
        }
    }

    void openWebApp(WebModeInfo info) {
        Intent intent = new Intent(activity, info.url.startsWith("file:///android_asset/") ? PhoneGap.class : HtmlModeActivity.class);
        intent.putExtra("WebModeInfo", info);
        intent.putExtra("url", info.url);
        activity.startActivity(intent);
        activity.finish();
    }

    // The notice's extras are taken from the intent, so a reload does not open it again.
    private void openPushed(Handler handler) throws Exception {
        Intent intent = activity.getIntent();
        int scid = intent.getIntExtra("SCID", 0);
        int zhuiId = intent.getIntExtra("ZhuiID", 0);
        // With ZhuiType 1 and no SCID, ZhuiID is opened as an action. The scid branch is taken
        // before the zhuiId one.
        if (scid == 0 && intent.getIntExtra("ZhuiType", 0) == 1) {
            scid = zhuiId;
        }
        // ZhuiType is left in place. Once ZhuiID is gone, it no longer changes scid.
        intent.removeExtra("SCID");
        intent.removeExtra("ZhuiID");
        if (scid > 0) {
            ActionItemResult answer = ContentHelper.fetchActionItem(activity, true, scid);
            if (!answer.status.success || answer.item == null) {
                throw new RequestException(answer.status.message);
            }
            handler.post(new ApplyActionRunnable(this, answer.item));
        } else if (zhuiId > 0) {
            HomeActionGroup group = new HomeActionGroup();
            // The items of the ZhuiID answer become the offered actions.
            group.actions = ContentHelper.fetchZidItems(activity, zhuiId, true, false).items;
            handler.post(new ActionListRunnable(this, group));
        }
    }
}
