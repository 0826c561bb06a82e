/*
 * Stand-in for the NetDragon (91) analytics SDK (com.nd.analytics.NdAnalytics), used when the
 * statistics channel setting is "1". Analytics is an outside service; this stand-in records and
 * sends nothing: both calls are no-ops.
 */
package com.nd.analytics;

import android.content.Context;

/** Session start/stop reports to an analytics service (no-ops here). */
public final class NdAnalytics {

    private NdAnalytics() {
    }

    public static void onStartSession(Context context) {
    }

    public static void onStopSession(Context context) {
    }
}
