package unnamed;

import java.util.ArrayList;

/**
 * The actions the server lists under a ZID (/content/ZIDItems); ZID 0 holds the home items, and
 * the home's answer also carries its groups, module page, banner, options and web app.
 */
public class ZidItemsResult {

    public ActionCallback status;

    public ArrayList<ActionItem> items;

    /** The home's groups: its group list and the targets of "actiongroup:<id>" links. */
    public ArrayList<HomeActionGroup> actionGroups = new ArrayList<HomeActionGroup>();

    /** The DynaID of the home's module page, 0 for none; main's loader fetches it into modulePage. */
    public int dynaId;

    /**
     * Not parsed here: null until main's loader fetches it, which happens only when dynaId is not
     * 0.
     */
    public DynaPageResult modulePage;

    /** Leaves the account rows out of the options list. */
    public boolean hideAccount;

    /** The bar shown over the home for a while after it loaded; null for none. */
    public Banner banner;

    /** Set when the app is a web app, which main opens instead of its home. */
    public WebModeInfo webMode;

    public ZidItemsResult(ActionSpec spec) throws RequestException {
        status = new ActionCallback(spec.has("StatusInfo") ? spec.getObject("StatusInfo") : null);
        items = ActionItem.list(spec, "Items");
        if (spec.has("Groups")) {
            ResponseList list = spec.getArray("Groups");
            // Groups keep the server's order. Without "Groups" the list stays empty, never null.
            for (int i = 0; i < list.values.size(); i++) {
                actionGroups.add(new HomeActionGroup(list.getObject(i)));
            }
        }
        // Missing fields give the defaults: no module page, account rows shown, no banner, no web
        // app.
        dynaId = spec.has("DynaID") ? spec.getInt("DynaID") : 0;
        hideAccount = spec.has("HideAccount") && spec.getBoolean("HideAccount");
        banner = spec.has("Banner") ? new Banner(spec.getObject("Banner")) : null;
        webMode = spec.has("WebMode") ? new WebModeInfo(spec.getObject("WebMode")) : null;
    }

    /** A coloured bar with an icon; a tap on the icon starts the first action. */
    public static class Banner {

        /** ARGB. */
        public int color;

        /** How long the bar shows, in ms. */
        public int duration;

        public String iconUrl;

        public ArrayList<ActionItem> actions;

        public Banner(ActionSpec spec) throws RequestException {
            // Read as long and narrowed, so an opaque colour such as 0xFF336699, above 0x7FFFFFFF,
            // keeps its bits as a negative int.
            color = spec.has("Color") ? (int) spec.getLong("Color") : 0;
            // A missing duration is 0 ms.
            duration = spec.has("Duration") ? spec.getInt("Duration") : 0;
            iconUrl = spec.has("IconURL") ? spec.getString("IconURL") : "";
            actions = ActionItem.list(spec, "Actions");
        }
    }
}
