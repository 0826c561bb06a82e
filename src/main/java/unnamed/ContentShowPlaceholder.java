/*
 * Empty type whose constructor takes a content view and ignores it.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.ContentShowView;

public final class ContentShowPlaceholder {
    public ContentShowPlaceholder(ContentShowView v) {
    }
}
