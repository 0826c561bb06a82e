package cn.raldevex.maimaibao.client1557291;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.component.ImgTxtButton;
import cn.raldevex.maimaibao.client1557291.component.LayoutRelative;
import cn.raldevex.maimaibao.client1557291.view.ActionView;
import cn.raldevex.maimaibao.client1557291.view.CListFullView;
import cn.raldevex.maimaibao.client1557291.view.CListGalleryView;
import cn.raldevex.maimaibao.client1557291.view.CListGridImgTxtView;
import cn.raldevex.maimaibao.client1557291.view.CListGridView;
import cn.raldevex.maimaibao.client1557291.view.CListMapView;
import cn.raldevex.maimaibao.client1557291.view.CListView;
import cn.raldevex.maimaibao.client1557291.view.CShakeView;
import cn.raldevex.maimaibao.client1557291.view.CommodityDetailPageView;
import cn.raldevex.maimaibao.client1557291.view.ContentShowView;
import cn.raldevex.maimaibao.client1557291.view.InnerWebView;
import cn.raldevex.maimaibao.client1557291.view.ModulePageView;
import cn.raldevex.maimaibao.client1557291.view.PersonDetailPageView;
import cn.raldevex.maimaibao.client1557291.view.WeiboDetailPageView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import unnamed.ActionClickListener;
import unnamed.ActionGroup;
import unnamed.ActionGroupOptions;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityController;
import unnamed.ActivityPauseListener;
import unnamed.ActivityResultCallback;
import unnamed.ActivityResumeListener;
import unnamed.ContentHelper;
import unnamed.ContentListResult;
import unnamed.ContentShowResult;
import unnamed.ControllerDismissClickListener;
import unnamed.DynaPageResult;
import unnamed.FinishClickListener;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.HtmlPageLoader;
import unnamed.ImageLoader;
import unnamed.ItemHeaderLayout;
import unnamed.ItemListLoadTask;
import unnamed.MapPauseHelper;
import unnamed.MapStateRestorer;
import unnamed.ModulePageOpenTask;
import unnamed.NoopDialogClickListener;
import unnamed.PriorityProgressTask;
import unnamed.RefreshListener;
import unnamed.ReloadListener;
import unnamed.ShakeStarter;
import unnamed.SlideMenuRunnable;
import unnamed.TitleActionClickListener;
import unnamed.ToggleClickListener;
import unnamed.TouchListener;

/**
 * The frame of the content screens: a title bar (back, menu, title, the page's actions) over
 * contentLayout, and behind them a side menu of the other actions of the group the screen was
 * opened from (extra InnerItem), uncovered by the menu button or a rightward drag. Started by
 * intent, it shows what its extras hold: a content page (HtmlPageInfo), a module page (ModulePage),
 * a form (ApiFormShowList) or, for an ActionItem alone, its web page or content list. With
 * isExtends a subclass fills contentLayout itself.
 */
public class BaseActivity extends Activity {
    public LayoutRelative contentLayout;
    /** The sliding frame; setTouchable(false) keeps drags from opening the side menu. */
    public LayoutRelative slidingLayout;
    public TextView titleText;
    public int screenWidth;
    /** The side of an album picture. */
    public int imageSize;
    /** Veils the content while the side menu is open. */
    public View overlay;
    public final Controller controller = new Controller();
    public ImageLoader imageLoader;
    /** The placeholder shown until a picture is loaded. */
    public Bitmap defaultImage;
    /** Started with isExtends: the subclass shows its own content. */
    public boolean extended;
    private ActionGroupOptions innerItem;
    private ArrayList<ActionItem> menuItems = new ArrayList<ActionItem>();
    private View menu;
    /** The content page shown, whose options menu the activity offers; null for other views. */
    private ContentShowView contentView;
    private ImgTxtButton actionButton;
    private boolean menuOpen;
    private boolean animating;
    private Handler handler = new Handler();
    private ArrayList<Object> listeners = new ArrayList<Object>();
    private ArrayList<ActivityResumeListener> resumeListeners = new ArrayList<ActivityResumeListener>();
    private ArrayList<ActivityPauseListener> pauseListeners = new ArrayList<ActivityPauseListener>();
    private ArrayList<ActivityResultCallback> resultCallbacks = new ArrayList<ActivityResultCallback>();

