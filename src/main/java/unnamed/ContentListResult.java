package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a content list (/content/List): the tabs above the list (topItems), its picture rows
 * (categories), its text rows (imageEntries), and the paging.
 */
public class ContentListResult implements Serializable {

    private static final long serialVersionUID = 1L;

    public ActionCallback actionData;

    public PageInfo pageInfo;

    public ArrayList<ActionItem> topItems = new ArrayList<ActionItem>();

    public ArrayList<Category> categories = new ArrayList<Category>();

    public ArrayList<ImageEntry> imageEntries = new ArrayList<ImageEntry>();

    /** Every row of this page, categories then image entries: its length is the page size. */
    public ArrayList<Object> items = new ArrayList<Object>();

    /** An empty first page, what a list view holds before its first load. */
    public ContentListResult() {
        pageInfo = new PageInfo();
    }

    public ContentListResult(ActionSpec spec) throws RequestException {
        // A missing StatusInfo or PageInfo is passed as null rather than skipped, so actionData
        // and pageInfo are never null.
        actionData = new ActionCallback(spec.has("StatusInfo") ? spec.getObject("StatusInfo") : null);
        pageInfo = new PageInfo(spec.has("PageInfo") ? spec.getObject("PageInfo") : null);
        topItems = ActionItem.list(spec, "TopItems");
        if (spec.has("Categories")) {
            ResponseList list = spec.getArray("Categories");
            for (int i = 0; i < list.values.size(); i++) {
                categories.add(new Category(list.getObject(i)));
            }
        }
        if (spec.has("Items")) {
            ResponseList list = spec.getArray("Items");
            for (int i = 0; i < list.values.size(); i++) {
                imageEntries.add(new ImageEntry(list.getObject(i)));
            }
        }
        // Categories go first. Example: 2 categories and 3 entries give 5 items, with the entries
        // at positions 2 to 4.
        items.addAll(categories);
        items.addAll(imageEntries);
    }
}
