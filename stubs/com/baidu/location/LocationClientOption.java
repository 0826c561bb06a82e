/*
 * Stand-in for the Baidu location SDK's client settings (com.baidu.location.LocationClientOption).
 * It keeps what the app sets; the stand-in LocationClient uses the GPS switch, the scan span (the
 * update interval in ms) and the cache switch; coordinate type and priority are kept only, since
 * fixes are handed on as Android reports them.
 */
package com.baidu.location;

/** Settings a LocationClient applies when it starts. */
public class LocationClientOption {
    boolean openGps;
    String coorType;
    int scanSpan;
    int priority;
    boolean cacheDisabled;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void disableCache(boolean disable) {
        cacheDisabled = disable;
    }
}
