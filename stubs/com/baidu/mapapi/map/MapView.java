/*
 * Stand-in for the Baidu map SDK's map view (com.baidu.mapapi.map.MapView). The map is a
 * renderer: this stand-in is a plain FrameLayout that draws no tiles, overlays or zoom controls.
 * It holds a MapController with the view state, a real overlay list, and child views such as the
 * marker popup (their LayoutParams keep the map position; children are laid out like in a
 * FrameLayout). Pause and resume have no engine to act on; the saved state is zoom and centre.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/** A map view without a map: controller state, overlay list and child views. */
public class MapView extends FrameLayout {
    private static final String STATE = "com.baidu.mapapi.map.MapView";
    private final MapController controller = new MapController();
    private final List<Overlay> overlays = new ArrayList<>();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    /** Redraws after overlay changes. */
    public void refresh() {
        invalidate();
    }

    /** The stand-in shows no zoom controls. */
    public void setBuiltInZoomControls(boolean show) {
    }

    /** No engine to pause. */
    public void onPause() {
    }

    /** No engine to resume. */
    public void onResume() {
    }

    /** Drops the overlays and child views. */
    public void destroy() {
        overlays.clear();
        removeAllViews();
    }

    /** Saves zoom and centre, once a centre is set. */
    public void onSaveInstanceState(Bundle state) {
        GeoPoint center = controller.getCenter();
        if (center != null) {
            state.putIntArray(STATE,
                    new int[] {(int) controller.getZoom(), center.getLatitudeE6(), center.getLongitudeE6()});
        }
    }

    /** Restores what onSaveInstanceState saved; a bundle without it changes nothing. */
    public void onRestoreInstanceState(Bundle state) {
        int[] saved = state.getIntArray(STATE);
        if (saved != null) {
            controller.setZoom(saved[0]);
            controller.setCenter(new GeoPoint(saved[1], saved[2]));
        }
    }

    /** Layout of a child view pinned to a map position (kept; laid out as in a FrameLayout). */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public GeoPoint point;
        public int align;

        public LayoutParams(int width, int height, GeoPoint point, int align) {
            super(width, height);
            this.point = point;
            this.align = align;
        }
    }
}
