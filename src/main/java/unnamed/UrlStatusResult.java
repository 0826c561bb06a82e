package unnamed;

public final class UrlStatusResult {

	public ActionCallback statusInfo;

	public String url = "";

	public UrlStatusResult(ActionSpec actionSpec) throws RequestException {

		// A missing StatusInfo still builds an ActionCallback, from null, so success can be read
		// below.
		statusInfo = new ActionCallback(actionSpec.has("StatusInfo") ? actionSpec.getObject("StatusInfo") : null);

		if (statusInfo.success) {

			if (actionSpec.has("URL")) {

				// The URL is read only when the status is a success.
				url = actionSpec.getString("URL");
			}
		}
		return;
	}
}
