package unnamed;

import cn.raldevex.maimaibao.client1557291.view.CListMapView;

/**
 * When the screen pauses: stops the location updates (the locate button starts them again);
 * the map itself is paused by the plain MapPauseHelper.
 */
public final class MapPauseListener extends MapPauseHelper {
    private CListMapView mapView;

    public MapPauseListener(CListMapView mapView) {
        super(mapView);
        this.mapView = mapView;
    }

    @Override
    public final void pause() {
        // The client restarts only through MapButtonTask, which sets the options again before
        // starting.
        CListMapView.getLocationClient(mapView).stop();
    }
}
