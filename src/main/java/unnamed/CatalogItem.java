package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One value of a choice field: the label shown and the value sent.
 */
public class CatalogItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;

    public String value;

    public CatalogItem(ActionSpec spec) throws RequestException {
        // Missing or JSON-null keys become "". Numbers come back as their text.
        name = spec.has("Name") ? spec.getString("Name") : "";
        value = spec.has("Value") ? spec.getString("Value") : "";
    }

    /** The CatalogItems of the array under key; empty when the key is missing. */
    static ArrayList<CatalogItem> list(ActionSpec spec, String key) throws RequestException {
        ArrayList<CatalogItem> items = new ArrayList<CatalogItem>();
        if (spec.has(key)) {
            ResponseList list = spec.getArray(key);
            for (int i = 0; i < list.values.size(); i++) {
                // One element that fails to parse throws, and the whole list is lost.
                items.add(new CatalogItem(list.getObject(i)));
            }
        }
        return items;
    }
}
