/*
 * Selection listener that forwards each newly selected gallery position to
 * PagedGalleryBanner.selectPage, so the page indicator follows the gallery; clearing the selection
 * changes nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.raldevex.maimaibao.client1557291.component.ModulePageLayout;

public final class GallerySelectionListener implements AdapterView.OnItemSelectedListener {

	private PagedGalleryBanner indicator;

	public GallerySelectionListener(ModulePageLayout layout, PagedGalleryBanner pagedGalleryBanner) {

		this.indicator = pagedGalleryBanner;
	}

	public final void onItemSelected(AdapterView parent, View view, int position, long id) {

		indicator.selectPage(position);
		return;
	}

	public final void onNothingSelected(AdapterView parent) {
	}

}
