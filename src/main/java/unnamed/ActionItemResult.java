package unnamed;

/**
 * One action fetched by its id (/content/ZActionitem), as push messages and "actionitem:" links
 * name it; item is null when the answer holds none.
 */
public class ActionItemResult {

    public ActionCallback status;

    public ActionItem item;

    public ActionItemResult(ActionSpec spec) throws RequestException {
        status = new ActionCallback(spec.has("StatusInfo") ? spec.getObject("StatusInfo") : null);
        // Item may be null even when status reports success, so callers check both.
        item = spec.has("Item") ? new ActionItem(spec.getObject("Item")) : null;
    }
}
