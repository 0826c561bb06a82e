package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A form page (/action/Show): its fields (ImageItem), the buttons that submit it (actions), and
 * how it is laid out (layoutType 0 = field rows then buttons).
 */
public class ActionGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    public ActionCallback status;

    public String title;

    public int layoutType;

    /** The request the page sends when its activity asks it to refresh. */
    public String target;

    public ArrayList<ActionItem> actions;

    public ArrayList<ImageItem> items = new ArrayList<ImageItem>();

    public ActionGroup(ActionSpec spec) throws RequestException {
        // Without StatusInfo the status is a failure with an empty message.
        status = new ActionCallback(spec.has("StatusInfo") ? spec.getObject("StatusInfo") : null);
        title = spec.has("Title") ? spec.getString("Title") : "";
        // Missing LayoutType gives 0, field rows then buttons.
        layoutType = spec.has("LayoutType") ? spec.getInt("LayoutType") : 0;
        target = spec.has("Target") ? spec.getString("Target") : "";
        // Never null: empty when the key is missing; items is likewise empty without Items.
        actions = ActionItem.list(spec, "Actions");
        if (spec.has("Items")) {
            ResponseList list = spec.getArray("Items");
            for (int i = 0; i < list.values.size(); i++) {
                items.add(new ImageItem(list.getObject(i)));
            }
        }
    }
}
