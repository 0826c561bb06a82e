package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The rows of a simple list answer (ResponseInfo's CObject): the comments or reposts of a post.
 */
public class CObjectInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public ArrayList<PostData> items = new ArrayList<PostData>();

    public CObjectInfo(ActionSpec spec) throws RequestException {
        // A missing or JSON-null Items leaves the list empty, never null.
        if (spec.has("Items")) {
            ResponseList list = spec.getArray("Items");
            for (int i = 0; i < list.values.size(); i++) {
                items.add(new PostData(list.getObject(i)));
            }
        }
    }
}
