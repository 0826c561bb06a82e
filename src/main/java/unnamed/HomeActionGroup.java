package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of actions under one id (home groups, "actiongroup:<id>" links): the first is started
 * and the others stay reachable through ActionGroupOptions.
 */
public class HomeActionGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    public int id;

    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    public HomeActionGroup() {
    }

    public HomeActionGroup(ActionSpec spec) throws RequestException {
        id = spec.has("ID") ? spec.getInt("ID") : 0;
        // A spec without ID gives id 0. The field's empty list is replaced by what "Actions"
        // holds.
        actions = ActionItem.list(spec, "Actions");
    }
}