    /** Closes the side menu when the content is touched or the menu's head is tapped. */
    public final class Controller {
        public void onTouched() {
            if (menuOpen) {
                dismiss();
            }
        }

        public void dismiss() {
            slideMenu(false, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content; Android refuses
        // them afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        MyApplication.activityManager.addActivity(this);
        // Each screen created replaces the app-wide controller with one bound to itself, so it
        // belongs to the latest screen.
        MyApplication.controller = new ActivityController(this);
        if (getString(R.string.analytics_type).equals("2")) {
            ContentHelper.onActivityCreate(this);
        }
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // An album picture is four fifths of the screen width: 480 px gives 384 px.
        imageSize = screenWidth * 4 / 5;
        imageLoader = new ImageLoader(this);
        defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
        setContentView(R.layout.base_frame);
        slidingLayout = (LayoutRelative) findViewById(R.id.base_sliding);
        contentLayout = (LayoutRelative) findViewById(R.id.base_content);
        titleText = (TextView) findViewById(R.id.base_title);
        overlay = findViewById(R.id.base_overlay);
        menu = findViewById(R.id.base_menu);
        actionButton = (ImgTxtButton) findViewById(R.id.base_action);
        findViewById(R.id.base_back).setOnClickListener(new FinishClickListener(this));
        findViewById(R.id.base_menu_button).setOnClickListener(new ToggleClickListener(this, -1));
        overlay.setOnTouchListener(new TouchListener(this));
        overlay.setOnClickListener(new HideViewClickListener(this));
        Intent intent = getIntent();
        extended = intent.getBooleanExtra("isExtends", false);
        ActionItem item = (ActionItem) intent.getSerializableExtra("ActionItem");
        innerItem = (ActionGroupOptions) intent.getSerializableExtra("InnerItem");
        if (item != null) {
            setTitleText(item.title, null);
        }
        // The menu is built before the extended check, so subclasses get the title, the side menu
        // and its button too.
        buildMenu();
        // With isExtends nothing is put in contentLayout; the subclass fills it after
        // super.onCreate.
        if (extended) {
            return;
        }
        // The extras are checked in this order and only the first present one is shown.
        // HtmlPageInfo also needs an ActionItem extra, since showPage reads its uiControl.
        if (intent.hasExtra("HtmlPageInfo")) {
            showPage(item, (ContentShowResult) intent.getSerializableExtra("HtmlPageInfo"));
        } else if (intent.hasExtra("ModulePage")) {
            ModulePageView view = new ModulePageView(this);
            // Cleared before bind, so whatever the view registers while binding is not dropped by
            // clearContent.
            clearContent();
            view.bind(this, item, (DynaPageResult) intent.getSerializableExtra("ModulePage"));
            fill(view);
        } else if (intent.hasExtra("ApiFormShowList")) {
            ActionView view = new ActionView(this);
            clearContent();
            view.bind(this, item, (ActionGroup) intent.getSerializableExtra("ApiFormShowList"));
            fill(view);
        } else if (item != null) {
            showItem(item);
        }
    }

    // The other actions of the group or module item this screen came from, with the menu head.
    private void buildMenu() {
        // Without InnerItem or showActions, menuItems stays empty and the menu button keeps its
        // layout visibility, so only index -1 is valid for selectItem.
        if (innerItem == null || !innerItem.showActions) {
            return;
        }
        // A group wins over the module item; when group is null, moduleItem must be set.
        menuItems = innerItem.group != null ? innerItem.group.actions : innerItem.moduleItem.actions;
        LinearLayout rows = (LinearLayout) findViewById(R.id.base_menu_items);
        ItemHeaderLayout head = new ItemHeaderLayout(this, this);
        head.titleView.setText(innerItem.moduleItem != null ? innerItem.moduleItem.title : getString(R.string.title_menu));
        head.titleView.setTextColor(0xFFFFFFFF);
        head.setOnClickListener(new ControllerDismissClickListener(this));
        rows.addView(head);
        for (int i = 0; i < menuItems.size(); i++) {
            TextView row = new TextView(this);
            row.setText(menuItems.get(i).title);
            row.setTextColor(0xFFFFFFFF);
            row.setPadding(24, 24, 24, 24);
            // Rows are added in menuItems order, so the index handed to the listener is the item's
            // position in menuItems.
            row.setOnClickListener(new ActionClickListener(this, i));
            rows.addView(row);
        }
        findViewById(R.id.base_menu_button).setVisibility(View.VISIBLE);
        // The slide listener is set only when there is a menu to uncover.
        slidingLayout.setSlideListener(new SlideMenuRunnable(this));
    }

    // A content page in the view its uiControl asks for.
    private void showPage(ActionItem item, ContentShowResult page) {
        clearContent();
        // uiControl 2, 3 and 301 pick their detail views; any other value gets the plain content
        // view.
        switch (item.uiControl) {
            case 2: {
                CommodityDetailPageView view = new CommodityDetailPageView(this);
                view.bind(this, item, page);
                fill(view);
                break;
            }
            case 3: {
                WeiboDetailPageView view = new WeiboDetailPageView(this);
                view.bind(this, item, page);
                fill(view);
                break;
            }
            case 301: {
                PersonDetailPageView view = new PersonDetailPageView(this);
                view.bind(this, item, page);
                fill(view);
                break;
            }
            default: {
                ContentShowView view = new ContentShowView(this);
                view.bind(this, item, page);
                fill(view);
                // Only the plain content view is kept, so only it gets the content-page options
                // menu.
                contentView = view;
            }
        }
    }

    /** An item opened without its page: a web address (innerurl:) in InnerWebView, else its list. */
    private void showItem(ActionItem item) {
        if (item.sourceId.indexOf("://") > 0) {
            InnerWebView view = new InnerWebView(this);
            clearContent();
            view.bind(this, item);
            fill(view);
            return;
        }
        // The list loads on a worker thread. The dialog is indeterminate and can be cancelled with
        // back (the last true).
        ProgressDialog dialog = ProgressDialog.show(this, null, getString(R.string.loading_wait), true, true);
        new Thread(new ItemListLoadTask(this, item, dialog)).start();
    }

    /** A content page's menu: night mode, no-optimize, images, text size, browser, close. */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (contentView == null) {
            // Other views get the default options menu.
            return super.onPrepareOptionsMenu(menu);
        }
        new ContentHelper(contentView).configureMenu(menu);
        return true;
    }

