/*
 * Stand-in for the Alipay secure-pay service client (in the app: unnamed.PaySubmitter), which
 * hands an order to Alipay and later reports the payment result to a Handler. Billing is an
 * outside service: this stand-in answers unpaid. startPay posts the answer (by default
 * "resultStatus={6001}", the user cancelled, nothing paid) as message what to the handler and
 * returns true; only a test's own call to setAnswer sets another answer.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

/** Submits an order to the payment service, which answers unpaid. */
public final class PaySubmitter {
    /** The answer when nothing was paid. */
    public static final String UNPAID = "resultStatus={6001};memo={not paid};result={}";
    private static String answer = UNPAID;

    /** Test hook: the answer later startPay calls post (UNPAID to reset). */
    public static void setAnswer(String result) {
        answer = result;
    }

    /** Posts the answer as message what (obj = the result string) to handler; returns true. */
    public boolean startPay(String orderInfo, Handler handler, int what, Activity activity) {
        handler.sendMessage(handler.obtainMessage(what, answer));
        return true;
    }
}
