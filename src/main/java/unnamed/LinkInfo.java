package unnamed;

/**
 * What ContentHelper.handleUrl made of a link in shown content: an action of the page (actionType
 * and actionValue), a link or nav URL, content to show inline, or unknown (a plain link the
 * WebView loads itself).
 */
public class LinkInfo {

    /** One of ActionType; 0 for none. */
    public int actionType;

    /** The index or id the link names, as text. */
    public String actionValue = "";

    public boolean unknown;

    public boolean shouldOverride = true;

    /**
     * The string fields start empty, not null.
     */
    public String url = "";

    public String navUrl = "";

    public boolean inlineContent;

    public String content = "";

    public String pageTitle = "";
}
