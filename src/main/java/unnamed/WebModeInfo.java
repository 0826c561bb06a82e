package unnamed;

import java.io.Serializable;

/**
 * How a web app page is shown (HtmlModeActivity, PhoneGap): its URL, full screen, a fixed
 * orientation, and its toolbar.
 */
public class WebModeInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String url;

    public boolean fullScreen;

    /**
     * landscape and portrait are separate flags; both are false when neither is given.
     */
    public boolean landscape;

    public boolean portrait;

    public boolean showToolbar;

    public boolean autoHideToolbar;

    /** The page title stays as it is instead of following the pages loaded. */
    public boolean fixedTitle;

    public WebModeInfo(ActionSpec spec) throws RequestException {
        // Missing fields give an empty URL and false for every flag: not full screen, no fixed
        // orientation flag, no toolbar.
        url = spec.has("URL") ? spec.getString("URL") : "";
        fullScreen = spec.has("FullScreen") && spec.getBoolean("FullScreen");
        landscape = spec.has("Landscape") && spec.getBoolean("Landscape");
        portrait = spec.has("Portrait") && spec.getBoolean("Portrait");
        showToolbar = spec.has("ShowToolbar") && spec.getBoolean("ShowToolbar");
        autoHideToolbar = spec.has("AutoHideToolbar") && spec.getBoolean("AutoHideToolbar");
        fixedTitle = spec.has("FixedTitle") && spec.getBoolean("FixedTitle");
    }
}
