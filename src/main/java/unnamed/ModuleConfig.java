package unnamed;

import java.io.Serializable;

/**
 * How a block of a module page lays out its items: columns, the height of the item images
 * (imageRatio: 0/5 golden, 1 square, 2 4:3, 3 2:1, 4 16:9, 6 6:1, 7 3:1), titles, and the search
 * URL of a search block. Built from null it is one column at 4:3 with titles.
 */
public class ModuleConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    public int columnCount;

    public int imageRatio = 2;

    public boolean hideTitle;

    /** ActionItem JSON in which {zhuiword} stands for the typed words. */
    public String searchUrl = "";

    public ModuleConfig(ActionSpec spec) throws RequestException {
        // Null keeps the field defaults set above.
        if (spec == null) {
            return;
        }
        columnCount = spec.has("ColumnCount") ? spec.getInt("ColumnCount") : 0;
        // Uses the same default as the field, so a missing ImageRatio and a null spec both give
        // 4:3.
        imageRatio = spec.has("ImageRatio") ? spec.getInt("ImageRatio") : 2;
        // A missing HideTitle means titles are shown.
        hideTitle = spec.has("HideTitle") && spec.getBoolean("HideTitle");
        searchUrl = spec.has("SearchURL") ? spec.getString("SearchURL") : "";
    }
}
