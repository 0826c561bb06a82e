package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.MapCardActivity;
import cn.raldevex.maimaibao.client1557291.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

/**
 * The shop markers of a map list: one marker per category at its shop's position, put into the
 * view's marker list for MapSetupTask to add. A tap on a marker shows the popup with the shop's
 * name at the marker; a tap on the popup opens the shop card (MapCardActivity, extra "Category").
 */
public final class LocationCallback extends ItemizedOverlay<OverlayItem> implements View.OnClickListener {
    private CListMapView mapView;
    private ArrayList categories;

    /**
     * Markers are added in category order, so a marker index is also the category index that
     * onClick reads.
     */
    public LocationCallback(CListMapView mapView, Drawable marker, ArrayList categories, MapView map) {
        super(marker, map);
        this.mapView = mapView;
        this.categories = categories;
        for (int i = 0; i < categories.size(); i++) {
            Category category = (Category) categories.get(i);
            // Degrees given as strings become microdegrees, truncated: "31.2304165" becomes
            // 31230416. A value that does not parse throws NumberFormatException from this
            // constructor.
            GeoPoint point = new GeoPoint((int) (1000000.0D * Double.parseDouble(category.shop.location.latitude)), (int) (1000000.0D * Double.parseDouble(category.shop.location.longitude)));
            CListMapView.getMarkers(mapView).add(new OverlayItem(point, category.name, category.shop.address));
        }
    }

    @Override
    public final boolean onTap(int index) {
        // Remembered for onClick, which opens the category at this index.
        CListMapView.setMarkerIndex(mapView, index);
        // The popup (layout map_overlay) is a single TextView.
        TextView popup = (TextView) CListMapView.getMapContainer();
        popup.setText(getItem(index).getTitle());
        // -2 is wrap content for both width and height. The popup is anchored at the marker's
        // point.
        popup.setLayoutParams(new MapView.LayoutParams(-2, -2, getItem(index).getPoint(), 0));
        popup.setOnClickListener(this);
        popup.setVisibility(View.VISIBLE);
        // Returning true marks the tap as handled.
        return true;
    }

    public final void onClick(View popup) {
        popup.setVisibility(View.GONE);
        Intent intent = new Intent(CListMapView.getActivity(mapView), MapCardActivity.class);
        intent.putExtra("Category", (Category) categories.get(CListMapView.getMarkerIndex(mapView)));
        CListMapView.getActivity(mapView).startActivity(intent);
    }
}
