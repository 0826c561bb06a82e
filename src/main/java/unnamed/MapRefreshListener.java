package unnamed;

import cn.raldevex.maimaibao.client1557291.view.CListMapView;

/**
 * When the screen comes back: resumes the map (MapPauseHelper paused it) and shows the list's
 * title and actions again.
 */
public final class MapRefreshListener implements RefreshListener {
    private CListMapView mapView;

    public MapRefreshListener(CListMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onRefresh() {
        CListMapView.getMapView().onResume();
        // The stored page is handed over again, so no request is made on return.
        CListMapView.getActivity(mapView).onPageLoaded(CListMapView.getPageParams(mapView));
    }
}
