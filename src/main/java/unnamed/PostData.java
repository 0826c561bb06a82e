package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A post ("weibo") of a post page, or a comment or repost row under it: who wrote it when and
 * where from, its text in parts, its picture, and its counts. Built from null it is an empty post.
 */
public class PostData implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The post as an action (the request its comments and reposts are listed by); null for rows. */
    public Header header;

    public String author = "";

    public String avatarUrl = "";

    public String time = "";

    public String source = "";

    public ArrayList<TextPart> textParts = new ArrayList<TextPart>();

    public String pictureUrl = "";

    public String thumbUrl = "";

    public int likeCount;

    public int repostCount;

    public int commentCount;

    public PostData(ActionSpec spec) throws RequestException {
        // A null spec leaves every field at its empty default: blank strings, no text parts, zero
        // counts and a null header.
        if (spec == null) {
            return;
        }
        header = spec.has("Header") ? new Header(new ActionItem(spec.getObject("Header"))) : null;
        // A missing string reads as "" rather than null, so views can set it or compare it with
        // equals directly.
        author = spec.has("Author") ? spec.getString("Author") : "";
        avatarUrl = spec.has("AvatarURL") ? spec.getString("AvatarURL") : "";
        time = spec.has("Time") ? spec.getString("Time") : "";
        source = spec.has("Source") ? spec.getString("Source") : "";
        // Text is an array of objects, each read as one TextPart in order. An element that is not
        // an object throws RequestException.
        if (spec.has("Text")) {
            ResponseList list = spec.getArray("Text");
            for (int i = 0; i < list.values.size(); i++) {
                textParts.add(new TextPart(list.getObject(i)));
            }
        }
        pictureUrl = spec.has("PictureURL") ? spec.getString("PictureURL") : "";
        thumbUrl = spec.has("ThumbURL") ? spec.getString("ThumbURL") : "";
        // A missing count reads as 0.
        likeCount = spec.has("LikeCount") ? spec.getInt("LikeCount") : 0;
        repostCount = spec.has("RepostCount") ? spec.getInt("RepostCount") : 0;
        commentCount = spec.has("CommentCount") ? spec.getInt("CommentCount") : 0;
    }

    /** The action that stands for the post. */
    public static class Header implements Serializable {

        private static final long serialVersionUID = 1L;

        public ActionItem item;

        public Header(ActionItem item) {
            this.item = item;
        }
    }
}
