/*
 * Stand-in for the Baidu map SDK's overlay base type (com.baidu.mapapi.map.Overlay): what
 * MapView.getOverlays() holds. The stand-in map draws nothing, so an overlay is only a member of
 * that list.
 */
package com.baidu.mapapi.map;

/** Base type of everything put on a MapView's overlay list. */
public abstract class Overlay {
}
