/*
 * Holds the state of a paged picture gallery, which tasks and listeners outside the class read and
 * change through static accessors that take the view. bind must run first: it stores the activity,
 * category and first result, sizes the pictures, builds the loading dialog, wires the gallery and
 * category list, registers two callbacks with the activity, and posts a task that handles the
 * first result. refresh starts a reload from page 1 on a new thread, and the loading flag keeps a
 * second load from starting while one runs. The page, pageCount, reload and result fields carry
 * state between these loads, and splitTopItems fills the tab bar from a first page.
 */
package cn.raldevex.maimaibao.client1557291.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ContentListResult;
import unnamed.GalleryChoiceAdapter;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryLoadCallback;
import unnamed.GalleryLoadTask;
import unnamed.GalleryPostLoadTask;
import unnamed.GalleryRefreshCallback;
import unnamed.CListGallerySelectionListener;

/**
 * Paged gallery of a category's entries, one picture at a time (the next page loads on reaching
 * the last one), under an optional tab bar; the page's categories are listed below it.
 */
public class CListGalleryView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem category;
    private ProgressDialog loadingDialog;
    /**
     * Handler() binds to the looper of the thread that constructs the view, so runnables posted
     * through getUiHandler run on that thread.
     */
    private Handler handler = new Handler();
    private ContentListResult result;
    /**
     * refresh reads this flag; only setLoading changes it.
     */
    private boolean loading = false;
    private boolean reload = false;
    /**
     * nextPage adds one with no check against pageCount; setPages replaces both values.
     */
    private int page = 1;
    private int pageCount = 1;
    private int itemWidth;
    private int itemHeight;
    private ArrayList categories = new ArrayList();
    private ArrayList gridItems = new ArrayList();
    private ArrayList topItems = new ArrayList();
    /**
     * Position within topItems of the last selected tab entry; splitTopItems does not reset it, so
     * it keeps its old value when no entry is selected.
     */
    private int topIndex = 0;
    private Gallery gallery;
    private ListView categoryList;
    /**
     * This one Runnable instance is handed to a fresh Thread on every refresh.
     */
    private Runnable loadTask = new GalleryLoadTask(this);

    public static BaseActivity getActivity(CListGalleryView view) {
        return view.activity;
    }

    public static ArrayList getCategories(CListGalleryView view) {
        return view.categories;
    }

    public static ActionItem getCategory(CListGalleryView view) {
        return view.category;
    }

    /** The tab chosen in the tab bar becomes the request of the next load. */
    public static void setSelectedItem(CListGalleryView view, ActionItem item) {
        view.category = item;
    }

    public static ArrayList getGridItems(CListGalleryView view) {
        return view.gridItems;
    }

    public static ContentListResult getResult(CListGalleryView view) {
        return view.result;
    }

    public static void setResult(CListGalleryView view, ContentListResult result) {
        view.result = result;
    }

    public static int getPage(CListGalleryView view) {
        return view.page;
    }

    public static int getPageCount(CListGalleryView view) {
        return view.pageCount;
    }

    public static int getTopIndex(CListGalleryView view) {
        return view.topIndex;
    }

    public static int getItemWidth(CListGalleryView view) {
        return view.itemWidth;
    }

    public static int getItemHeight(CListGalleryView view) {
        return view.itemHeight;
    }

    public static boolean isLoading(CListGalleryView view) {
        return view.loading;
    }

    public static void setLoading(CListGalleryView view, boolean loading) {
        view.loading = loading;
    }

    public static void nextPage(CListGalleryView view) {
        view.page++;
    }

    // Always goes back to the first page, whatever is passed.
    public static void resetPageIndex(CListGalleryView view, int page) {
        view.page = 1;
    }

    /** True: the next loaded page replaces the pictures; false: it is appended. */
    public static boolean isReload(CListGalleryView view) {
        return view.reload;
    }

    public static void setReload(CListGalleryView view, boolean reload) {
        view.reload = reload;
    }

    public static Runnable getLoadTask(CListGalleryView view) {
        return view.loadTask;
    }

    public static ProgressDialog getLoadingDialog(CListGalleryView view) {
        return view.loadingDialog;
    }

    public static void setLoadingDialog(CListGalleryView view, ProgressDialog loadingDialog) {
        view.loadingDialog = loadingDialog;
    }

    public static Gallery getGallery(CListGalleryView view) {
        return view.gallery;
    }

    public static ListView getCategoryList(CListGalleryView view) {
        return view.categoryList;
    }

    public static void setPages(CListGalleryView view, int page, int pageCount) {
        view.page = page;
        view.pageCount = pageCount;
    }

    public static Handler getUiHandler(CListGalleryView view) {
        return view.handler;
    }

    // Reloads from the first page unless a load is already running.
    public static void refresh(CListGalleryView view) {
        // loadingDialog is created in bind, so refresh needs bind to have run first.
        if (!view.loading) {
            view.page = 1;
            view.reload = true;
            // The dialog is shown before the thread starts, while still on the calling thread.
            view.loadingDialog.show();
            new Thread(view.loadTask).start();
        }
    }

    public CListGalleryView(Context context) {
        super(context);
        inflate(context, R.layout.clist_gallery, this);
    }

    public final void bind(BaseActivity callerActivity, ActionItem item, ContentListResult pageParams) {
        this.activity = callerActivity;
        this.category = item;
        this.result = pageParams;
        // One picture fills the width, at 4:3.
        this.itemWidth = this.activity.screenWidth;
        // Integer arithmetic: a screen width of 480 gives 480 * 3 / 4 = 360, and 481 gives 1443 /
        // 4 = 360 as well.
        this.itemHeight = this.itemWidth * 3 / 4;
        this.loadingDialog = new ProgressDialog(this.activity);
        this.loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.loadingDialog.setMessage(this.activity.getString(R.string.msg_loading));
        this.loadingDialog.setCancelable(true);
        this.loadingDialog.setCanceledOnTouchOutside(true);
        this.gallery = (Gallery) findViewById(R.id.gallery_view);
        // The selection listener receives the first page's result as well as the view.
        this.gallery.setOnItemSelectedListener(new CListGallerySelectionListener(this, pageParams));
        this.categoryList = (ListView) findViewById(R.id.gallery_categories);
        this.categoryList.setOnItemClickListener(new GalleryItemClickListener(this));
        // Both callbacks go into the activity's listener list; this view keeps no reference to
        // them.
        this.activity.addListener(new GalleryLoadCallback(this));
        this.activity.addListener(new GalleryRefreshCallback(this));
        // Posting defers handling of the first result until bind has returned and every field
        // above is set.
        this.handler.post(new GalleryPostLoadTask(this, pageParams));
    }

    /** Puts the tab entries (types 1, 10 and 11) of a first page into the tab bar. */
    public final void splitTopItems(ArrayList list) {
        // Clearing first means a second call rebuilds the tabs instead of adding duplicates.
        this.topItems.clear();
        for (int i = 0; i < list.size(); i++) {
            ActionItem item = (ActionItem) list.get(i);
            if (item.actionType == 1 || item.actionType == 10 || item.actionType == 11) {
                this.topItems.add(item);
                if (item.selected) {
                    // If several entries are selected, the last one wins. For example, types [1,
                    // 5, 10] with the type-10 entry selected give two tabs and topIndex 1.
                    this.topIndex = this.topItems.size() - 1;
                }
            }
        }
        // With no tab entries, the panel's visibility is left as it is.
        if (this.topItems.size() > 0) {
            findViewById(R.id.selected_panel).setVisibility(VISIBLE);
            GridView tabGrid = (GridView) findViewById(R.id.tab_grid);
            tabGrid.setNumColumns(this.topItems.size());
            // Columns share the screen width by integer division: 480 / 3 = 160 pixels each.
            tabGrid.setColumnWidth(this.activity.screenWidth / this.topItems.size());
            tabGrid.setAdapter(new GalleryChoiceAdapter(this, this.topItems));
        }
    }
}
