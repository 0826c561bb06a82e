package unnamed;

import java.util.ArrayList;

/**
 * The values of a catalog field for the value chosen in the field it depends on (/action/Catalog).
 */
public class ActionResponse {

    public ActionCallback status;

    public ArrayList<CatalogItem> items;

    public ActionResponse(ActionSpec spec) throws RequestException {
        // A missing or JSON-null StatusInfo still yields a status object, built from null.
        status = new ActionCallback(spec.has("StatusInfo") ? spec.getObject("StatusInfo") : null);
        // A missing Items key gives an empty list, never null.
        items = CatalogItem.list(spec, "Items");
    }
}
