package unnamed;

/**
 * The answer to the silent registration of a device (/passport/UserRegAuto): the account the
 * server made and its login string.
 */
public class RegisterResponse {

    public ActionCallback status;

    public String loginStr;

    public String userName;

    public String password;

    /**
     * A missing key reads as an empty string, never null.
     */
    public RegisterResponse(ActionSpec spec) throws RequestException {
        // A missing StatusInfo still gives an ActionCallback, built from null.
        status = new ActionCallback(spec.has("StatusInfo") ? spec.getObject("StatusInfo") : null);
        loginStr = spec.has("LoginStr") ? spec.getString("LoginStr") : "";
        userName = spec.has("UserName") ? spec.getString("UserName") : "";
        password = spec.has("Password") ? spec.getString("Password") : "";
    }
}
