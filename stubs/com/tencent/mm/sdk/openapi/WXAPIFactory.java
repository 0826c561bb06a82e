/*
 * Stand-in for the WeChat SDK's api factory (com.tencent.mm.sdk.openapi.WXAPIFactory). WeChat is
 * an app on the device (package com.tencent.mm); the IWXAPI this stand-in creates talks to it with
 * plain intents. isWXAppInstalled asks the package manager for that package. sendReq hands a share
 * request to it as an ACTION_SEND activity intent (title as subject, link as text, description,
 * thumb, timeline) and is false when WeChat is missing or takes no such intent. handleIntent reads
 * WeChat's answer, the "errCode" extra of the intent WeChat opens the app with, and passes it to
 * the handler's onResp; false when the intent holds none.
 */
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/** Creates the app's IWXAPI. */
public final class WXAPIFactory {

    private static final String WECHAT = "com.tencent.mm";

    private WXAPIFactory() {
    }

    /**
     * appId is unused here; WeChat's SDK keeps it to name the app to WeChat.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra("errCode")) {
                    return false;
                }
                BaseResp resp = new BaseResp() { };
                resp.errCode = intent.getIntExtra("errCode", 0);
                handler.onResp(resp);
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WECHAT, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Other request types throw ClassCastException here, unlike WeChat's SDK.
                SendMessageToWX.Req share = (SendMessageToWX.Req) req;
                if (!isWXAppInstalled()) {
                    return false;
                }
                try {
                    context.startActivity(new Intent(Intent.ACTION_SEND).setPackage(WECHAT).setType("text/plain")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(Intent.EXTRA_SUBJECT, share.title)
                            .putExtra(Intent.EXTRA_TEXT, share.webpageUrl).putExtra("description", share.description)
                            .putExtra("thumb", share.thumb).putExtra("timeline", share.timeline));
                    return true;
                } catch (ActivityNotFoundException e) {
                    return false;
                }
            }
        };
    }
}
