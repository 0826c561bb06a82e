package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A picture row of a content list (image grid, gallery, map): its name, image and actions, and the
 * shop it stands for on the map (null when none).
 */
public class Category implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name = "";

    public String imageUrl = "";

    /** The second line of the row. */
    public String description = "";

    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    public Shop shop;

    /**
     * For subclasses that set the fields themselves. The defaults above keep them non-null.
     */
    protected Category() {
    }

    public Category(ActionSpec spec) throws RequestException {
        name = spec.has("Name") ? spec.getString("Name") : "";
        imageUrl = spec.has("ImageURL") ? spec.getString("ImageURL") : "";
        description = spec.has("Description") ? spec.getString("Description") : "";
        actions = ActionItem.list(spec, "Actions");
        // Only a present, non-null Shop is parsed.
        shop = spec.has("Shop") ? new Shop(spec.getObject("Shop")) : null;
    }

    /** A shop on the map and its card. */
    public static class Shop implements Serializable {

        private static final long serialVersionUID = 1L;

        public String title;

        public String subtitle;

        public String address;

        public String phone;

        public String imageUrl;

        public Location location;

        public Shop(ActionSpec spec) throws RequestException {
            title = spec.has("Title") ? spec.getString("Title") : "";
            subtitle = spec.has("Subtitle") ? spec.getString("Subtitle") : "";
            address = spec.has("Address") ? spec.getString("Address") : "";
            phone = spec.has("Phone") ? spec.getString("Phone") : "";
            imageUrl = spec.has("ImageURL") ? spec.getString("ImageURL") : "";
            // Location is required: a missing one makes the Shop, and with it the Category, throw.
            location = new Location(spec.getObject("Location"));
        }
    }

    /** Coordinates in degrees, as text. */
    public static class Location implements Serializable {

        private static final long serialVersionUID = 1L;

        public String latitude;

        public String longitude;

        public Location(ActionSpec spec) throws RequestException {
            // Both are required. Numbers come back as text, e.g. 31.2 becomes "31.2".
            latitude = spec.getString("Latitude");
            longitude = spec.getString("Longitude");
        }
    }
}