    public void showError(String message) {
        new AlertDialog.Builder(this).setIcon(R.drawable.misc01).setTitle(R.string.exit_title).setMessage(message)
                .setPositiveButton(R.string.dialog_close, new NoopDialogClickListener(this)).show();
    }

    /**
     * A list page in the view its uiControl asks for: 2 picture grid, 3 pictures and text, 4
     * gallery, 5 full rows, 6 map (the whole list in one page), 7 shake, any other a text list.
     */
    public void showList(ActionItem item, ContentListResult page) {
        clearContent();
        switch (item.uiControl) {
            case 2: {
                CListGridView view = new CListGridView(this);
                view.bind(this, item, page);
                fill(view);
                break;
            }
            case 3: {
                CListGridImgTxtView view = new CListGridImgTxtView(this);
                view.bind(this, item, page);
                fill(view);
                break;
            }
            case 4: {
                CListGalleryView view = new CListGalleryView(this);
                view.bind(this, item, page);
                fill(view);
                break;
            }
            case 5: {
                CListFullView view = new CListFullView(this);
                view.bind(this, item, page);
                fill(view);
                break;
            }
            case 6: {
                CListMapView view = new CListMapView(this);
                view.bind(this, page);
                fill(view);
                break;
            }
            case 7: {
                CShakeView view = new CShakeView(this);
                view.bind(this, item, page);
                fill(view);
                break;
            }
            default: {
                CListView view = new CListView(this);
                view.bind(this, item, page);
                fill(view);
            }
        }
    }

    // The shown view goes, and with it what it registered.
    private void clearContent() {
        contentLayout.removeAllViews();
        contentView = null;
        listeners.clear();
        resumeListeners.clear();
        pauseListeners.clear();
        resultCallbacks.clear();
    }

