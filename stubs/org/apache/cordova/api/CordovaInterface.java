/*
 * Stand-in for Cordova 2.x's host interface (org.apache.cordova.api.CordovaInterface), the type
 * of a plugin's ctx: what a plugin reaches its Android context through. DroidGap implements it.
 */
package org.apache.cordova.api;

import android.content.Context;

/** The host of the plugins. */
public interface CordovaInterface {

    Context getContext();
}
