package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of a content list (text, grid, gallery or full list): its title, image and actions; id
 * narrows the list it opens (categoryId/parentId).
 */
public class ImageEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    public int id;

    /** 4 = a row the user may remove. */
    public int type;

    public String title = "";

    public String imageUrl = "";

    /** The second line of the row. */
    public String description = "";

    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    /**
     * Leaves the field initializers: empty strings and an empty action list.
     */
    protected ImageEntry() {
    }

    public ImageEntry(ActionSpec spec) throws RequestException {
        // A missing key falls back to 0 or the empty string, so the text fields of a parsed entry
        // are never null.
        id = spec.has("ID") ? spec.getInt("ID") : 0;
        type = spec.has("Type") ? spec.getInt("Type") : 0;
        title = spec.has("Title") ? spec.getString("Title") : "";
        imageUrl = spec.has("ImageURL") ? spec.getString("ImageURL") : "";
        description = spec.has("Description") ? spec.getString("Description") : "";
        actions = ActionItem.list(spec, "Actions");
    }
}
