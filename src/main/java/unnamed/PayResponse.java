package unnamed;

/**
 * An order to pay (/pay/PayGet): the order text the payment service takes and the key that checks
 * the service's answer.
 */
public class PayResponse {

    public ActionCallback status;

    /** The order string (Alipay) or order number (UnionPay) handed to the payment service. */
    public String context;

    public String verifyKey;

    /**
     * A missing key reads as an empty string, never null.
     */
    public PayResponse(ActionSpec spec) throws RequestException {
        // A missing StatusInfo still gives an ActionCallback, built from null.
        status = new ActionCallback(spec.has("StatusInfo") ? spec.getObject("StatusInfo") : null);
        context = spec.has("Context") ? spec.getString("Context") : "";
        verifyKey = spec.has("VerifyKey") ? spec.getString("VerifyKey") : "";
    }
}
