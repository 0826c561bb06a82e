package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One action the server offers: what it opens (actionType, modulePage, uiControl, displayType) and
 * the ids its request sends back (ZID, ActionID, SourceID, ActionParam). Missing keys read as 0,
 * false or "".
 */
public class ActionItem implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    public int actionId;

    public int zid;

    /** The dispatch kind of ActionLauncher (2 content page, 3 form, 4 background request, 10 list...). */
    public int actionType;

    /** 1 keeps the page's panels shown instead of collapsing them on touch. */
    public int displayType;

    /** Sent as UIControl; 6 asks for a whole list in one page; 2/3/301 pick the detail view. */
    public int uiControl;

    /** Seconds an answer may be served from the cache; negative turns caching off. */
    public int cacheTime;

    /** The DynaID of the module page this action opens; 0 for none. */
    public int modulePage;

    public int categoryId;

    public int parentId;

    public int resultCode;

    public String sourceId = "";

    /** Extra query parameters appended raw to the request, each starting with "&". */
    public String actionParam = "";

    /** The server to ask; "" is the default server. */
    public String domain = "";

    public String title = "";

    public String description = "";

    public String shareImage = "";

    public String iconUrl = "";

    public boolean keepHistory;

    public boolean isDefault;

    public boolean selected;

    public boolean standalone;

    /**
     * Leaves every field at 0, false or "".
     */
    public ActionItem() {
    }

    /**
     * Every key is optional; DynaID fills modulePage.
     */
    public ActionItem(ActionSpec spec) throws RequestException {
        actionId = spec.has("ActionID") ? spec.getInt("ActionID") : 0;
        zid = spec.has("ZID") ? spec.getInt("ZID") : 0;
        actionType = spec.has("ActionType") ? spec.getInt("ActionType") : 0;
        displayType = spec.has("DisplayType") ? spec.getInt("DisplayType") : 0;
        uiControl = spec.has("UIControl") ? spec.getInt("UIControl") : 0;
        cacheTime = spec.has("CacheTime") ? spec.getInt("CacheTime") : 0;
        modulePage = spec.has("DynaID") ? spec.getInt("DynaID") : 0;
        categoryId = spec.has("CategoryID") ? spec.getInt("CategoryID") : 0;
        parentId = spec.has("ParentID") ? spec.getInt("ParentID") : 0;
        resultCode = spec.has("ResultCode") ? spec.getInt("ResultCode") : 0;
        sourceId = spec.has("SourceID") ? spec.getString("SourceID") : "";
        actionParam = spec.has("ActionParam") ? spec.getString("ActionParam") : "";
        domain = spec.has("Domain") ? spec.getString("Domain") : "";
        title = spec.has("Title") ? spec.getString("Title") : "";
        description = spec.has("Description") ? spec.getString("Description") : "";
        shareImage = spec.has("ShareImage") ? spec.getString("ShareImage") : "";
        iconUrl = spec.has("IconURL") ? spec.getString("IconURL") : "";
        keepHistory = spec.has("KeepHistory") && spec.getBoolean("KeepHistory");
        isDefault = spec.has("IsDefault") && spec.getBoolean("IsDefault");
        selected = spec.has("Selected") && spec.getBoolean("Selected");
        standalone = spec.has("Standalone") && spec.getBoolean("Standalone");
    }

    /** The ActionItems of the array under key; empty when the key is missing. */
    static ArrayList<ActionItem> list(ActionSpec spec, String key) throws RequestException {
        // Built fresh on each call; the caller owns the list.
        ArrayList<ActionItem> items = new ArrayList<ActionItem>();
        if (spec.has(key)) {
            ResponseList list = spec.getArray(key);
            for (int i = 0; i < list.values.size(); i++) {
                items.add(new ActionItem(list.getObject(i)));
            }
        }
        return items;
    }

    /** A field-by-field copy the caller may change without touching this item. */
    public ActionItem copy() {
        try {
            // A shallow clone is a full copy here, since every field is a primitive or an
            // immutable String.
            return (ActionItem) clone();
        } catch (CloneNotSupportedException e) {
            // Not reached: the class implements Cloneable.
            throw new IllegalStateException(e);
        }
    }

    /** The item as JSON text with the keys the ActionSpec constructor reads. */
    public String serialize() {
        try {
            // Keys must stay in step with the ActionSpec constructor, one per field, so the text
            // reads back into an equal item.
            return new JSONObject().put("ActionID", actionId).put("ZID", zid).put("ActionType", actionType)
                    .put("DisplayType", displayType).put("UIControl", uiControl).put("CacheTime", cacheTime)
                    .put("DynaID", modulePage).put("CategoryID", categoryId).put("ParentID", parentId)
                    .put("ResultCode", resultCode).put("SourceID", sourceId).put("ActionParam", actionParam)
                    .put("Domain", domain).put("Title", title).put("Description", description)
                    .put("ShareImage", shareImage).put("IconURL", iconUrl).put("KeepHistory", keepHistory)
                    .put("IsDefault", isDefault).put("Selected", selected).put("Standalone", standalone)
                    .toString();
        } catch (JSONException e) {
            // Not reached: the keys are non-null constants and the values ints, booleans or
            // strings.
            throw new IllegalStateException(e);
        }
    }
}
