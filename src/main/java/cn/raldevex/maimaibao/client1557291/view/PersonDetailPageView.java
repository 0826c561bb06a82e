package cn.raldevex.maimaibao.client1557291.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.component.ModulePageLayout;

import unnamed.ActionItem;
import unnamed.ContentHelper;
import unnamed.ContentShowResult;
import unnamed.DynaPageResult;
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

    public final void bind(BaseActivity activity, ActionItem item, ContentShowResult result) {
        this.activity = activity;
        this.item = item;
        data = result.modulePage;
        renderer = (ModulePageLayout) findViewById(R.id.person_renderer);
        dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.hint_loading));
        activity.addListener(new PersonRefreshCallback(this));
        activity.addListener(new PersonReloadCallback(this));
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
        view.dialog.show();
        new Thread(() -> {
            try {
                ContentShowResult page = ContentHelper.fetchContentShowDefault(view.activity, view.item.zid, view.item.actionId,
                        "", view.item.actionParam, 1, 0, "", "", 200, view.item, true);
                if (page.callback.success) {
                    view.data = page.modulePage;
                    renderer.post(() -> renderer.render(view.data));
                } else {
                    renderer.post(() -> Toast.makeText(view.activity, page.callback.message, Toast.LENGTH_LONG).show());
                }
            } catch (Exception e) {
                renderer.post(() -> Toast.makeText(view.activity, e.getMessage(), Toast.LENGTH_LONG).show());
            }
            view.dialog.dismiss();
        }).start();
    }
}
