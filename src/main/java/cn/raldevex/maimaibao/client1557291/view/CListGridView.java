/*
 * Shows one category's content entries in a grid sized to three columns across the screen, with an
 * optional tab strip for top entries. Its paging, loading and selection state is exposed to
 * outside listeners and tasks through static accessors. bind has to run first: it wires touch,
 * selection and scroll listeners to the grid, sets the column width, creates the loading dialog
 * and registers two listeners on the activity. applyPageSettings copies page numbers from
 * pageParams into the view and posts a GridRefreshTask. refresh starts the shared GridLoadTask on
 * a new thread from page one, while splitTopItems and showActionDialog handle the tab strip and
 * the item menus.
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
import unnamed.ChoiceClickListener;
import unnamed.ChoiceListAdapter;
import unnamed.ContentListResult;
import unnamed.FileNames;
import unnamed.GridLoadTask;
import unnamed.GridRefreshTask;
import unnamed.GridResumeListener;
import unnamed.GridScrollListener;
import unnamed.GridSelectListener;
import unnamed.GridStopListener;
import unnamed.GridTouchListener;

public class CListGridView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem category;
    private ProgressDialog loadingDialog;
    /**
     * Built during construction, so posted tasks run on that thread's looper; getUiHandler hands
     * it to outside code.
     */
    private Handler handler = new Handler();
    private ContentListResult pageParams = new ContentListResult();
    private boolean loading = false;
    private int pageIndex = 1;
    private int pageCount = 1;
    /**
     * Holds 90 until bind computes the real width from the screen; getColumnWidth hands it out.
     */
    private int columnWidth = 90;
    private ArrayList items = new ArrayList();
    private ArrayList gridItems = new ArrayList();
    private ArrayList topItems = new ArrayList();
    private GridView imageGrid = null;
    private boolean hasMore = false;
    private RelativeLayout selectedPanel = null;
    private GridView tabGrid = null;
    /**
     * Index in topItems of the last selected tab entry; it is left unchanged when no entry is
     * selected.
     */
    private int topIndex = 0;
    private boolean refreshing = false;
    /**
     * -1 stands for no selection; refresh resets it to -1.
     */
    private int selectedIndex = -1;
    /**
     * A single Runnable tied to this view; every refresh starts a new thread on this same
     * instance.
     */
    private Runnable loadTask = new GridLoadTask(this);

    public static int getSelectedIndex(CListGridView view) {
        return view.selectedIndex;
    }

    public static int setSelectedIndex(CListGridView view, int selectedIndex) {
        view.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    public static ActionItem setCategory(CListGridView view, ActionItem category) {
        view.category = category;
        return category;
    }

    public static ContentListResult setPageParams(CListGridView view, ContentListResult pageParams) {
        view.pageParams = pageParams;
        return pageParams;
    }

    // Drops the top-bar entries (types 1, 10 and 11) from the given list.
    public static void removeTopItems(CListGridView view, ArrayList list) {
        for (int i = 0; i < list.size(); i++) {
            // Decrementing i after a removal makes the loop recheck the element that moved into
            // that slot: [10, 11, 2] ends as [2].
            if (((ActionItem) list.get(i)).actionType == 1 || ((ActionItem) list.get(i)).actionType == 10 || ((ActionItem) list.get(i)).actionType == 11) {
                list.remove(i);
                i--;
            }
        }
    }

    public static boolean setHasMore(CListGridView view, boolean hasMore) {
        view.hasMore = hasMore;
        return hasMore;
    }

    public static int getPageIndex(CListGridView view) {
        return view.pageIndex;
    }

    // Always goes back to the first page, whatever is passed.
    public static int resetPageIndex(CListGridView view, int pageIndex) {
        view.pageIndex = 1;
        return 1;
    }

    public static boolean setLoading(CListGridView view, boolean loading) {
        view.loading = loading;
        return loading;
    }

    public static int getPageCount(CListGridView view) {
        return view.pageCount;
    }

    /**
     * Sets the flag to false regardless of the argument and returns false.
     */
    public static boolean clearRefreshing(CListGridView view, boolean refreshing) {
        view.refreshing = false;
        return false;
    }

    public static boolean isLoading(CListGridView view) {
        return view.loading;
    }

    public static int incrementPageIndex(CListGridView view) {
        // Returns the old page number and then advances it, so from page 1 the caller sees 1 and
        // the view is left on 2.
        return view.pageIndex++;
    }

    public static ProgressDialog getLoadingDialog(CListGridView view) {
        return view.loadingDialog;
    }

    public static Runnable getLoadTask(CListGridView view) {
        return view.loadTask;
    }

    public static ContentListResult getPageParams(CListGridView view) {
        return view.pageParams;
    }

    public static BaseActivity getActivity(CListGridView view) {
        return view.activity;
    }

    // Reloads from the first page unless a load is already running.
    public static boolean refresh(CListGridView view) {
        // The guard reads loading but does not set it; callers must raise and clear it with
        // setLoading, or repeated calls can start several threads.
        if (!view.loading) {
            view.selectedIndex = -1;
            view.refreshing = true;
            view.hasMore = true;
            view.pageIndex = 1;
            // The dialog exists only after bind, so refresh must not be called earlier.
            view.loadingDialog.show();
            new Thread(view.loadTask).start();
        }
        // Always false, whether a reload began or was skipped.
        return false;
    }

    public static boolean getHasMore(CListGridView view) {
        return view.hasMore;
    }

    public static ArrayList getItems(CListGridView view) {
        return view.items;
    }

    public static ArrayList getGridItems(CListGridView view) {
        return view.gridItems;
    }

    public static GridView getImageGrid(CListGridView view) {
        return view.imageGrid;
    }

    public static ActionItem getCategory(CListGridView view) {
        return view.category;
    }

    public static boolean isRefreshing(CListGridView view) {
        return view.refreshing;
    }

    public static Handler getUiHandler(CListGridView view) {
        return view.handler;
    }

    /**
     * Re-reads page numbers from the current pageParams, for example after setPageParams, and
     * posts a new GridRefreshTask.
     */
    public static void reapplyPageSettings(CListGridView view) {
        view.applyPageSettings();
    }

    public static int getTopIndex(CListGridView view) {
        return view.topIndex;
    }

    public static int getColumnWidth(CListGridView view) {
        return view.columnWidth;
    }

    public CListGridView(Context context) {
        super(context);
        // Inflation only; every child lookup and listener hookup happens in bind.
        inflate(context, R.layout.clist_grid, this);
    }

    public final void bind(BaseActivity callerActivity, ActionItem item, ContentListResult pageParams) {
        this.activity = callerActivity;
        this.category = item;
        this.pageParams = pageParams;
        // Sets the static counter on CheckAlarmReceiver to zero each time a grid is bound.
        CheckAlarmReceiver.alarmCount = 0;
        this.imageGrid = (GridView) findViewById(R.id.clist_grid_view);
        this.imageGrid.setOnTouchListener(new GridTouchListener(this));
        // Three columns across the screen, less a small margin each
        int width = FileNames.getScreenWidthDp(this.activity);
        // Integer division: a width of 360 gives 360 / 3 - 10 = 110, and 361 gives the same value.
        // That number goes to FileNames.dipToPx, and the result is stored for getColumnWidth.
        this.columnWidth = FileNames.dipToPx(this.activity, (width / 3) - 10);
        this.imageGrid.setColumnWidth(this.columnWidth);
        this.loadingDialog = new ProgressDialog(this.activity);
        this.loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.loadingDialog.setMessage(this.activity.getString(R.string.msg_loading));
        this.loadingDialog.setCancelable(true);
        this.loadingDialog.setCanceledOnTouchOutside(true);
        this.imageGrid.setOnItemSelectedListener(new GridSelectListener(this));
        this.imageGrid.setOnScrollListener(new GridScrollListener(this));
        // Called after the dialog and all grid listeners are in place; the task it posts waits
        // until the looper regains control.
        applyPageSettings();
        this.activity.addListener(new GridResumeListener(this));
        this.activity.addListener(new GridStopListener(this));
    }

    private void applyPageSettings() {
        // pageParams and pageInfo must not be null; bind stores whatever reference it was given.
        this.pageCount = this.pageParams.pageInfo.pageCount;
        this.pageIndex = this.pageParams.pageInfo.pageIndex;
        this.handler.post(new GridRefreshTask(this));
    }

    public final void splitTopItems(ArrayList list) {
        // An empty list changes nothing; topItems is not even cleared.
        if (list.size() > 0) {
            this.topItems.clear();
            for (int i = 0; i < list.size(); i++) {
                // Copying happens before removal, so topItems keeps the entries' original order.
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
            // If no entry is selected, topIndex keeps its old value; if several are, the last one
            // counts.
            for (int i = 0; i < this.topItems.size(); i++) {
                if (((ActionItem) this.topItems.get(i)).selected) {
                    this.topIndex = i;
                }
            }
            // The tabs split the screen width evenly: 4 entries on a 720-wide screen give columns
            // of 180. With no top entries, the panel is left as it was.
            if (this.topItems.size() > 0) {
                this.selectedPanel = (RelativeLayout) findViewById(R.id.selected_panel);
                this.selectedPanel.setVisibility(VISIBLE);
                this.tabGrid = (GridView) findViewById(R.id.tab_grid);
                this.tabGrid.setNumColumns(this.topItems.size());
                this.tabGrid.setColumnWidth(this.activity.screenWidth / this.topItems.size());
                this.tabGrid.setAdapter(new ChoiceListAdapter(this, this.topItems));
            }
        }
    }

    public final void showActionDialog(Context context, ActionCallback callback) {
        // The array holds the action titles, then Open unless noRefresh is set, then Cancel last.
        // For 2 actions with noRefresh false that is 4 entries: titles at 0 and 1, Open at 2,
        // Cancel at 3.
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
        // ChoiceClickListener is given the same choices array, so the positions it receives follow
        // this layout.
        builder.setItems(choices, new ChoiceClickListener(this, callback, context, choices));
        // Any exception while creating or showing the dialog is swallowed, and the menu then
        // simply does not appear.
        try {
            builder.create().show();
        } catch (Exception e) {
        }
    }
}
