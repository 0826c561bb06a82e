/*
 * Stand-in for the Baidu map SDK's engine status listener (com.baidu.mapapi.MKGeneralListener),
 * the type BMapManager.init takes. The stand-in engine (BMapManager) never reports a failure, so
 * nothing calls these methods except a test.
 */
package com.baidu.mapapi;

/** Told about network errors and key (permission) check failures of the map engine. */
public interface MKGeneralListener {

    void onGetNetworkState(int error);

    void onGetPermissionState(int error);
}
