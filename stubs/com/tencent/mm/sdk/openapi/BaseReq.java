/*
 * Stand-in for the WeChat SDK's request base type (com.tencent.mm.sdk.openapi.BaseReq): what
 * IWXAPI.sendReq takes and IWXAPIEventHandler.onReq receives. The stand-in IWXAPI hands a request
 * to WeChat's package when it is installed.
 */
package com.tencent.mm.sdk.openapi;

/** A request to WeChat (see SendMessageToWX.Req). */
public abstract class BaseReq {
}
