/*
 * Stand-in for the Baidu map SDK's map controller (com.baidu.mapapi.map.MapController). The map
 * is a renderer and the stand-in MapView draws no tiles, so the controller only keeps the view
 * state the app sets (zoom level, centre); animateTo moves the centre at
 * once.
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Keeps the zoom level and centre of a stand-in MapView. */
public class MapController {
    private float zoom = 12;
    private GeoPoint center;

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public float getZoom() {
        return zoom;
    }

    public void setCenter(GeoPoint center) {
        this.center = center;
    }

    /** Moves the centre at once (the stand-in does not animate). */
    public void animateTo(GeoPoint point) {
        center = point;
    }

    /** The centre last set, or null before any. */
    public GeoPoint getCenter() {
        return center;
    }

    /** Taps reach the overlays in any case: the stand-in has no map of its own to tap. */
    public void enableClick(boolean enabled) {
    }

}
