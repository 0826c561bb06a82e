package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A content page (/content/Show): its HTML, the actions its "action:<n>" links index, and the parts
 * a detail view shows instead: the post of a post page, the commodity of a commodity page, the
 * module page of a person page.
 */
public class ContentShowResult implements Serializable {

    private static final long serialVersionUID = 1L;

    public ActionCallback callback;

    public String title;

    public ArrayList<ActionItem> actions;

    public Content content;

    public Data data;

    /** null when the page is no commodity. */
    public CommodityDetail commodity;

    /** The blocks of a person page; null when the page has none. */
    public DynaPageResult modulePage;

    public ContentShowResult(ActionSpec spec) throws RequestException {
        callback = new ActionCallback(spec.has("StatusInfo") ? spec.getObject("StatusInfo") : null);
        title = spec.has("Title") ? spec.getString("Title") : "";
        actions = ActionItem.list(spec, "Actions");
        // Content and Data are always built, so content.html is at least "" and data.post is never
        // null.
        content = new Content(spec.has("Content") ? spec.getString("Content") : "");
        data = new Data(new PostData(spec.has("Post") ? spec.getObject("Post") : null));
        // this is passed mid-construction: title and actions are already set, but commodity and
        // modulePage are still null.
        commodity = spec.has("Commodity") ? new CommodityDetail(spec.getObject("Commodity"), this) : null;
        modulePage = spec.has("ModulePage") ? new DynaPageResult(spec.getObject("ModulePage")) : null;
    }

    /** The page's HTML. */
    public static class Content implements Serializable {

        private static final long serialVersionUID = 1L;

        public String html;

        public Content(String html) {
            this.html = html;
        }
    }

    /** The post of a post page; an empty post when the page has none. */
    public static class Data implements Serializable {

        private static final long serialVersionUID = 1L;

        public PostData post;

        public Data(PostData post) {
            this.post = post;
        }
    }
}
