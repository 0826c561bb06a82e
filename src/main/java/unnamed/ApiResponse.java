package unnamed;

/**
 * An answer that carries only a status (password change, push binding).
 */
public class ApiResponse {

    public ActionCallback status;

    public ApiResponse(ActionSpec spec) throws RequestException {
        // A missing or JSON-null StatusInfo still yields a status object, built from null.
        status = new ActionCallback(spec.has("StatusInfo") ? spec.getObject("StatusInfo") : null);
    }
}
