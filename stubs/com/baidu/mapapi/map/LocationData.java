/*
 * Stand-in for the Baidu map SDK's position record (com.baidu.mapapi.map.LocationData) that a
 * MyLocationOverlay shows: latitude and longitude in degrees, accuracy radius in metres and
 * direction in degrees.
 */
package com.baidu.mapapi.map;

/** The user's position as the location overlay shows it. */
public class LocationData {
    public double latitude;
    public double longitude;
    public float accuracy;
    public float direction;
}
