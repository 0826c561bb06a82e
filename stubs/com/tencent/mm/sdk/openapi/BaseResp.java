/*
 * Stand-in for the WeChat SDK's response base type (com.tencent.mm.sdk.openapi.BaseResp): the
 * answer WeChat hands back to IWXAPIEventHandler.onResp, with its error code. The stand-in
 * IWXAPI.handleIntent builds one from the "errCode" extra of the intent WeChat sends.
 */
package com.tencent.mm.sdk.openapi;

/** WeChat's answer to a request. */
public abstract class BaseResp {
    /** One of ErrCode. */
    public int errCode;

    /** Error codes of a response. */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }
}
