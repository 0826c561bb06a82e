/*
 * Stand-in for the Baidu map SDK's marker overlay (com.baidu.mapapi.map.ItemizedOverlay). It keeps
 * the markers in order; the stand-in map draws no markers and does no hit-testing, so the marker
 * drawable is not kept and onTap(index) runs only when called (a subclass overrides it to react
 * to a tap on marker index).
 */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/** An overlay holding markers in the order they were added. */
public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
    private final List<Item> items = new ArrayList<>();

    public ItemizedOverlay(Drawable marker, MapView mapView) {
    }

    public void addItem(List<Item> items) {
        this.items.addAll(items);
    }

    public Item getItem(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }

    /** A tap on the marker at index; returns whether it was handled (here: not). */
    public boolean onTap(int index) {
        return false;
    }
}
