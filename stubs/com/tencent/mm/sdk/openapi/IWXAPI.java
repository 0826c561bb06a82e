/*
 * Stand-in for the WeChat SDK's api interface (com.tencent.mm.sdk.openapi.IWXAPI), created by
 * WXAPIFactory.createWXAPI, which talks to the WeChat app on the device (package com.tencent.mm)
 * through plain intents.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/** The app's handle on WeChat. */
public interface IWXAPI {

    /** Passes an intent WeChat sent to the handler; false when it is not from WeChat. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    boolean isWXAppInstalled();

    /** Sends a request (e.g. a SendMessageToWX.Req share) to WeChat; false when not sent. */
    boolean sendReq(BaseReq req);
}
