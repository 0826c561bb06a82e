package unnamed;

import cn.raldevex.maimaibao.client1557291.view.CListMapView;

/**
 * When the screen is destroyed: stops the location updates and releases the map.
 */
public final class MapDestroyListener implements AutoCloseable {
    private CListMapView mapView;

    public MapDestroyListener(CListMapView mapView) {
        this.mapView = mapView;
    }

    public final void close() {
        // Stopped first, because LocationReceiver refreshes the map on each fix.
        CListMapView.getLocationClient(mapView).stop();
        CListMapView.getMapView().destroy();
    }
}