    private RelativeLayout.LayoutParams fillParams() {
        return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    private void fill(View view) {
        contentLayout.addView(view, fillParams());
    }

    /**
     * Shows title in the title bar (null or "" keeps the shown one) and actions (an ArrayList of
     * ActionItem; null for none) behind its right button, which starts a single action and offers
     * several in a chooser.
     */
    @SuppressWarnings("unchecked")
    public void setTitleText(String title, Object actions) {
        if (title != null && !title.equals("")) {
            titleText.setText(title);
        }
        // actions must be null or an ArrayList; the element type is not checked here, so wrong
        // elements fail only when get(0).title is read.
        ArrayList<ActionItem> list = (ArrayList<ActionItem>) actions;
        // An empty list hides the button just like null, even when the title is kept.
        if (list == null || list.isEmpty()) {
            actionButton.setVisibility(View.GONE);
            return;
        }
        // One action shows its own title; two or more show the generic label and are chosen from a
        // list.
        actionButton.setText(list.size() == 1 ? list.get(0).title : getString(R.string.more_options));
        actionButton.setOnClickListener(new TitleActionClickListener(this, list));
        actionButton.setVisibility(View.VISIBLE);
    }

    /** A loaded list page's title and actions (its StatusInfo) in the title bar. */
    public void onPageLoaded(ContentListResult page) {
        setTitleText(page.actionData.title, page.actionData.actions);
    }

    /** A loaded content page's title and actions in the title bar. */
    public void updateTopBar(ContentShowResult page) {
        setTitleText(page.title, page.callback.actions);
    }

    /**
     * The side menu: -1 opens or closes it; another index closes it and shows that action here (a
     * content or module page, a web page or list), or starts it when it is another kind of action.
     * animate slides the frame, otherwise it jumps.
     */
    public void selectItem(int index, boolean animate) {
        // Any negative index toggles; -1 is what the menu button passes.
        if (index < 0) {
            slideMenu(!menuOpen, animate);
            return;
        }
        // The menu closes before the content changes, whatever kind the item is.
        slideMenu(false, animate);
        ActionItem item = menuItems.get(index);
        // Only module pages (modulePage > 0) and actionType 2 and 10 are shown in this screen.
        // Anything else is launched, and the current content stays.
        if (item.modulePage <= 0 && item.actionType != 2 && item.actionType != 10) {
            ActionLauncher.startAction(this, item, innerItem);
            return;
        }
        // The null actions hide the title bar button until the new page sets its own.
        setTitleText(item.title, null);
        clearContent();
        if (item.modulePage > 0) {
            // These tasks add their view to contentLayout themselves, with the full-size params.
            new ModulePageOpenTask(this, item, null, "", -1, innerItem, contentLayout, fillParams()).execute();
        } else if (item.actionType == 2) {
            new HtmlPageLoader(this, item, null, "", -1, innerItem, contentLayout, fillParams()).execute();
        } else {
            // Here actionType is 10: a web address or a list.
            showItem(item);
        }
    }

    // Slides the frame by the menu's width in steps of an eighth.
    public void slideMenu(boolean open, boolean animate) {
        // A request for the current state is ignored, and so is any request while sliding; a
        // second tap mid-slide does nothing.
        if (open == menuOpen || animating) {
            return;
        }
        // The state flips before the slide, so Controller.onTouched and the next toggle already
        // see the target state.
        menuOpen = open;
        // Menu and overlay are shown even when closing, so they stay visible during the slide;
        // setAnimating hides the menu at the end.
        menu.setVisibility(View.VISIBLE);
        overlay.setVisibility(View.VISIBLE);
        // The slide distance is the menu's layout width in pixels, so that width must be a fixed
        // size. Example: 240 px moves 30 px per step.
        int width = menu.getLayoutParams().width;
        if (animate) {
            new PriorityProgressTask(this).execute(width, open ? width / 8 : -width / 8);
        } else {
            // Without animation the frame jumps the whole width at once and the slide ends
            // immediately.
            animateStep(this, open ? width : -width);
            setAnimating(this, false);
        }
    }

    public static ActionGroupOptions getInnerItem(BaseActivity activity) {
        return activity.innerItem;
    }

    /** Set while the side menu slides; a closed menu is hidden once it stops. */
    public static void setAnimating(BaseActivity activity, boolean animating) {
        activity.animating = animating;
        // The menu is hidden only when it is both closed and still.
        if (!animating && !activity.menuOpen) {
            activity.menu.setVisibility(View.GONE);
            // HideViewRunnable is posted to run after the current message rather than inside this
            // call.
            activity.handler.post(new HideViewRunnable(activity));
        }
    }

    /** Moves the frame px to the right (left when negative). */
    public static void animateStep(BaseActivity activity, int px) {
        // The offset adds to the current translation, so the steps accumulate: opening totals
        // +width, closing -width.
        activity.slidingLayout.setTranslationX(activity.slidingLayout.getTranslationX() + px);
    }

    /**
     * Registers a view's listener: RefreshListener (and Callback) runs when the screen resumes,
     * ReloadListener (and Listener) when it is asked to reload, MapPauseHelper pauses and
     * ShakeStarter restarts with the screen, MapStateRestorer gets the restored state, and an
     * AutoCloseable is closed when the screen is destroyed. They go with the view.
     */
    public void addListener(Object listener) {
        listeners.add(listener);
    }

    public void addResumeListener(ActivityResumeListener listener) {
        resumeListeners.add(listener);
    }

    public void addPauseListener(ActivityPauseListener listener) {
        pauseListeners.add(listener);
    }

    /** Gets the results of what the content started (request codes other than 60234). */
    public void addResultCallback(ActivityResultCallback callback) {
        resultCallbacks.add(callback);
    }

    /** Asks the shown page to load its data again (a started page answered 2). */
    protected void reload() {
        // The loops in this class run over copies, so a listener may register or clear others
        // while being called.
        for (Object listener : new ArrayList<Object>(listeners)) {
            if (listener instanceof ReloadListener) {
                ((ReloadListener) listener).onReload();
            }
        }
    }

    /** Ends the statistics session and closes every screen of the app. */
    public void exitApp() {
        // Analytics type "2" ends its session here; type "1" only ever starts and stops sessions
        // with resume and pause.
        if (getString(R.string.analytics_type).equals("2")) {
            ContentHelper.endSession(this);
        }
        MyApplication.instance.closeAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics_type resource picks the library: "1" NdAnalytics, "2" ContentHelper, any
        // other value none.
        if (getString(R.string.analytics_type).equals("1")) {
            NdAnalytics.onStartSession(this);
        } else if (getString(R.string.analytics_type).equals("2")) {
            ContentHelper.onActivityResume(this);
        }
        for (Object listener : new ArrayList<Object>(listeners)) {
            // An object that is both a RefreshListener and a ShakeStarter is only refreshed.
            if (listener instanceof RefreshListener) {
                ((RefreshListener) listener).onRefresh();
            } else if (listener instanceof ShakeStarter) {
                ((ShakeStarter) listener).start();
            }
        }
        // The plain resume listeners run after the typed ones.
        for (ActivityResumeListener listener : new ArrayList<ActivityResumeListener>(resumeListeners)) {
            listener.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getString(R.string.analytics_type).equals("1")) {
            NdAnalytics.onStopSession(this);
        } else if (getString(R.string.analytics_type).equals("2")) {
            ContentHelper.onActivityPause(this);
        }
        for (Object listener : new ArrayList<Object>(listeners)) {
            if (listener instanceof MapPauseHelper) {
                ((MapPauseHelper) listener).pause();
            }
        }
        for (ActivityPauseListener listener : new ArrayList<ActivityPauseListener>(pauseListeners)) {
            listener.onPause();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        for (Object listener : new ArrayList<Object>(listeners)) {
            if (listener instanceof MapStateRestorer) {
                ((MapStateRestorer) listener).restore(state);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Registered closeables are closed before super.onDestroy. A failing close is logged, and
        // the others are still closed.
        for (Object listener : new ArrayList<Object>(listeners)) {
            if (listener instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) listener).close();
                } catch (Exception e) {
                    ContentHelper.logError("BaseActivity", e.toString());
                }
            }
        }
        super.onDestroy();
    }

    /**
     * 60234 is the answer of a started action: 1 closes this screen, 2 reloads it, 6 closes it
     * answering 2, 7 goes to the home screen and 8 reloads the home screen too. Other request codes
     * go to the result callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes go to every callback; 60234 results never do.
        if (requestCode != 60234) {
            for (ActivityResultCallback callback : new ArrayList<ActivityResultCallback>(resultCallbacks)) {
                callback.onActivityResult(requestCode, resultCode, data);
            }
            return;
        }
        switch (resultCode) {
            case 1:
                finish();
                break;
            case 2:
                reload();
                break;
            case 6:
                // Passes a reload up to the screen that started this one.
                setResult(2);
                finish();
                break;
            case 7:
            case 8:
                Intent home = new Intent(this, main.class);
                // CLEAR_TOP with SINGLE_TOP finishes the screens above an existing main and hands
                // it this intent instead of creating another.
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                if (resultCode == 8) {
                    home.putExtra("RELOAD", true);
                }
                startActivity(home);
                break;
        }
    }
}
