/*
 * Shows one category's content entries in an image grid, with an optional tab strip for top
 * entries, and exposes its paging, loading and selection state to outside listeners and tasks
 * through static accessors. bind must run before anything else. It stores the activity, category
 * and page parameters, sizes images to half the screen width, builds the loading dialog, attaches
 * the scroll listener and registers two activity listeners. It then copies the page numbers and
 * posts a task to the handler. refresh restarts paging at page one and runs the shared loadTask on
 * a new thread. splitTopItems moves entries of action types 1, 10 and 11 into the tab strip, and
 * showActionDialog builds a menu from an ActionCallback.
 */
package cn.raldevex.maimaibao.client1557291.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.CheckAlarmReceiver;
import cn.raldevex.maimaibao.client1557291.R;

import java.util.ArrayList;

import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ContentListResult;
import unnamed.GridImgTxtRefreshCallback;
import unnamed.GridImgTxtReloadCallback;
import unnamed.GridImgTxtScrollListener;
import unnamed.ImgTxtItemAdapter;
import unnamed.ImgTxtItemMenuClickListener;
import unnamed.ImgTxtLoadTask;
import unnamed.ImgTxtPostLoadTask;

public class CListGridImgTxtView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem category;
    private ProgressDialog loadingDialog;
    /**
     * Created while the view is constructed, so work posted to it runs on that thread's looper;
     * outside code reaches it through getUiHandler.
     */
    private Handler handler = new Handler();
    /**
     * bind replaces this default; its pageInfo supplies pageCount and pageIndex in
     * applyPageSettings.
     */
    private ContentListResult pageParams = new ContentListResult();
    /**
     * refresh reads this as a guard; within this class only setLoading changes it.
     */
    private boolean loading = false;
    private int pageIndex = 1;
    private int pageCount = 1;
    /**
     * items and gridItems belong to this view and are handed out by reference, so changes made
     * through getItems or getGridItems act on these lists; topItems holds the entries split off by
     * splitTopItems.
     */
    private ArrayList items = new ArrayList();
    private ArrayList gridItems = new ArrayList();
    private ArrayList topItems = new ArrayList();
    private GridView imageGrid = null;
    private boolean hasMore = false;
    private RelativeLayout selectedPanel = null;
    private GridView tabGrid = null;
    /**
     * Position in topItems of the last entry marked selected; it keeps its earlier value when no
     * entry is selected.
     */
    private int topIndex = 0;
    /**
     * The default of 140 is half of the 280 fallback width used in bind, which always overwrites
     * it.
     */
    private int imageSize = 140;
    private boolean refreshing = false;
    /**
     * -1 marks no selected entry; refresh puts it back to -1.
     */
    private int selectedIndex = -1;
    /**
     * One Runnable, built around this view, is reused by every refresh and handed out by
     * getLoadTask.
     */
    private Runnable loadTask = new ImgTxtLoadTask(this);

    public static int getSelectedIndex(CListGridImgTxtView view) {
        return view.selectedIndex;
    }

    public static int setSelectedIndex(CListGridImgTxtView view, int selectedIndex) {
        view.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    public static ActionItem setCategory(CListGridImgTxtView view, ActionItem category) {
        view.category = category;
        return category;
    }

    public static ContentListResult setPageParams(CListGridImgTxtView view, ContentListResult pageParams) {
        view.pageParams = pageParams;
        return pageParams;
    }

    // Drops the top-bar entries (types 1, 10 and 11) from the given list.
    public static void removeTopItems(CListGridImgTxtView view, ArrayList list) {
        // Stepping i back after a removal rechecks the slot the next element shifted into: for
        // types [1, 10, 5], both leading entries go and [5] remains.
        for (int i = 0; i < list.size(); i++) {
            if (((ActionItem) list.get(i)).actionType == 1 || ((ActionItem) list.get(i)).actionType == 10 || ((ActionItem) list.get(i)).actionType == 11) {
                list.remove(i);
                i--;
            }
        }
    }

    public static boolean setHasMore(CListGridImgTxtView view, boolean hasMore) {
        view.hasMore = hasMore;
        return hasMore;
    }

    public static int getPageIndex(CListGridImgTxtView view) {
        return view.pageIndex;
    }

    // Always goes back to the first page, whatever is passed.
    public static int resetPageIndex(CListGridImgTxtView view, int pageIndex) {
        view.pageIndex = 1;
        return 1;
    }

    public static boolean setLoading(CListGridImgTxtView view, boolean loading) {
        view.loading = loading;
        return loading;
    }

    public static int getPageCount(CListGridImgTxtView view) {
        return view.pageCount;
    }

    /**
     * Clears the flag whatever argument is passed and always returns false.
     */
    public static boolean clearRefreshing(CListGridImgTxtView view, boolean refreshing) {
        view.refreshing = false;
        return false;
    }

    public static boolean isLoading(CListGridImgTxtView view) {
        return view.loading;
    }

    /**
     * Post-increment: the caller gets the page number from before the step, so from page 3 it gets
     * 3 and the view moves on to 4.
     */
    public static int incrementPageIndex(CListGridImgTxtView view) {
        return view.pageIndex++;
    }

    public static ProgressDialog getLoadingDialog(CListGridImgTxtView view) {
        return view.loadingDialog;
    }

    public static Runnable getLoadTask(CListGridImgTxtView view) {
        return view.loadTask;
    }

    public static ContentListResult getPageParams(CListGridImgTxtView view) {
        return view.pageParams;
    }

    public static BaseActivity getActivity(CListGridImgTxtView view) {
        return view.activity;
    }

    // Reloads from the first page unless a load is already running.
    public static boolean refresh(CListGridImgTxtView view) {
        // This method only reads loading and never sets it, so the flag must be kept current
        // through setLoading; otherwise a second call would start another thread.
        if (!view.loading) {
            view.selectedIndex = -1;
            view.refreshing = true;
            view.hasMore = true;
            view.pageIndex = 1;
            // loadingDialog is created in bind, so a refresh before bind fails here.
            view.loadingDialog.show();
            new Thread(view.loadTask).start();
        }
        // Returns false whether or not a reload was started.
        return false;
    }

    public static boolean getHasMore(CListGridImgTxtView view) {
        return view.hasMore;
    }

    public static ArrayList getItems(CListGridImgTxtView view) {
        return view.items;
    }

    public static ArrayList getGridItems(CListGridImgTxtView view) {
        return view.gridItems;
    }

    public static GridView getImageGrid(CListGridImgTxtView view) {
        return view.imageGrid;
    }

    public static ActionItem getCategory(CListGridImgTxtView view) {
        return view.category;
    }

    public static boolean isRefreshing(CListGridImgTxtView view) {
        return view.refreshing;
    }

    public static Handler getUiHandler(CListGridImgTxtView view) {
        return view.handler;
    }

    /**
     * Lets outside code re-read the page numbers from pageParams, for instance after
     * setPageParams, and post a fresh ImgTxtPostLoadTask.
     */
    public static void reapplyPageSettings(CListGridImgTxtView view) {
        view.applyPageSettings();
    }

    public static int getTopIndex(CListGridImgTxtView view) {
        return view.topIndex;
    }

    public static int getImageSize(CListGridImgTxtView view) {
        return view.imageSize;
    }

    public CListGridImgTxtView(Context context) {
        super(context);
        // Only inflates the layout; the grid is looked up later, in bind.
        inflate(context, R.layout.clist_grid_img_txt, this);
    }

    public final void bind(BaseActivity callerActivity, ActionItem item, ContentListResult pageParams) {
        this.activity = callerActivity;
        this.category = item;
        this.pageParams = pageParams;
        // Resets the static counter on CheckAlarmReceiver every time a list is bound.
        CheckAlarmReceiver.alarmCount = 0;
        this.imageGrid = (GridView) findViewById(R.id.image_grid);
        // A zero width is written back to the activity as 280, so later readers such as the tab
        // sizing in splitTopItems see 280 as well; imageSize then becomes 140. A width of 720
        // gives 360.
        if (this.activity.screenWidth == 0) {
            this.activity.screenWidth = 280;
        }
        this.imageSize = this.activity.screenWidth / 2;
        this.loadingDialog = new ProgressDialog(this.activity);
        this.loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.loadingDialog.setMessage(this.activity.getString(R.string.msg_loading));
        this.loadingDialog.setCancelable(true);
        this.loadingDialog.setCanceledOnTouchOutside(true);
        this.imageGrid.setOnScrollListener(new GridImgTxtScrollListener(this));
        // Runs after the dialog and scroll listener exist; the task it posts runs only once the
        // handler's looper regains control.
        applyPageSettings();
        this.activity.addListener(new GridImgTxtRefreshCallback(this));
        this.activity.addListener(new GridImgTxtReloadCallback(this));
    }

    private void applyPageSettings() {
        // pageParams and its pageInfo must be non-null here; bind stores whatever the caller
        // passed.
        this.pageCount = this.pageParams.pageInfo.pageCount;
        this.pageIndex = this.pageParams.pageInfo.pageIndex;
        this.handler.post(new ImgTxtPostLoadTask(this));
    }

    public final void splitTopItems(ArrayList list) {
        // An empty list leaves topItems, topIndex and the tab strip as they were.
        if (list.size() > 0) {
            this.topItems.clear();
            for (int i = 0; i < list.size(); i++) {
                // Matches are collected first and removed from list in a second pass, so topItems
                // keeps the original order.
                if (((ActionItem) list.get(i)).actionType == 1 || ((ActionItem) list.get(i)).actionType == 10 || ((ActionItem) list.get(i)).actionType == 11) {
                    this.topItems.add(list.get(i));
                }
            }
            for (int i = 0; i < list.size(); i++) {
                if (((ActionItem) list.get(i)).actionType == 1 || ((ActionItem) list.get(i)).actionType == 10 || ((ActionItem) list.get(i)).actionType == 11) {
                    list.remove(i);
                    i--;
                }
            }
            // With several selected entries the last one wins; with none, topIndex keeps its
            // earlier value.
            for (int i = 0; i < this.topItems.size(); i++) {
                if (((ActionItem) this.topItems.get(i)).selected) {
                    this.topIndex = i;
                }
            }
            // With no top entries the panel's visibility is left untouched. With 3 entries on a
            // 720-wide screen, each tab column is 720 / 3 = 240.
            if (this.topItems.size() > 0) {
                this.selectedPanel = (RelativeLayout) findViewById(R.id.selected_panel);
                this.selectedPanel.setVisibility(VISIBLE);
                this.tabGrid = (GridView) findViewById(R.id.tab_grid);
                this.tabGrid.setNumColumns(this.topItems.size());
                this.tabGrid.setColumnWidth(this.activity.screenWidth / this.topItems.size());
                this.tabGrid.setAdapter(new ImgTxtItemAdapter(this, this.topItems));
            }
        }
    }

    public final void showActionDialog(Context context, ActionCallback callback) {
        // Room for every action title plus Cancel, and one more slot for Open unless noRefresh is
        // set. With 3 actions there are 5 slots (titles 0 to 2, Open at 3, Cancel at 4), or 4
        // slots with Cancel at 3 when noRefresh is true.
        CharSequence[] choices = callback.noRefresh ? new CharSequence[callback.actions.size() + 1] : new CharSequence[callback.actions.size() + 2];
        for (int i = 0; i < callback.actions.size(); i++) {
            choices[i] = callback.actions.get(i).title;
        }
        if (!callback.noRefresh) {
            choices[choices.length - 2] = context.getString(R.string.action_open);
        }
        choices[choices.length - 1] = context.getString(R.string.menu_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.title_menu) + ":" + callback.title);
        builder.setIcon(R.drawable.ic_menu_dialog);
        // The click listener gets this same array, so the positions it receives follow the layout
        // built above.
        builder.setItems(choices, new ImgTxtItemMenuClickListener(this, callback, context, choices));
        // Any exception from creating or showing the dialog is caught and dropped; the call then
        // shows nothing and reports nothing.
        try {
            builder.create().show();
        } catch (Exception e) {
        }
    }
}
