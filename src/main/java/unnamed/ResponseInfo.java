/*
 * Serializable holder for the common parts of a response: status, paging and CObject sections.
 * Each is parsed only when its key is present and is left null otherwise.
 */
package unnamed;

import java.io.Serializable;

public final class ResponseInfo implements Serializable {

	private static final long serialVersionUID = 2030016682781373068L;

	public ActionCallback statusInfo;

	public PageInfo pageInfo;

	public CObjectInfo cObject;

	public ResponseInfo() {

	}

	/**
	 * A null spec leaves all three fields null, just as the no-argument constructor does.
	 */
	public ResponseInfo(ActionSpec actionSpec) throws RequestException {

		if (actionSpec != null) {

			statusInfo = actionSpec.has("StatusInfo") ? new ActionCallback(actionSpec.getObject("StatusInfo")) : null;
			pageInfo = actionSpec.has("PageInfo") ? new PageInfo(actionSpec.getObject("PageInfo")) : null;
			cObject = actionSpec.has("CObject") ? new CObjectInfo(actionSpec.getObject("CObject")) : null;

		}
		return;
	}

}
