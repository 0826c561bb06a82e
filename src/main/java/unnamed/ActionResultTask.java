/*
 * Loads an action page off the UI thread and then, on the UI thread, shows either an error or the
 * page. The constructor shows the loading dialog before execute is called, so the task must be
 * built on the UI thread. doInBackground keeps the exception message when the fetch fails.
 * onPostExecute closes the dialog and then picks one outcome: the fetch error, the page's failed
 * status, a new activity, or an inline view.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.component.LayoutRelative;
import cn.raldevex.maimaibao.client1557291.view.ActionView;

/**
 * Loads an action page (actionType 3, /action/Show) and shows its form: in a BaseActivity of its
 * own ("ApiFormShowList"), or, for a negative mode, as an ActionView in the container.
 */
public final class ActionResultTask extends AsyncTask {
    private Context context;
    private ActionItem action;
    private String param;
    private int shareType;
    private int mode;
    private ActionGroupOptions innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private ProgressDialog progressDialog;
    /**
     * Set only when the fetch throws, and read only when onPostExecute gets a null result.
     */
    private String error;

    /**
     * The intent argument is ignored, as in HtmlPageLoader; shareType goes to the page as
     * "ShareType". Mode 0 starts the page, 1 starts it for result 60234.
     */
    public ActionResultTask(Context context, ActionItem action, Intent intent, String param, int shareType, int mode,
            ActionGroupOptions innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.param = param;
        this.shareType = shareType;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.progressDialog = new ProgressDialog(context);
        this.progressDialog.setMessage(context.getString(R.string.loading_wait));
        this.progressDialog.setCancelable(true);
        this.progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        try {
            // param is appended straight after actionParam with nothing in between; for example,
            // "&A=1" and "&B=2" give "&A=1&B=2".
            return ContentHelper.fetchActionPage(this.context, this.action.zid, this.action.actionId,
                    this.action.sourceId, this.action.actionParam + this.param, this.action, false);
        } catch (Exception e) {
            // Any exception lands here, not only network ones, and its message may be null.
            this.error = e.getMessage();
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Closed first, so the dialog never covers the message or page that follows.
        this.progressDialog.dismiss();
        ActionGroup page = (ActionGroup) result;
        if (page == null) {
            ActionLauncher.showMessage((Activity) this.context, this.error, null);
        } else if (!page.status.success) {
            // The page's status object is passed along with its message, unlike the fetch-error
            // case, which passes null.
            ActionLauncher.showMessage((Activity) this.context, page.status.message, page.status);
        } else if (this.mode >= 0) {
            // Every non-negative mode takes this branch; only a negative mode embeds the page in
            // the container.
            Intent intent = new Intent(this.context, BaseActivity.class);
            intent.putExtra("ApiFormShowList", page);
            intent.putExtra("ShareType", this.shareType);
            intent.putExtra("ActionItem", this.action);
            intent.putExtra("ZID", this.action.zid);
            intent.putExtra("ActionID", this.action.actionId);
            intent.putExtra("SourceID", this.action.sourceId);
            // The extra carries the action's own actionParam without param, even though the page
            // was fetched with both.
            intent.putExtra("ActionParam", this.action.actionParam);
            intent.putExtra("InnerItem", this.innerItem);
            // a form page that stands alone stays in the history, like one asked to keep it
            if (!this.action.keepHistory && !this.action.standalone) {
                // NO_HISTORY drops the page from the back stack once it is left; it is set only
                // when keepHistory and standalone are both false.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
            if (this.mode == 0) {
                this.context.startActivity(intent);
            } else if (this.mode == 1) {
                ((Activity) this.context).startActivityForResult(intent, 60234);
            }
        } else {
            // Only this branch uses container and layoutParams, and it needs the context to be a
            // BaseActivity.
            ActionView view = new ActionView(this.context);
            view.setLayoutParams(this.layoutParams);
            view.bind((BaseActivity) this.context, this.action, page);
            this.container.addView(view);
        }
    }
}
