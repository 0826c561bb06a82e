/*
 * Stand-in for the Baidu map SDK's "my position" overlay (com.baidu.mapapi.map.MyLocationOverlay).
 * The stand-in map draws nothing, so it keeps nothing.
 */
package com.baidu.mapapi.map;

/** The overlay marking the user's position. */
public class MyLocationOverlay extends Overlay {

    public MyLocationOverlay(MapView mapView) {
    }

    /** The stand-in map draws no position. */
    public void setData(LocationData data) {
    }
}
