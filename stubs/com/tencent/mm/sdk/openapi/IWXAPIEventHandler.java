/*
 * Stand-in for the WeChat SDK's callback interface (com.tencent.mm.sdk.openapi.IWXAPIEventHandler)
 * that IWXAPI.handleIntent reports to: the stand-in passes it WeChat's answer (onResp).
 */
package com.tencent.mm.sdk.openapi;

/** Receives the requests and responses WeChat sends to the app. */
public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
