package unnamed;

/**
 * A page in a web view's back history: its URL, whether it was loaded from stored HTML rather than
 * from the URL, and whether it is a web link.
 */
public class NavigationEntry {

    public String url;

    public boolean inline;

    public boolean webLink;

    /**
     * Stores the three values as given, with no checks; the fields stay public and can change
     * later.
     */
    public NavigationEntry(String url, boolean inline, boolean webLink) {
        this.url = url;
        this.inline = inline;
        this.webLink = webLink;
    }
}
