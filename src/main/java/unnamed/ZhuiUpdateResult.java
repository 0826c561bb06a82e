/*
 * Parses an update-check response in which StatusInfo is read unconditionally. Only on success are
 * the new last id, count, content, type and id read, each with a default when absent.
 */
package unnamed;

public final class ZhuiUpdateResult {

    public ActionCallback statusInfo;

    public String newLastId = "";

    public String newContent = "";

    public int zhuiType = 0;

    public int zhuiId = 0;

    public int newCount = 0;

    public ZhuiUpdateResult(ActionSpec actionSpec) throws RequestException {

        statusInfo = new ActionCallback(actionSpec.getObject("StatusInfo"));

        if (statusInfo.success) {

            // A missing NewLastID gives "0", while a failed status keeps the empty initial value.
            if (actionSpec.has("NewLastID")) {

                newLastId = actionSpec.getString("NewLastID");

            } else {

                newLastId = "0";
            }

            newCount = actionSpec.has("NewCount") ? actionSpec.getInt("NewCount") : 0;

            newContent = actionSpec.has("NewContent") ? actionSpec.getString("NewContent") : "";
            zhuiType = actionSpec.has("ZhuiType") ? actionSpec.getInt("ZhuiType") : 0;
            zhuiId = actionSpec.has("ZhuiID") ? actionSpec.getInt("ZhuiID") : 0;
        }
    }
}
