/*
 * Hands a saved Bundle to the map view that CListMapView holds statically, restoring its instance
 * state; the parent argument is ignored.
 */
package unnamed;

import android.os.Bundle;

import cn.raldevex.maimaibao.client1557291.view.CListMapView;

public class MapStateRestorer {

	public MapStateRestorer(CListMapView parent) {
	}

	public void restore(Bundle instance) {
		CListMapView.getMapView().onRestoreInstanceState(instance);
	}

}
