/*
 * Loads a module page for an ActionItem in the background, then opens it in a new BaseActivity or
 * adds it as a ModulePageView inside a container. It follows the same steps as HtmlPageLoader: the
 * constructor shows a cancelable spinner, and fetchModule stores the DynaPageResult in the module
 * field. onPostExecute reads that field on the UI thread, routes by mode (0 start, 1 start for a
 * result, negative inline) and closes the spinner. The intent argument is ignored.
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
import cn.raldevex.maimaibao.client1557291.view.ModulePageView;

//模块页加载类
public final class ModulePageOpenTask extends AsyncTask {

    private Context context;
    private ActionItem action;
    private int mode;
    private ActionGroupOptions innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams; //显示区布局
    private DynaPageResult module;
    private String param;

    private ProgressDialog progressDialog;
    private Intent intent = null;

    public ModulePageOpenTask(Context context, ActionItem action, Intent intent, String param, int mode, ActionGroupOptions innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.intent = null;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.param = param;

        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(context.getString(R.string.loading_wait));
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return fetchModule();
    }

    /** 后台访问 */
    private DynaPageResult fetchModule() {
        try {
            /** 访问模块页 */
            module = ContentHelper.fetchDynaPage(context, action.modulePage, action.actionParam + param);
        } catch (Exception e) {
            // On failure module stays null, so onPostExecute only closes the dialog.
            e.printStackTrace();
            progressDialog.dismiss();
        }
        return module;
    }

    @Override
    protected final void onPostExecute(Object result) {
        DynaPageResult module = (DynaPageResult) result;
        //模块页信息对象 不为空、访问返回结果 为真(成功)
        if (this.module != null && this.module.callback.success) {
            if (mode >= 0) {
                intent = new Intent(context, BaseActivity.class);
                intent.putExtra("ModulePage", this.module);
                intent.putExtra("ActionItem", this.action);
                intent.putExtra("ZID", this.action.zid);
                intent.putExtra("ActionID", this.action.actionId);
                intent.putExtra("SourceID", this.action.sourceId);
                intent.putExtra("ActionParam", this.action.actionParam);
                intent.putExtra("InnerItem", this.innerItem);
                if (!this.action.keepHistory) {
                    // 1073741824 is the value of Intent.FLAG_ACTIVITY_NO_HISTORY, the flag
                    // HtmlPageLoader sets by name in the same case.
                    intent.setFlags(1073741824);
                }
                // Positive modes other than 0 and 1 build the intent but start nothing.
                if (mode == 0) {
                    context.startActivity(intent);
                } else if (mode == 1) {
                    ((Activity) context).startActivityForResult(intent, 60234);
                }
            } else {
                // Negative modes render inline; the bind call needs the context to be a
                // BaseActivity.
                ModulePageView modulePageView = new ModulePageView(context);
                modulePageView.setLayoutParams(this.layoutParams);
                modulePageView.bind((BaseActivity) context, this.action, this.module);
                container.addView(modulePageView);
            }
        } else if (this.module != null) {
            // A failed call that returned a result shows its message; a null result shows nothing.
            ActionLauncher.showMessage((Activity) context, this.module.callback.message, this.module.callback);
        }
        progressDialog.dismiss();
        super.onPostExecute(result);
    }

}
