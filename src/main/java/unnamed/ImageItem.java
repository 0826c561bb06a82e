package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A field of a form page (ActionGroup.items), and an image with its action (a commodity's related
 * items). type is the field kind; name and value are what the form sends.
 */
public class ImageItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Field kinds (type). */
    public static final int TEXT = 1, PASSWORD = 2, CHECKBOX = 3, SPINNER = 4, CATALOG = 5, PHOTO = 6,
            FILE = 7, IMAGE = 8, COMMENT = 9, ACTION = 10, LABEL = 11, HIDDEN = 12;

    /**
     * One of the field kinds above; 0 when the spec has no Type.
     */
    public int type;

    /** The label of a field, the caption of an image. */
    public String title;

    /** The form parameter the field's value is sent as. */
    public String name;

    /** The initial value; "1" checks a checkbox, a spinner preselects the option with this value. */
    public String value;

    public boolean required;

    /** The catalog a CATALOG field's values are asked under (&CataLogID=). */
    public String catalogId;

    /** The choices of a SPINNER or CATALOG field. */
    public ArrayList<CatalogItem> options;

    public String imageUrl;

    /** The image an IMAGE field opens in the viewer. */
    public String sourceId;

    /** What a click starts; null for none. */
    public ActionItem action;

    public ImageItem(ActionSpec spec) throws RequestException {
        // Missing keys give 0, false or empty strings. Only action stays null when absent, so
        // callers must check it.
        type = spec.has("Type") ? spec.getInt("Type") : 0;
        title = spec.has("Title") ? spec.getString("Title") : "";
        name = spec.has("Name") ? spec.getString("Name") : "";
        value = spec.has("Value") ? spec.getString("Value") : "";
        // A missing Required key reads as not required.
        required = spec.has("Required") && spec.getBoolean("Required");
        catalogId = spec.has("CatalogID") ? spec.getString("CatalogID") : "";
        options = CatalogItem.list(spec, "Options");
        imageUrl = spec.has("ImageURL") ? spec.getString("ImageURL") : "";
        sourceId = spec.has("SourceID") ? spec.getString("SourceID") : "";
        // Action is read as a nested object into its own ActionItem.
        action = spec.has("Action") ? new ActionItem(spec.getObject("Action")) : null;
    }
}
