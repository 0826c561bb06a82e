/*
 * Posted by GridLoadTask when a fetched result reports failure; it runs on the UI thread and shows
 * that result's action dialog through the grid view.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class LoadResultPoster implements Runnable {
	private ActionCallback result;
	private String text;
	private GridLoadTask owner;

	LoadResultPoster(GridLoadTask task, ActionCallback data, String string) {
		owner = task;
		result = data;
		this.text = string;
	}

	public final void run() {
		owner.gridView.showActionDialog(CListGridView.getActivity(owner.gridView), result);
		ArrayList list = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", text);
		list.add(map);
	}
}
