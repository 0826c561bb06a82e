/*
 * A Binder with no methods of its own; it ignores the given service.
 */
package unnamed;

import android.os.Binder;

import cn.raldevex.maimaibao.client1557291.CheckNewService;

public final class CheckNewServiceBinder extends Binder {
	public CheckNewServiceBinder(CheckNewService service) {
	}
}
