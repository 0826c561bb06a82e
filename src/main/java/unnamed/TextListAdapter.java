/*
 * Binds each row through SimpleAdapter, then tags the row view with its data map and makes the
 * adapter its click listener, so that onClick can read the row's actions back from the tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import cn.raldevex.maimaibao.client1557291.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Text rows of CListView. A row whose map holds "actions" starts the default one (or the first)
 * when tapped; the placeholder row has none and does nothing.
 */
public final class TextListAdapter extends SimpleAdapter implements View.OnClickListener {
    private BaseActivity activity;

    public TextListAdapter(BaseActivity activity, ArrayList rows, int layout, String[] from, int[] to) {
        super(activity, rows, layout, from, to);
        this.activity = activity;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // A recycled view gets the map of its new position here, so a tap starts the actions of
        // the row it now shows, not of the one it showed before.
        view.setTag(getItem(position));
        view.setOnClickListener(this);
        return view;
    }

    public final void onClick(View view) {
        ArrayList actions = (ArrayList) ((HashMap) view.getTag()).get("actions");
        if (actions == null || actions.size() == 0) {
            return;
        }
        // The first action is the fallback; the loop swaps in the first one marked default, e.g.
        // with defaults at positions 1 and 2, position 1 is started.
        ActionItem action = (ActionItem) actions.get(0);
        for (int i = 0; i < actions.size(); i++) {
            if (((ActionItem) actions.get(i)).isDefault) {
                action = (ActionItem) actions.get(i);
                break;
            }
        }
        ActionLauncher.startAction(activity, action, null);
    }
}
