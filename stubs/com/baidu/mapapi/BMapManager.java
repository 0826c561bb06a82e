/*
 * Stand-in for the Baidu map SDK's engine manager (com.baidu.mapapi.BMapManager). The real class
 * loads the native map engine and checks the developer key with Baidu's servers; this stand-in
 * has no engine to load and checks no key, so init always succeeds and the listener never hears
 * of a network or permission failure.
 */
package com.baidu.mapapi;

import android.content.Context;

/** Stand-in map engine manager: nothing to start, so any key is accepted. */
public class BMapManager {

    public BMapManager(Context context) {
    }

    /** Returns true: the stand-in engine is always ready. */
    public boolean init(String key, MKGeneralListener listener) {
        return true;
    }
}
