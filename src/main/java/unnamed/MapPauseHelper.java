/*
 * Forwards a pause to the map view that CListMapView holds statically; the parent argument is
 * ignored.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.CListMapView;

public class MapPauseHelper {

	public MapPauseHelper(CListMapView parent) {
	}

	public void pause() {
		CListMapView.getMapView().onPause();
	}

}
