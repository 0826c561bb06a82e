package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.raldevex.maimaibao.client1557291.view.CListGridView;

/**
 * Keyboard selection in the grid: the sliding layout takes touches only while the first cell is
 * selected.
 */
public final class GridSelectListener implements AdapterView.OnItemSelectedListener {
    private CListGridView gridView;

    public GridSelectListener(CListGridView gridView) {
        this.gridView = gridView;
    }

    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Any other selection keeps touches in the grid, so moving between cells does not open the
        // menu.
        CListGridView.getActivity(gridView).slidingLayout.setTouchable(position == 0);
    }

    public final void onNothingSelected(AdapterView parent) {
        // With no selection the sliding layout gets touches back.
        CListGridView.getActivity(gridView).slidingLayout.setTouchable(true);
    }
}
