/*
 * Sets up push delivery from saved preferences and the push_type string resource. For "socket", it
 * registers main.tsid with the server's bind endpoint when the token has not been sent yet or has
 * changed, records it, and starts TuisongService if that service is not running. For "http", it
 * starts CheckNewService if that service is not running.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.raldevex.maimaibao.client1557291.CheckNewService;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.main;
import cn.zhui.push.TuisongService;

public final class PushServiceStarter
  implements Runnable
{
  private Context context;

  public PushServiceStarter(Context context)
  {
    this.context = context;
  }

  public final void run()
  {
    try
    {
      ContentHelper.printDebug("mSPUtil.getBoolean(haveSend) = " + main.getPrefs().getBoolean("haveSend"));
      ContentHelper.printDebug("mSPUtil.getString(TSID) = " + main.getPrefs().getString("TSID"));
      ContentHelper.printDebug("TSID = " + main.tsid);
      // Register the push token with the server once per token
      if (((!main.getPrefs().getBoolean("haveSend")) || (!main.getPrefs().getString("TSID").equals(main.tsid))) && (this.context.getString(R.string.push_type).equals("socket")))
      {
        ContentHelper.printDebug("sendToken");
        Context localContext = this.context;
        String str = main.tsid;
        StringBuilder localStringBuilder = new StringBuilder();
        // Builds <base>/apns/Bind.<EXTENSION>?TOKEN=<tsid>, followed by the common parameters.
        localStringBuilder.append(AppConfig.getBaseUrl(localContext, "")).append("/apns/Bind.").append(AppConfig.EXTENSION).append("?").append("TOKEN").append("=").append(str);
        localStringBuilder.append(AppConfig.getCommonParams(localContext));
        // The response is wrapped and then dropped. The preferences below are updated only after
        // the request returns.
        new ApiResponse(HttpClient.request(localContext, localStringBuilder.toString(), 0, false, true));
        main.getPrefs().putString("TSID", main.tsid);
        main.getPrefs().putBoolean("haveSend", true);
      }
      // These service checks run whether or not a token was sent on this run.
      if ((this.context.getString(R.string.push_type).equals("http")) && (!main.isServiceRunning(this.context, "cn.raldevex.maimaibao.client1557291.CheckNewService")))
        this.context.startService(new Intent(this.context, CheckNewService.class));
      if ((this.context.getString(R.string.push_type).equals("socket")) && (!main.isServiceRunning(this.context, "cn.zhui.push.TuisongService")))
        this.context.startService(new Intent(this.context, TuisongService.class));
      return;
    }
    catch (Exception localException)
    {
      // Any failure, including one in the request or a service start, clears the saved token and
      // the sent flag, so the next run registers again.
      localException.printStackTrace();
      main.getPrefs().putString("TSID", "");
      main.getPrefs().putBoolean("haveSend", false);
    }
  }
}
