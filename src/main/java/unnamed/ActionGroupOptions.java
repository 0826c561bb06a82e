package unnamed;

import java.io.Serializable;

/**
 * Travels with a started action ("InnerItem"): the group or module item it was picked from, so the
 * page it opens can offer the other actions of that group or item.
 */
public class ActionGroupOptions implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Whether the opened page offers the other actions. */
    public boolean showActions;

    public HomeActionGroup group;

    public ModuleItem moduleItem;

    /**
     * Stores the references given; group and moduleItem are not copied, so later changes to them
     * show through.
     */
    public ActionGroupOptions(boolean showActions, HomeActionGroup group, ModuleItem moduleItem) {
        this.showActions = showActions;
        this.group = group;
        this.moduleItem = moduleItem;
    }
}
