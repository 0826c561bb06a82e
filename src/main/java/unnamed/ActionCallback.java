package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The server's StatusInfo: whether a request succeeded, the message to show, and the actions the
 * status dialog offers. Built from null when an answer has no StatusInfo, which reads as a
 * failure with no message.
 */
public class ActionCallback implements Serializable {

    private static final long serialVersionUID = 1L;

    public boolean success;

    public String message = "";

    public String title = "";

    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    /** Hides the extra refresh/retry/more row that the status dialogs add after the actions. */
    public boolean noRefresh;

    public String returnCode = "";

    public ActionCallback(ActionSpec spec) throws RequestException {
        if (spec == null) {
            // A null spec keeps the defaults: success and noRefresh false, empty message, title
            // and return code, no actions.
            return;
        }
        // A missing Success reads as failure.
        success = spec.has("Success") && spec.getBoolean("Success");
        message = spec.has("Message") ? spec.getString("Message") : "";
        title = spec.has("Title") ? spec.getString("Title") : "";
        noRefresh = spec.has("NoRefresh") && spec.getBoolean("NoRefresh");
        returnCode = spec.has("ReturnCode") ? spec.getString("ReturnCode") : "";
        if (spec.has("Actions")) {
            ResponseList list = spec.getArray("Actions");
            // Each entry must be an object; ActionItem reads its keys.
            for (int i = 0; i < list.values.size(); i++) {
                actions.add(new ActionItem(list.getObject(i)));
            }
        }
    }
}
