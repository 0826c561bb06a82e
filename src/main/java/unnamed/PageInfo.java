package unnamed;

import java.io.Serializable;

/**
 * Paging of a list answer; a missing PageInfo reads as a single first page.
 */
public class PageInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public int pageCount = 1;

    /**
     * Pages count from 1, not 0, so a missing value means the first page.
     */
    public int pageIndex = 1;

    /** A single first page. */
    public PageInfo() {
    }

    /**
     * A null spec or a missing key leaves the default of one first page.
     */
    public PageInfo(ActionSpec spec) throws RequestException {
        if (spec != null) {
            pageCount = spec.has("PageCount") ? spec.getInt("PageCount") : 1;
            pageIndex = spec.has("PageIndex") ? spec.getInt("PageIndex") : 1;
        }
    }
}
