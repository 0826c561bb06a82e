/*
 * Notification entry read from an ActionSpec; NotifyID, NotifyTxt and DownURL each fall back to 0
 * or an empty string when the key is missing.
 */
package unnamed;

public final class NotifyItem {

    public int notifyId = 0;

    public String notifyText = "";

    public String downloadUrl = "";

    public NotifyItem(ActionSpec spec) throws RequestException {

        notifyId = spec.has("NotifyID") ? spec.getInt("NotifyID") : 0;
        notifyText = spec.has("NotifyTxt") ? spec.getString("NotifyTxt") : "";
        downloadUrl = spec.has("DownURL") ? spec.getString("DownURL") : "";
    }
}
