/*
 * Stand-in for the Baidu location SDK's client (com.baidu.location.LocationClient). The position
 * comes from the device, so this stand-in hands on to Android's LocationManager: start() asks the
 * enabled providers (GPS only when the option opens it) for updates every scan span ms and, unless
 * the option disables the cache, first delivers the newest last known fix; requestLocation()
 * delivers the newest last known fix. Each fix reaches the registered listeners as a BDLocation on
 * the main thread. Without location permission no fix arrives (the real SDK does not throw
 * either).
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Hands Android location fixes on to BDLocationListeners. */
public class LocationClient {
    private final LocationManager locationManager;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final LocationListener updates = this::deliver;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /** Takes effect at once when started, else at start(). */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
        if (started) {
            stop();
            start();
        }
    }

    public void start() {
        started = true;
        try {
            for (String provider : providers()) {
                locationManager.requestLocationUpdates(provider, option.scanSpan, 0, updates,
                        Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // no location permission: no updates
        }
        if (!option.cacheDisabled) {
            requestLocation();
        }
    }

    public void stop() {
        started = false;
        locationManager.removeUpdates(updates);
    }

    public boolean isStarted() {
        return started;
    }

    /** Delivers the newest last known fix; returns 0, or 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        Location newest = null;
        try {
            for (String provider : providers()) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
            }
        } catch (SecurityException e) {
            // no location permission: no fix
        }
        if (newest != null) {
            deliver(newest);
        }
        // Returns 0 even when no listener is registered, unlike the Baidu SDK, which returns 2
        // then.
        return 0;
    }

    /** The enabled providers this client uses: not passive, GPS only when the option opens it. */
    private List<String> providers() {
        List<String> providers = new ArrayList<>(locationManager.getProviders(true));
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        if (!option.openGps) {
            providers.remove(LocationManager.GPS_PROVIDER);
        }
        return providers;
    }

    private void deliver(Location location) {
        BDLocation fix = new BDLocation(location);
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(fix);
        }
    }
}
