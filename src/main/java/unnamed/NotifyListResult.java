/*
 * Parses a notification list response in which a status block decides whether anything else is
 * read. On success, each object in the Items array becomes a NotifyItem appended to items in
 * order. A failed status or a missing Items key leaves items empty.
 */
package unnamed;

import java.util.ArrayList;

public final class NotifyListResult {

    private ActionCallback statusInfo;

    public ArrayList items = new ArrayList();

    public NotifyListResult(ActionSpec spec) throws RequestException {

        statusInfo = new ActionCallback(spec.has("StatusInfo") ? spec.getObject("StatusInfo") : null);

        if (statusInfo.success) {

            new PageInfo(spec.has("PageInfo") ? spec.getObject("PageInfo") : null);

            if (spec.has("NewLastID")) {

                spec.getInt("NewLastID");
            }

            if (spec.has("Items")) {

                ResponseList responseList = spec.getArray("Items");

                int size = responseList.values.size();

                for (int i = 0; i < size; i++) {

                    ActionSpec notifyItem = responseList.getObject(i);
                    items.add(new NotifyItem(notifyItem));
                }
            }
        }
    }
}
