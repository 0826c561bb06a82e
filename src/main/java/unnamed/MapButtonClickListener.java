/*
 * Button click handler that defers its work by posting a MapButtonTask to the map view's UI
 * handler instead of running it inline.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.view.CListMapView;

 public final class MapButtonClickListener implements View.OnClickListener
{
  final CListMapView mapView;

  public MapButtonClickListener(CListMapView listMapView)
  {
    mapView = listMapView;
  }

  public final void onClick(View view) {
    CListMapView.getUiHandler(mapView).post(new MapButtonTask(this));
  }
}
