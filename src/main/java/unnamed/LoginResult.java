package unnamed;

/**
 * The answer to a login, a registration with the form, or a user name change: the status and the
 * login string that later requests send.
 */
public class LoginResult {

    public ActionCallback status;

    public String loginString;

    public LoginResult(ActionSpec spec) throws RequestException {
        // A missing StatusInfo still builds a status, from null.
        status = new ActionCallback(spec.has("StatusInfo") ? spec.getObject("StatusInfo") : null);
        // A missing LoginStr gives an empty string, never null.
        loginString = spec.has("LoginStr") ? spec.getString("LoginStr") : "";
    }
}
