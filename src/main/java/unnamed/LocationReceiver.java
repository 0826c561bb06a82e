package unnamed;

import cn.raldevex.maimaibao.client1557291.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.LocationData;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Moves the map's "my position" overlay to each fix and keeps AppConfig.location ("lat,lng")
 * current; the first fix after the view is (re)set to unlocated also centres the map on it.
 */
public final class LocationReceiver implements BDLocationListener {
    private CListMapView mapView;

    public LocationReceiver(CListMapView mapView) {
        this.mapView = mapView;
    }

    public final void onReceiveLocation(BDLocation location) {
        LocationData data = CListMapView.getLocationData(mapView);
        data.latitude = location.getLatitude();
        data.longitude = location.getLongitude();
        data.accuracy = location.getRadius();
        data.direction = location.getDerect();
        // Stored in degrees, e.g. "31.2304165,121.4737".
        AppConfig.location = data.latitude + "," + data.longitude;
        CListMapView.getLocationOverlay(mapView).setData(data);
        // MapButtonTask clears the flag, so only the first fix after that moves the map. Later
        // fixes move the overlay only.
        if (!CListMapView.isLocated(mapView)) {
            CListMapView.setLocated(mapView, true);
            // Degrees to microdegrees, truncated: 31.2304165 gives 31230416.
            CListMapView.getMapController(mapView).animateTo(new GeoPoint((int) (data.latitude * 1000000.0D), (int) (data.longitude * 1000000.0D)));
        }
        // Redraws so that the moved overlay shows.
        CListMapView.getMapView().refresh();
    }

    /** A POI answer carries a position too; it is shown like any fix. */
    public final void onReceivePoi(BDLocation location) {
        onReceiveLocation(location);
    }
}
