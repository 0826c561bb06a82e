package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The commodity part of a content page (ContentShowResult.commodity): pictures, prices and the
 * coupon, bargain and gift blocks, with the related items. Missing texts are "", so a block whose
 * title is "" is hidden; missing blocks are built empty.
 */
public class CommodityDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    public Info info;

    public Coupon coupon;

    public Bargain bargain;

    public Gift gift;

    public ArrayList<ImageItem> relatedItems = new ArrayList<ImageItem>();

    /** Built from the Commodity object of page, whose title and actions make the top bar. */
    public CommodityDetail(ActionSpec spec, ContentShowResult page) throws RequestException {
        // spec must be non-null, because Info reads it without a check. The other blocks accept a
        // missing part.
        info = new Info(spec, page);
        // A missing part gives null. The block constructors then set every text to "" and every
        // action to null, so no block field is null.
        coupon = new Coupon(part(spec, "Coupon"));
        bargain = new Bargain(part(spec, "Bargain"));
        gift = new Gift(part(spec, "Gift"));
        // Related items keep the server's order. A missing list leaves relatedItems empty rather
        // than null.
        if (spec.has("Related")) {
            ResponseList list = spec.getArray("Related");
            for (int i = 0; i < list.values.size(); i++) {
                relatedItems.add(new ImageItem(list.getObject(i)));
            }
        }
    }

    /**
     * null when spec is null or lacks key, so an absent block reads as an empty one.
     */
    private static ActionSpec part(ActionSpec spec, String key) throws RequestException {
        return spec != null && spec.has(key) ? spec.getObject(key) : null;
    }

    /**
     * "" rather than null, so a view can test a text for "" alone.
     */
    private static String text(ActionSpec spec, String key) throws RequestException {
        return spec != null && spec.has(key) ? spec.getString(key) : "";
    }

    /**
     * A missing action is null, which callers read as nothing to run.
     */
    private static ActionItem action(ActionSpec spec, String key) throws RequestException {
        return spec != null && spec.has(key) ? new ActionItem(spec.getObject(key)) : null;
    }

    /** The head of the page: pictures (at least one, "" for none), texts and the promo button. */
    public static class Info implements Serializable {

        private static final long serialVersionUID = 1L;

        /** What the activity's top bar shows while the page is open. */
        public ContentShowResult topBar;

        public String[] picUrls;

        public String title, subtitle, price, originalPrice, discount, sales, remark;

        /** null hides the promo button. */
        public Button promoButton;

        public ActionItem promoAction;

        public ActionItem shareAction;

        Info(ActionSpec spec, ContentShowResult page) throws RequestException {
            topBar = page;
            ResponseList pictures = spec.has("Pictures") ? spec.getArray("Pictures") : null;
            int count = pictures == null ? 0 : pictures.values.size();
            // At least one slot, so picUrls[0] always exists. Example: no Pictures gives [""];
            // three pictures give length 3, and the "" at index 0 is overwritten.
            picUrls = new String[Math.max(count, 1)];
            picUrls[0] = "";
            for (int i = 0; i < count; i++) {
                picUrls[i] = pictures.getString(i);
            }
            title = text(spec, "Title");
            subtitle = text(spec, "Subtitle");
            price = text(spec, "Price");
            originalPrice = text(spec, "OriginalPrice");
            discount = text(spec, "Discount");
            sales = text(spec, "Sales");
            remark = text(spec, "Remark");
            promoButton = spec.has("PromoButton") ? new Button(spec.getObject("PromoButton")) : null;
            promoAction = action(spec, "PromoAction");
            shareAction = action(spec, "ShareAction");
        }
    }

    /** A button of the page: style 0, 1 or 2 picks its background; a disabled one does nothing. */
    public static class Button implements Serializable {

        private static final long serialVersionUID = 1L;

        public boolean visible;

        public boolean disabled;

        public int style;

        public String text;

        Button(ActionSpec spec) throws RequestException {
            // Absent flags are false and an absent style is 0. Unlike the helpers, spec must be
            // non-null here.
            visible = spec.has("Visible") && spec.getBoolean("Visible");
            disabled = spec.has("Disabled") && spec.getBoolean("Disabled");
            style = spec.has("Style") ? spec.getInt("Style") : 0;
            text = text(spec, "Text");
        }
    }

    public static class Coupon implements Serializable {

        private static final long serialVersionUID = 1L;

        public ActionItem action;

        public String title, description, note;

        Coupon(ActionSpec spec) throws RequestException {
            action = action(spec, "Action");
            title = text(spec, "Title");
            description = text(spec, "Description");
            note = text(spec, "Note");
        }
    }

    public static class Bargain implements Serializable {

        private static final long serialVersionUID = 1L;

        public ActionItem action;

        /** null hides the bargain button. */
        public Button button;

        Bargain(ActionSpec spec) throws RequestException {
            action = action(spec, "Action");
            // spec is checked here because Button needs a non-null spec, and a missing Bargain
            // part arrives as null.
            button = spec != null && spec.has("Button") ? new Button(spec.getObject("Button")) : null;
        }
    }

    public static class Gift implements Serializable {

        private static final long serialVersionUID = 1L;

        public ActionItem action;

        public String title, imageUrl;

        /** A drawable name of the app or an image URL. */
        public String icon;

        Gift(ActionSpec spec) throws RequestException {
            action = action(spec, "Action");
            title = text(spec, "Title");
            imageUrl = text(spec, "ImageURL");
            icon = text(spec, "Icon");
        }
    }
}
