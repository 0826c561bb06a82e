/*
 * Mutable key and value strings held together in public fields.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.ActionView;

public final class StringPair {
	public String key;
	public String value;

	public StringPair(ActionView view, String key, String value) {
		this.key = key;
		this.value = value;
	}
}
