/*
 * Stand-in for the WeChat SDK's api factory (com.tencent.mm.sdk.openapi.WXAPIFactory). WeChat is
 * a share service outside the app; the IWXAPI this stand-in creates answers that WeChat is not
 * installed: isWXAppInstalled, sendReq and handleIntent all return false and nothing is sent.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

/** Creates the app's IWXAPI. */
public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
