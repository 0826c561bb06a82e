/*
 * Sets up the map for the loaded page: it centres on the first category's shop, turns on zoom and
 * click handling, adds a marker overlay built from all categories, and attaches a popup container
 * view that starts hidden. It needs at least one category with parseable coordinates.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapSetupTask implements Runnable {
	private CListMapView mapView;

	public MapSetupTask(CListMapView mapView) {
		this.mapView = mapView;
	}

	public final void run() {
		// Degrees are scaled to the integer microdegrees GeoPoint takes; a latitude of 31.234567
		// becomes 31234567. An empty category list or unparseable string throws out of run.
		GeoPoint geoPoint = new GeoPoint((int) (1000000.0D * Double
				.parseDouble(((Category) CListMapView.getPageParams(mapView).categories.get(0)).shop.location.latitude)),
				(int) (1000000.0D * Double
						.parseDouble(((Category) CListMapView.getPageParams(mapView).categories.get(0)).shop.location.longitude)));

		CListMapView.getMapController(mapView).setZoom(14);
		CListMapView.getMapController(mapView).setCenter(geoPoint);
		CListMapView.getMapController(mapView).enableClick(true);

		CListMapView.getMapView().setBuiltInZoomControls(true);

		// Bounds are set to the intrinsic size because a drawable with no bounds draws nothing.
		Drawable drawable = mapView.getResources().getDrawable(
				R.drawable.overlay_pos3);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());
		CListMapView.setLocationCallback(mapView,new LocationCallback(mapView, drawable,
				CListMapView.getPageParams(mapView).categories, CListMapView.getMapView()));

		CListMapView.getMapView().getOverlays().add(CListMapView.getLocationCallback(mapView)); // 添加ItemizedOverlay实例到mMapView
		CListMapView.getLocationCallback(mapView).addItem(CListMapView.getMarkers(mapView)); // 添加覆盖物到ItemizedOverlay实例
		// Redraws the map so the overlay just added shows.
		CListMapView.getMapView().refresh();

		// 添加PopupOverlay
		CListMapView.setMapContainer(CListMapView.getActivity(mapView).getLayoutInflater().inflate(R.layout.map_overlay, null));

		// -2 is WRAP_CONTENT for both width and height.
		CListMapView.getMapView().addView(CListMapView.getMapContainer(),
				new MapView.LayoutParams(-2, -2, null, 0));

		// Kept GONE until something else makes it visible.
		CListMapView.getMapContainer().setVisibility(View.GONE);
	}
}
