/*
 * Shows a person page by drawing the ModulePage of a ContentShowResult into a ModulePageLayout.
 * bind wires the layout's views, creates the progress dialog and registers two activity listeners,
 * one for refresh and one for reload. It then passes the full result to the activity's top bar and
 * renders its module data. The static accessors give those listeners and PersonLoadTask access to
 * the private state. loadContent runs the fetch on a new thread.
 */
package cn.raldevex.maimaibao.client1557291.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.LinearLayout;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.component.ModulePageLayout;

import unnamed.ActionItem;
import unnamed.ContentShowResult;
import unnamed.DynaPageResult;
import unnamed.PersonLoadTask;
import unnamed.PersonRefreshCallback;
import unnamed.PersonReloadCallback;

/**
 * The person page: the module blocks of the page's ModulePage drawn by a ModulePageLayout; the
 * activity's refresh draws them again, its reload fetches the page again.
 */
public class PersonDetailPageView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem item;
    private DynaPageResult data;
    private ModulePageLayout renderer;
    private ProgressDialog dialog;

    public PersonDetailPageView(Context context) {
        super(context);
        inflate(context, R.layout.person_detail, this);
    }

    /**
     * Must run once before any accessor or loadContent; until then every field is null.
     */
    public final void bind(BaseActivity activity, ActionItem item, ContentShowResult result) {
        this.activity = activity;
        this.item = item;
        data = result.modulePage;
        renderer = (ModulePageLayout) findViewById(R.id.person_renderer);
        dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.hint_loading));
        activity.addListener(new PersonRefreshCallback(this));
        activity.addListener(new PersonReloadCallback(this));
        // The top bar gets the whole result, while the renderer draws only its modulePage.
        activity.updateTopBar(result);
        renderer.render(data);
    }

    public static DynaPageResult getData(PersonDetailPageView view) {
        return view.data;
    }

    public static ModulePageLayout getRenderer(PersonDetailPageView view) {
        return view.renderer;
    }

    /** Fetches the person page again as HtmlPageLoader first did and draws it into renderer. */
    public static void loadContent(PersonDetailPageView view, ModulePageLayout renderer) {
        // The dialog is shown on the calling thread, before the fetch thread starts.
        view.dialog.show();
        new Thread(new PersonLoadTask(view, renderer)).start();
    }

    public static BaseActivity getActivity(PersonDetailPageView view) {
        return view.activity;
    }

    public static ActionItem getItem(PersonDetailPageView view) {
        return view.item;
    }

    /**
     * Only replaces the stored data; nothing is redrawn here.
     */
    public static void setData(PersonDetailPageView view, DynaPageResult data) {
        view.data = data;
    }

    public static ProgressDialog getDialog(PersonDetailPageView view) {
        return view.dialog;
    }
}
