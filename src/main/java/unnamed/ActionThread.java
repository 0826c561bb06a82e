/*
 * Runs a server action off the UI thread. It builds a Result request from the item's domain,
 * action id, zone id, optional source id and extra parameters. The request is sent as a GET when
 * no form pairs are given and as a POST otherwise, and the reply is parsed into an ActionResult.
 * The outcome goes back to the UI thread through ActionLauncher.handler: several items go to a
 * list runnable, one item to a single-result runnable, and none to an action dialog task. The
 * caller shows progressDialog before start(), and both the normal and the exception path dismiss
 * it.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

final class ActionThread
  extends Thread
{
  final Activity activity;
  final ActionItem request;
  private String suffix;
  private ProgressDialog progressDialog;
  /**
   * Form pairs for a POST; null selects the GET branch below.
   */
  private StringPair[] params;
  final ActionGroupOptions callback;
  
  ActionThread(StringPair[] params, Activity activity, ActionItem request, String suffix, ProgressDialog progressDialog, ActionGroupOptions callback)
  {
    this.params = params;
    this.activity = activity;
    this.request = request;
    this.suffix = suffix;
    this.progressDialog = progressDialog;
    this.callback = callback;
  }
  
  public final void run()
  {
    try
    {
      ActionResult localActionResult;
      if (this.params == null)
      {
        Activity localActivity = this.activity;
        int zid = this.request.zid;
        int actionId = this.request.actionId;
        String sourceId = this.request.sourceId;
        // actionParam goes in front of the suffix. With actionParam "&a=1" and suffix "&p=2", the
        // extra text is "&a=1&p=2". Without actionParam only the suffix is used, and when that is
        // also null nothing is appended at all.
        String extraParams = this.request.actionParam != null ? this.request.actionParam + this.suffix : this.suffix;
        // Extra parameters are appended verbatim, so they carry their own "&" separators. Example
        // query: "?ActionID=5&ZID=2" followed by the common parameters, then "&SourceID=..." when
        // a source id is set.
        String requestString = AppConfig.getBaseUrl(localActivity, this.request.domain) + "/action/Result." + AppConfig.EXTENSION + "?ActionID=" + actionId + "&ZID=" + zid + AppConfig.getCommonParams(localActivity);
        if (sourceId != null) {
          requestString = requestString + "&SourceID=" + sourceId;
        }
        String requestString1 = extraParams != null ? requestString + extraParams : requestString;
        // Only the GET path passes the item's cacheTime to HttpClient. The POST path has no cache
        // argument.
        localActionResult = new ActionResult(HttpClient.request(localActivity, requestString1, this.request.cacheTime, false, true));
      }
      else
      {
        Activity localContext = this.activity;
        int zid = this.request.zid;
        int actionId = this.request.actionId;
        String sourceId = this.request.sourceId;
        String extraParams = this.request.actionParam != null ? this.request.actionParam + this.suffix : this.suffix;
        StringPair[] localOptions = this.params;
        String requestString2 = AppConfig.getBaseUrl(localContext, this.request.domain) + "/action/Result." + AppConfig.EXTENSION;
        // The POST body carries the same fields that the GET path puts in the query string, and
        // the form pairs travel alongside it.
        String postBody = "ActionID=" + actionId + "&ZID=" + zid + AppConfig.getCommonParams(localContext);
        if (sourceId != null) {
          postBody = postBody + "&SourceID=" + sourceId;
        }
        String finalString = extraParams != null ? postBody + extraParams : postBody;
        localActionResult = new ActionResult(HttpClient.requestPost(localContext, requestString2, finalString, localOptions));
      }
      // The progress dialog is dismissed before any result runnable is posted to the UI thread.
      this.progressDialog.dismiss();
      // The item count picks the follow-up: more than one item shows a list, exactly one item is
      // handled directly, and zero items falls through to the dialog task.
      if (localActionResult.items.size() > 1)
      {
        ActionLauncher.handler.post(new ResultListRunnable(this, localActionResult));
      }
      else if (localActionResult.items.size() == 1)
      {
        ActionItem localActionItem = (ActionItem)localActionResult.items.get(0);
        ActionLauncher.handler.post(new SingleResultRunnable(this, localActionItem));
      }
      else
      {
        ActionLauncher.handler.post(new ShowActionDialogTask(this, localActionResult));
      }
    }
    catch (Exception localException)
    {
      // Any failure, whether from the network request or from parsing, dismisses the dialog and
      // shows the exception message through ActionLauncher.showMessage.
      this.progressDialog.dismiss();
      ActionLauncher.showMessage(this.activity, localException.getMessage(), null);
    }
    // Reached after both the normal path and the exception path.
    this.progressDialog.dismiss();
  }
}
