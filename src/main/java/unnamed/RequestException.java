package unnamed;

/**
 * A request that reached the server but whose answer could not be used; the message is shown to
 * the user.
 */
public class RequestException extends Exception {

    private static final long serialVersionUID = 1L;

    public RequestException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause while the message stays readable for the user.
     */
    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
