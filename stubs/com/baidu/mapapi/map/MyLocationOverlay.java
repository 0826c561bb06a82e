/*
 * Stand-in for the Baidu map SDK's "my position" overlay (com.baidu.mapapi.map.MyLocationOverlay).
 * It keeps the LocationData it is given; the stand-in map draws nothing.
 */
package com.baidu.mapapi.map;

/** The overlay marking the user's position. */
public class MyLocationOverlay extends Overlay {
    private LocationData data;

    public MyLocationOverlay(MapView mapView) {
    }

    public void setData(LocationData data) {
        this.data = data;
    }

    public LocationData getMyLocation() {
        return data;
    }
}
