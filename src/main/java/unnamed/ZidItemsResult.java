package unnamed;

import java.util.ArrayList;

/**
 * The actions the server lists under a ZID (/content/ZIDItems); ZID 0 holds the home items.
 */
public class ZidItemsResult {

    public ActionCallback status;

    public ArrayList<ActionItem> items;

    public ZidItemsResult(ActionSpec spec) throws RequestException {
        status = new ActionCallback(spec.has("StatusInfo") ? spec.getObject("StatusInfo") : null);
        items = ActionItem.list(spec, "Items");
    }
}
