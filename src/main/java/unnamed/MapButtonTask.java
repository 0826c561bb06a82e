package unnamed;

import cn.raldevex.maimaibao.client1557291.view.CListMapView;

import com.baidu.location.LocationClient;

/**
 * The locate button: asks for a fix (starting the location client on first use) and lets the
 * next fix centre the map.
 */
public final class MapButtonTask implements Runnable {
    private MapButtonClickListener listener;

    public MapButtonTask(MapButtonClickListener listener) {
        this.listener = listener;
    }

    public final void run() {
        // Cleared first, so LocationReceiver recentres the map on the coming fix.
        CListMapView.setLocated(listener.mapView, false);
        LocationClient client = CListMapView.getLocationClient(listener.mapView);
        if (client.isStarted()) {
            client.requestLocation();
        } else {
            // Options are set only before a start. A client that is already running just asks for
            // a new fix.
            CListMapView.configureLocationOption(listener.mapView);
            client.start();
        }
    }
}
