/*
 * Stand-in for the Baidu location SDK's listener (com.baidu.location.BDLocationListener), which
 * LocationClient.registerLocationListener takes. The stand-in LocationClient calls
 * onReceiveLocation with each fix; it does no POI search, so onReceivePoi is called only by a
 * test.
 */
package com.baidu.location;

/** Receives location fixes from a LocationClient. */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation location);
}
