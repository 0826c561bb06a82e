/*
 * Stand-in for the Baidu location SDK's fix (com.baidu.location.BDLocation). The stand-in
 * LocationClient builds it from an Android Location: latitude and longitude as the device reports
 * them (no conversion to Baidu's coordinate system), the accuracy radius in metres and the
 * bearing in degrees.
 */
package com.baidu.location;

import android.location.Location;

/** One location fix. */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final float direction;

    public BDLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        radius = location.getAccuracy();
        direction = location.getBearing();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    /** Direction of travel in degrees. */
    public float getDerect() {
        return direction;
    }
}
