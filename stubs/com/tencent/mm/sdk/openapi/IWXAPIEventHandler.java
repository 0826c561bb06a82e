/*
 * Stand-in for the WeChat SDK's callback interface (com.tencent.mm.sdk.openapi.IWXAPIEventHandler)
 * that IWXAPI.handleIntent reports to. The stand-in WeChat service is not installed, so
 * handleIntent never calls it.
 */
package com.tencent.mm.sdk.openapi;

/** Receives the requests and responses WeChat sends to the app. */
public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
