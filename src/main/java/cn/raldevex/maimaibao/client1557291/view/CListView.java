/*
 * Shows one category's content as a text list with an optional tab strip for top entries, and
 * exposes its paging, loading and selection state to outside listeners and tasks through static
 * accessors. bind must run first: it copies categoryId from the given item, attaches a scroll
 * listener and fills the list with a one-row placeholder adapter. It then copies page numbers from
 * pageParams and posts a ListPostLoadTask. There is no progress dialog; instead, refresh swaps the
 * placeholder adapter back in and runs the shared ListLoadTask on a new thread. splitTopItems
 * builds the tab strip and showActionDialog builds the item menus.
 */
package cn.raldevex.maimaibao.client1557291.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.CheckAlarmReceiver;
import cn.raldevex.maimaibao.client1557291.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.CategoryGridAdapter;
import unnamed.ContentListResult;
import unnamed.ListItemMenuClickListener;
import unnamed.ListLoadTask;
import unnamed.ListPostLoadTask;
import unnamed.ListResumeListener;
import unnamed.ListScrollListener;
import unnamed.ListStopListener;
import unnamed.TextListAdapter;

public class CListView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem category;
    /**
     * Copied from category in bind, so it keeps the value seen then even if setCategory later
     * swaps category.
     */
    private int categoryId;
    /**
     * Created while the view is constructed; posted tasks run on that thread's looper, and
     * getUiHandler exposes it.
     */
    private Handler handler = new Handler();
    private ContentListResult pageParams = new ContentListResult();
    private boolean loading = false;
    private int pageIndex = 1;
    private int pageCount = 1;
    private ArrayList items = new ArrayList();
    private ArrayList gridItems = new ArrayList();
    private ArrayList topItems = new ArrayList();
    private ListView listView = null;
    private boolean hasMore = false;
    private RelativeLayout selectedPanel = null;
    private GridView tabGrid = null;
    /**
     * Index in topItems of the last selected tab entry; it stays unchanged when none is selected.
     */
    private int topIndex = 0;
    private boolean refreshing = false;
    /**
     * -1 means nothing is selected; refresh resets it to that.
     */
    private int selectedIndex = -1;
    /**
     * A single Runnable bound to this view; each refresh starts a fresh thread on it.
     */
    private Runnable loadTask = new ListLoadTask(this);

    public static int getSelectedIndex(CListView view) {
        return view.selectedIndex;
    }

    public static int setSelectedIndex(CListView view, int selectedIndex) {
        view.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    public static ActionItem setCategory(CListView view, ActionItem category) {
        view.category = category;
        return category;
    }

    public static ContentListResult setPageParams(CListView view, ContentListResult pageParams) {
        view.pageParams = pageParams;
        return pageParams;
    }

    // Drops the top-bar entries (types 1, 10 and 11) from the given list.
    public static void removeTopItems(CListView view, ArrayList list) {
        for (int i = 0; i < list.size(); i++) {
            // Decrementing i after each removal rechecks the element that shifted into that slot:
            // [11, 1, 4] becomes [4].
            if (((ActionItem) list.get(i)).actionType == 1 || ((ActionItem) list.get(i)).actionType == 10 || ((ActionItem) list.get(i)).actionType == 11) {
                list.remove(i);
                i--;
            }
        }
    }

    // Reloads from the first page unless a load is already running.
    public static boolean refresh(CListView view, Context context) {
        // Only reads loading; the flag must be maintained through setLoading, or each call starts
        // another thread.
        if (!view.loading) {
            view.selectedIndex = -1;
            view.pageIndex = 1;
            view.refreshing = true;
            view.hasMore = true;
            // Puts the placeholder row back before the background load starts, so the previous
            // rows are replaced at once.
            view.buildEmptyAdapter();
            new Thread(view.loadTask).start();
        }
        // Returns false whether or not a reload began.
        return false;
    }

    public static boolean setHasMore(CListView view, boolean hasMore) {
        view.hasMore = hasMore;
        return hasMore;
    }

    public static int getPageIndex(CListView view) {
        return view.pageIndex;
    }

    // Always goes back to the first page, whatever is passed.
    public static int resetPageIndex(CListView view, int pageIndex) {
        view.pageIndex = 1;
        return 1;
    }

    public static boolean setLoading(CListView view, boolean loading) {
        view.loading = loading;
        return loading;
    }

    public static int getPageCount(CListView view) {
        return view.pageCount;
    }

    /**
     * Clears the flag whatever is passed and returns false.
     */
    public static boolean clearRefreshing(CListView view, boolean refreshing) {
        view.refreshing = false;
        return false;
    }

    public static boolean isLoading(CListView view) {
        return view.loading;
    }

    public static int incrementPageIndex(CListView view) {
        // Post-increment: from page 2 the caller gets 2 and the view moves on to 3.
        return view.pageIndex++;
    }

    public static Runnable getLoadTask(CListView view) {
        return view.loadTask;
    }

    public static ContentListResult getPageParams(CListView view) {
        return view.pageParams;
    }

    public static BaseActivity getActivity(CListView view) {
        return view.activity;
    }

    public static boolean getHasMore(CListView view) {
        return view.hasMore;
    }

    public static ArrayList getItems(CListView view) {
        return view.items;
    }

    public static ArrayList getGridItems(CListView view) {
        return view.gridItems;
    }

    public static ListView getListView(CListView view) {
        return view.listView;
    }

    public static ActionItem getCategory(CListView view) {
        return view.category;
    }

    public static boolean isRefreshing(CListView view) {
        return view.refreshing;
    }

    public static Handler getUiHandler(CListView view) {
        return view.handler;
    }

    /**
     * Re-reads page numbers from the current pageParams, for example after setPageParams, and
     * posts a new ListPostLoadTask.
     */
    public static void reapplyPageSettings(CListView view) {
        view.applyPageSettings();
    }

    public static int getTopIndex(CListView view) {
        return view.topIndex;
    }

    public static int getCategoryId(CListView view) {
        return view.categoryId;
    }

    /**
     * Outside code uses this to put the one-row placeholder back after bind.
     */
    public static void rebuildEmptyAdapter(CListView view) {
        view.buildEmptyAdapter();
    }

    public CListView(Context context) {
        super(context);
        inflate(context, R.layout.clist, this);
    }

    public final void bind(BaseActivity callerActivity, ActionItem item, ContentListResult pageParams) {
        this.activity = callerActivity;
        this.category = item;
        this.pageParams = pageParams;
        // item must be non-null, since its categoryId is read here.
        this.categoryId = this.category.categoryId;
        // Resets the static counter on CheckAlarmReceiver whenever a list is bound.
        CheckAlarmReceiver.alarmCount = 0;
        this.listView = (ListView) findViewById(R.id.count_list);
        this.listView.setDividerHeight(1);
        this.listView.setOnScrollListener(new ListScrollListener(this));
        // The placeholder is in place before applyPageSettings posts its task, which runs only
        // after bind returns to the looper.
        buildEmptyAdapter();
        applyPageSettings();
        this.activity.addListener(new ListResumeListener(this));
        this.activity.addListener(new ListStopListener(this));
    }

    // Shows a single placeholder row until the data arrives.
    private void buildEmptyAdapter() {
        // Needs both activity and listView, so it works only after bind has set them.
        ArrayList rows = new ArrayList();
        HashMap row = new HashMap();
        row.put("text", this.activity.getString(R.string.msg_empty_list));
        rows.add(row);
        // The row's "text" value is shown in the nodata_title view of each clist_row_text row.
        this.listView.setAdapter(new TextListAdapter(this.activity, rows, R.layout.clist_row_text, new String[]{"text"}, new int[]{R.id.nodata_title}));
    }

    private void applyPageSettings() {
        // pageParams and its pageInfo must be non-null; bind stores whatever it is given.
        this.pageCount = this.pageParams.pageInfo.pageCount;
        this.pageIndex = this.pageParams.pageInfo.pageIndex;
        this.handler.post(new ListPostLoadTask(this));
    }

    public final void showActionDialog(Context context, ActionCallback callback) {
        // Slots for each action title, then Open unless noRefresh is set, then Cancel last. With 1
        // action and noRefresh false there are 3 entries: title at 0, Open at 1, Cancel at 2.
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
        // The click listener receives the same array, so its positions follow this layout.
        builder.setItems(choices, new ListItemMenuClickListener(this, callback, context, choices));
        // Exceptions from creating or showing the dialog are caught and dropped; nothing is shown
        // and nothing is reported.
        try {
            builder.create().show();
        } catch (Exception e) {
        }
    }

    public final void splitTopItems(ArrayList list) {
        // An empty list leaves topItems, topIndex and the tab strip untouched.
        if (list.size() > 0) {
            this.topItems.clear();
            // Collects first and removes in a second pass, so topItems keeps the original order.
            for (int i = 0; i < list.size(); i++) {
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
            // The last selected entry sets topIndex; with none selected, it keeps its earlier
            // value.
            for (int i = 0; i < this.topItems.size(); i++) {
                if (((ActionItem) this.topItems.get(i)).selected) {
                    this.topIndex = i;
                }
            }
            // Each tab gets an equal share of the screen width: 2 entries on a 720-wide screen
            // give 360 each. Without top entries, the panel is left as it was.
            if (this.topItems.size() > 0) {
                this.selectedPanel = (RelativeLayout) findViewById(R.id.selected_panel);
                this.selectedPanel.setVisibility(VISIBLE);
                this.tabGrid = (GridView) findViewById(R.id.tab_grid);
                this.tabGrid.setNumColumns(this.topItems.size());
                this.tabGrid.setColumnWidth(this.activity.screenWidth / this.topItems.size());
                this.tabGrid.setAdapter(new CategoryGridAdapter(this, this.activity, this.topItems));
            }
        }
    }
}
