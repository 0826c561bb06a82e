package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An item of a module page block: its picture and title and the actions a click offers. A target
 * of type 2 is a product, whose cover stands in when the item has no picture.
 */
public class ModuleItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public String title;

    public String imageUrl;

    public ArrayList<ActionItem> actions;

    public Target target;

    public ModuleItem(ActionSpec spec) throws RequestException {
        // A missing Title or ImageURL gives an empty string. An empty imageUrl is the case where
        // the product cover stands in.
        title = spec.has("Title") ? spec.getString("Title") : "";
        imageUrl = spec.has("ImageURL") ? spec.getString("ImageURL") : "";
        actions = ActionItem.list(spec, "Actions");
        // Always built, from null when Target is absent, so target is never null and its type is
        // then 0.
        target = new Target(spec.has("Target") ? spec.getObject("Target") : null);
    }

    /** What the item stands for; type 0 when nothing. */
    public static class Target implements Serializable {

        private static final long serialVersionUID = 1L;

        public int type;

        public Product product;

        public Target(ActionSpec spec) throws RequestException {
            // With a null spec, type stays 0 and product stays null.
            if (spec != null) {
                type = spec.has("Type") ? spec.getInt("Type") : 0;
                // product stays null when absent, whatever the type.
                product = spec.has("Product") ? new Product(spec.getObject("Product")) : null;
            }
        }
    }

    public static class Product implements Serializable {

        private static final long serialVersionUID = 1L;

        public String imageUrl;

        /** null when the product has no cover. */
        public Cover cover;

        public Product(ActionSpec spec) throws RequestException {
            // A missing ImageURL gives an empty string.
            imageUrl = spec.has("ImageURL") ? spec.getString("ImageURL") : "";
            cover = spec.has("Cover") ? new Cover(spec.getObject("Cover")) : null;
        }
    }

    public static class Cover implements Serializable {

        private static final long serialVersionUID = 1L;

        public String url;

        public Cover(ActionSpec spec) throws RequestException {
            // A missing URL gives an empty string rather than null.
            url = spec.has("URL") ? spec.getString("URL") : "";
        }
    }
}
