package cn.raldevex.maimaibao.client1557291.view;

import android.content.Context;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ContentListResult;
import unnamed.FullListLoadTask;
import unnamed.FullListPostTask;

/**
 * Paged list of rows with image, title and action button (FullListAdapter, for entries) or of
 * category rows (ListHolder); a last "more" row loads the next page, and tapping an entry lists
 * its children (the request's parentId).
 */
public class CListFullView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem request;
    private Handler handler = new Handler();
    private ListView listView;
    private ArrayList items = new ArrayList();
    private ArrayList categories = new ArrayList();
    /**
     * Pages are counted from 1, and pageCount starts at 1 until a load sets it.
     */
    private int page = 1;
    private int pageCount = 1;
    private boolean reload = false;
    private boolean loading = false;
    private Runnable loadTask = new FullListLoadTask(this);

    public static ArrayList getItems(CListFullView view) {
        return view.items;
    }

    public static ArrayList getCategories(CListFullView view) {
        return view.categories;
    }

    /** Empties the rows; the shown adapter is told at once, as the list requires. */
    public static void clearItems(CListFullView view) {
        // Items and categories are always cleared together, so both kinds of rows go at once.
        view.items.clear();
        view.categories.clear();
        ((BaseAdapter) view.listView.getAdapter()).notifyDataSetChanged();
    }

    public static ListView getListView(CListFullView view) {
        return view.listView;
    }

    public static Runnable getLoadTask(CListFullView view) {
        return view.loadTask;
    }

    public static ActionItem getRequest(CListFullView view) {
        return view.request;
    }

    public static BaseActivity getActivity(CListFullView view) {
        return view.activity;
    }

    public static Handler getUiHandler(CListFullView view) {
        return view.handler;
    }

    /** True while a page is loading, so the "more" row is not offered twice. */
    public static boolean isLoadingMore(CListFullView view) {
        return view.loading;
    }

    public static void setLoading(CListFullView view, boolean loading) {
        view.loading = loading;
    }

    public static int getPage(CListFullView view) {
        return view.page;
    }

    public static int getPageCount(CListFullView view) {
        return view.pageCount;
    }

    public static void setPageCount(CListFullView view, int pageCount) {
        view.pageCount = pageCount;
    }

    /**
     * This only increments. Comparing page against pageCount is left to the caller.
     */
    public static void nextPage(CListFullView view) {
        view.page++;
    }

    public static void setPage(CListFullView view, int page) {
        view.page = page;
    }

    /** True: the next loaded page replaces the rows; false: it is appended. */
    public static boolean isReload(CListFullView view) {
        return view.reload;
    }

    public static void setReload(CListFullView view, boolean reload) {
        view.reload = reload;
    }

    public CListFullView(Context context) {
        super(context);
        inflate(context, R.layout.clist_full, this);
    }

    public final void bind(BaseActivity callerActivity, ActionItem item, ContentListResult pageParams) {
        this.activity = callerActivity;
        this.request = item;
        // The list is looked up here, not in the constructor, so getListView returns null until
        // bind.
        this.listView = (ListView) findViewById(R.id.full_list);
        // The divider is 1 pixel high.
        this.listView.setDividerHeight(1);
        // Posting defers the first page setup to a later UI pass, so bind returns before any rows
        // or adapter are set up.
        this.handler.post(new FullListPostTask(this, pageParams));
    }
}
