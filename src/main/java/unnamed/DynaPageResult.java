package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page (/content/DynaPage): either HTML, or ("" html) the blocks ModulePageLayout draws,
 * on a background colour (0 = keep) and image.
 */
public class DynaPageResult implements Serializable {

    private static final long serialVersionUID = 1L;

    public ActionCallback callback;

    public String html;

    public int backgroundColor;

    public String backgroundImageUrl;

    public ArrayList<Block> blocks = new ArrayList<Block>();

    public DynaPageResult(ActionSpec spec) throws RequestException {
        callback = new ActionCallback(spec.has("StatusInfo") ? spec.getObject("StatusInfo") : null);
        html = spec.has("Html") ? spec.getString("Html") : "";
        // 0 keeps the current background, so a fully transparent black cannot be asked for.
        backgroundColor = spec.has("BackgroundColor") ? spec.getInt("BackgroundColor") : 0;
        backgroundImageUrl = spec.has("BackgroundImage") ? spec.getString("BackgroundImage") : "";
        if (spec.has("Blocks")) {
            ResponseList list = spec.getArray("Blocks");
            for (int i = 0; i < list.values.size(); i++) {
                blocks.add(new Block(list.getObject(i)));
            }
        }
    }

    /** One block of the page, drawn by the block view of its kind. */
    public static class Block implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Kinds, one per block view: ContentBlock, FrameImageBlock, FrameImageBlock2, GalleryBanner,
         * PagedGalleryBanner, GridBlock, ListBlock, ListBlock2, SearchBlock.
         */
        public static final int CONTENT = 1, FRAME_IMAGE = 2, FRAME_IMAGE2 = 3, GALLERY = 4, PAGED_GALLERY = 5,
                GRID = 6, LIST = 7, LIST2 = 8, SEARCH = 9;

        public int kind;

        /** The layout a CONTENT block inflates, by resource name. */
        public String layout;

        public ModuleConfig config;

        public ArrayList<ModuleItem> items = new ArrayList<ModuleItem>();

        public Block(ActionSpec spec) throws RequestException {
            // A missing Kind is 0, which matches none of the kinds above.
            kind = spec.has("Kind") ? spec.getInt("Kind") : 0;
            layout = spec.has("Layout") ? spec.getString("Layout") : "";
            // Config is always built, even from null, so config is never null.
            config = new ModuleConfig(spec.has("Config") ? spec.getObject("Config") : null);
            if (spec.has("Items")) {
                ResponseList list = spec.getArray("Items");
                // Items keep the server's order. A block without Items has an empty list.
                for (int i = 0; i < list.values.size(); i++) {
                    items.add(new ModuleItem(list.getObject(i)));
                }
            }
        }
    }
}
