/*
 * Stand-in for the UnionPay plug-in helper (in the app: unnamed.PayChecker), which starts the
 * UnionPay plug-in with a transaction number or, when the plug-in is missing, returns non-zero so
 * the app offers to install it (retryPay). Billing is an outside service: this stand-in answers
 * unpaid: startPay returns NOT_INSTALLED and starts nothing, and retryPay installs nothing (a
 * no-op); only a test's own call to setAnswer sets another answer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/** Starts the UnionPay plug-in, which is not installed. */
public final class PayChecker {
    /** The answer when the plug-in is not installed. */
    public static final int NOT_INSTALLED = -1;
    private static int answer = NOT_INSTALLED;

    private PayChecker() {
    }

    /** Test hook: what later startPay calls return (0 = plug-in started; NOT_INSTALLED resets). */
    public static void setAnswer(int result) {
        answer = result;
    }

    /** Returns the answer (NOT_INSTALLED unless a test set another). */
    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        return answer;
    }

    /** Would install the plug-in; the stand-in has none to install. */
    public static void retryPay(Context context) {
    }
}
