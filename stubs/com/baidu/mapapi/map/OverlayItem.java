/*
 * Stand-in for the Baidu map SDK's marker type (com.baidu.mapapi.map.OverlayItem): a position
 * with a title, held by an ItemizedOverlay.
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** One marker: position and title. */
public class OverlayItem {
    private final GeoPoint point;
    private final String title;

    public OverlayItem(GeoPoint point, String title, String snippet) {
        this.point = point;
        // Unlike Baidu's, snippet is dropped.
        this.title = title;
    }

    public GeoPoint getPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }
}
