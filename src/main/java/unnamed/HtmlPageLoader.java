/*
 * Loads a content page for an ActionItem on an AsyncTask, then shows it either in a new
 * BaseActivity or as a view inside a given container. The constructor stores its arguments and
 * shows a cancelable spinner at once. fetchHtml runs in the background and writes its result into
 * the htmlPage field, choosing the fetch call by action.uiControl. onPostExecute then reads that
 * same field on the UI thread, routes by mode and dismisses the spinner. Several paths cast the
 * context to Activity, and the inline path casts it to BaseActivity.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.component.LayoutRelative;
import cn.raldevex.maimaibao.client1557291.view.CommodityDetailPageView;
import cn.raldevex.maimaibao.client1557291.view.ContentShowView;
import cn.raldevex.maimaibao.client1557291.view.PersonDetailPageView;
import cn.raldevex.maimaibao.client1557291.view.WeiboDetailPageView;

//网页内容显示相关页面加载类
public final class HtmlPageLoader extends AsyncTask {

    private Context context;
    private ActionItem action;
    /**
     * Chooses the route in onPostExecute: 0 starts BaseActivity, 1 starts it for a result, and any
     * negative value adds an inline view to container; other positive values build the intent but
     * start nothing.
     */
    private int mode;
    private ActionGroupOptions innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Written by fetchHtml on the background thread and read by onPostExecute; it stays null if
     * the fetch throws before assigning it.
     */
    private ContentShowResult htmlPage;
    /**
     * Appended to action.actionParam by plain string concatenation for every fetch, so a null
     * param adds the text "null".
     */
    private String param;

    private ProgressDialog progressDialog;
    private Intent intent = null;

    /**
     * The intent argument is ignored, as in ModulePageOpenTask.
     */
    public HtmlPageLoader(Context context, ActionItem action, Intent intent, String param, int mode, ActionGroupOptions innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.intent = null;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.param = param;

        // The dialog is created and shown in the constructor, so the task is built on the UI
        // thread; the user can dismiss it, and no cancel listener is set, so dismissing it does
        // not stop the fetch.
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(context.getString(R.string.loading_wait));
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return fetchHtml();
    }

    //后台访问
    private ContentShowResult fetchHtml() {
        try {
            int optTemp;
            SharedPreferences settingPref;
            DisplayMetrics displayMetrics;
            // Cases 2, 3 and 301 pass fixed arguments: an empty source id, width 200 and a true
            // final flag. Case 2 calls fetchContentShow, while 3 and 301 call
            // fetchContentShowDefault.
            switch (action.uiControl) {
                case 2:
                    htmlPage = ContentHelper.fetchContentShow(context, action.zid, action.actionId, "", action.actionParam + param, 1, 0, "", "", 200, action, true);
                    break;
                case 3:
                case 301:
                    htmlPage = ContentHelper.fetchContentShowDefault(context, action.zid, action.actionId, "", action.actionParam + param, 1, 0, "", "", 200, action, true);
                    break;
                default:
                    displayMetrics = new DisplayMetrics();
                    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int showWidth;
                    // The width passed on is the screen width less 40 pixels; for example, a
                    // 720-pixel display gives 680.
                    showWidth = displayMetrics.widthPixels - 40;

                    // This fallback applies only when the display is exactly 40 pixels wide; a
                    // narrower one gives a negative width, which is passed on unchanged.
                    if (showWidth == 0) {
                        showWidth = 280;
                    }
                    settingPref = context.getSharedPreferences("htmlshow", 0);
                    // Defaults to 0 when the preference was never written; the value goes straight
                    // through as the optimization argument of fetchContentShow.
                    optTemp = settingPref.getInt("NoOptimize", 0);
                    htmlPage = ContentHelper.fetchContentShow(context, action.zid, action.actionId, action.sourceId, action.actionParam + param, 1, optTemp, "", "", showWidth, action, false);

                    break;
            }
        }
        catch (Exception e) {
            // On any failure the spinner is closed here and htmlPage keeps its earlier value, null
            // for a fresh task, so onPostExecute shows nothing.
            e.printStackTrace();
            progressDialog.dismiss();
        }
        return htmlPage;
    }

    @Override
    protected final void onPostExecute(Object result) {
        ContentShowResult pageInfo = (ContentShowResult) result;

        // Success is callback.success; callback.message holds the message shown on failure.
        if ((htmlPage != null) && (htmlPage.callback.success)) {
            if (mode >= 0) {
                // The page data and action identifiers travel as intent extras, so
                // ContentShowResult, ActionItem and ActionGroupOptions must be storable in an
                // Intent.
                intent = new Intent(context, BaseActivity.class);
                intent.putExtra("HtmlPageInfo", htmlPage);
                intent.putExtra("ActionItem", action);
                intent.putExtra("ZID", action.zid);
                intent.putExtra("ActionID", action.actionId);
                intent.putExtra("SourceID", action.sourceId);
                intent.putExtra("ActionParam", action.actionParam);
                intent.putExtra("InnerItem", innerItem);
                // Without keepHistory, the launched activity is flagged to leave no history entry.
                if (!action.keepHistory) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }
                // Mode 0 starts a plain activity; mode 1 starts it with request code 60234, which
                // comes back to the caller's onActivityResult.
                if (mode == 0) {
                    context.startActivity(intent);
                } else if (mode == 1) {
                    ((Activity) context).startActivityForResult(intent, 60234);
                }
            } else {
                // The view type follows action.uiControl, with the same case values as fetchHtml, so
                // adding a type means updating both switches.
                switch (action.uiControl) {
                    case 2:
                        CommodityDetailPageView detailPageView = new CommodityDetailPageView(context);
                        // Each branch gives the new view the caller's layoutParams, binds it to
                        // the loaded page and appends it to container.
                        detailPageView.setLayoutParams(layoutParams);
                        detailPageView.bind((BaseActivity) context, action, htmlPage);
                        container.addView(detailPageView);
                        break;
                    case 3:
                        WeiboDetailPageView weiboDetailPageView = new WeiboDetailPageView(context);
                        weiboDetailPageView.setLayoutParams(layoutParams);
                        weiboDetailPageView.bind((BaseActivity) context, action, htmlPage);
                        container.addView(weiboDetailPageView);
                        break;
                    case 301:
                        PersonDetailPageView personDetailPageView = new PersonDetailPageView(context);
                        personDetailPageView.setLayoutParams(layoutParams);
                        personDetailPageView.bind((BaseActivity) context, action, htmlPage);
                        container.addView(personDetailPageView);
                        break;
                    default:
                        ContentShowView contentShowView = new ContentShowView(context);
                        contentShowView.setLayoutParams(layoutParams);
                        contentShowView.bind((BaseActivity) context, action, htmlPage);
                        container.addView(contentShowView);
                        break;
                }
            }
        } else if (htmlPage != null) {
            ActionLauncher.showMessage((Activity) context, htmlPage.callback.message, htmlPage.callback);
        }

        // Reached on every path, including after a background failure has already closed the
        // dialog.
        progressDialog.dismiss();
        super.onPostExecute(result);
    }

}
