/*
 * Handles messages for the pay-list screen on its handler thread. Only what == 1 is acted on, and
 * obj must then be the result string. The handler dismisses the progress dialog and runs
 * PayResultChecker with the pay task's verifyKey. It then either finishes the activity when the
 * status is {9000} or shows an alert whose text comes from a string resource named after the
 * status. Anything thrown while parsing falls back to an alert showing the raw result string.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.raldevex.maimaibao.client1557291.PaylistActivity;

public final class PaylistHandler
  extends Handler
{
  private PaylistActivity activity;
  
  public PaylistHandler(PaylistActivity paramPaylistActivity)
  {
    this.activity = paramPaylistActivity;
  }
  
  public final void handleMessage(Message paramMessage)
  {
    try
    {
      String str1 = (String)paramMessage.obj;
      switch (paramMessage.what)
      {
      case 1: 
        this.activity.dismissProgressDialog();
        try
        {
          // status code in braces following "resultStatus="
          int i = str1.indexOf("resultStatus=");
          // j points just past the key. Example: "...resultStatus={123};..." gives str2 "{123}",
          // braces included, because the end index is the brace position plus one. If no "}"
          // follows, indexOf returns -1 and substring throws, which leads to the fallback alert.
          int j = "resultStatus=".length() + i;
          String str2 = str1.substring(j, str1.indexOf("}", j) + 1);
          // A check result of 1 takes priority over the status: an alert is shown and the activity
          // stays open.
          if (new PayResultChecker(str1).check(PaylistActivity.getPayTask(this.activity).verifyKey) == 1)
          {
            ContentHelper.showAlert(this.activity, this.activity.getString(2131165219), this.activity.getResources().getString(2131165390), android.R.drawable.ic_dialog_alert);
            break;
          }
          if (str2.equals("{9000}"))
          {
            // The activity returns the item's own resultCode to its caller and closes.
            this.activity.setResult(this.activity.actionItem.resultCode);
            this.activity.finish();
            break;
          }
          // The resource is looked up by name, so "{123}" becomes "alpay_error_123". If no such
          // string exists, getIdentifier returns 0, getString throws, and the catch below shows
          // the raw result.
          ContentHelper.showAlert(this.activity, this.activity.getString(2131165219), this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + str2.substring(1, str2.length() - 1), "string", this.activity.getPackageName())), 2130837630);
          break;
        }
        catch (Exception localException2)
        {
          localException2.printStackTrace();
          // The raw result string becomes the alert text whenever the status could not be parsed
          // or mapped.
          ContentHelper.showAlert(this.activity, this.activity.getString(2131165219), str1, 2130837630);
          break;
        }
      default: 
        break;
      }
      super.handleMessage(paramMessage);
    }
    catch (Exception localException1)
    {
      // The outer catch covers failures outside the parse, such as obj not being a String.
      localException1.printStackTrace();
    }
  }
}
