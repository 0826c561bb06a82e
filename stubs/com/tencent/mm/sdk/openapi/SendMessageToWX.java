/*
 * Stand-in for the WeChat SDK's share request (com.tencent.mm.sdk.openapi.SendMessageToWX): a web
 * page link (url, title, description, thumbnail) shared to a chat or, with timeline set, to the
 * friends' timeline. The stand-in IWXAPI hands it to WeChat's package when it is installed.
 */
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

/** Holder of the share request type. */
public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    /** A request to share a web page link. */
    public static class Req extends BaseReq {
        /**
         * WeChat's Req instead holds message and scene.
         */
        public String webpageUrl;
        public String title;
        public String description;
        public Bitmap thumb;
        /** True: to the timeline ("moments"); false: to a chat. */
        public boolean timeline;
    }
}
