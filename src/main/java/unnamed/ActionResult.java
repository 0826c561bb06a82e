package unnamed;

import java.util.ArrayList;

/**
 * The answer to a submitted action (/action/Result): the actions to go on with, or the status to
 * show when there are none.
 */
public class ActionResult {

    public ActionCallback statusInfo;

    public ArrayList<ActionItem> items;

    public Options options;

    public ActionResult(ActionSpec spec) throws RequestException {
        // A missing or JSON-null StatusInfo still yields a status object, built from null.
        statusInfo = new ActionCallback(spec.has("StatusInfo") ? spec.getObject("StatusInfo") : null);
        items = ActionItem.list(spec, "Items");
        // Options is always built, so a missing Options reads as closeOnClick false rather than a
        // null field.
        options = new Options(spec.has("Options") ? spec.getObject("Options") : null);
    }

    /** How the result dialog behaves. */
    public static class Options {

        /** The status dialog's button also leaves the page that sent the action (by its actionType). */
        public boolean closeOnClick;

        public Options(ActionSpec spec) throws RequestException {
            // A null spec or an absent key means false. A present value that is not 1/0 or
            // true/false throws.
            closeOnClick = spec != null && spec.has("CloseOnClick") && spec.getBoolean("CloseOnClick");
        }
    }
}
