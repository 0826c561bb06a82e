package unnamed;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.main;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The server stand-in for the tests: started once on a free loopback port, the app reaches it
 * through the JVM's HTTP proxy settings, so the hosts its code names stay as they are.
 */
final class Backend {

    /**
     * Shared by every test in the JVM; the first start fixes its port.
     */
    private static StubServer server;

    static synchronized void start() throws Exception {
        if (server == null) {
            // Port 0 lets the system choose a free port.
            server = StubServer.start(0);
            // Only plain-http requests follow these properties; https has its own.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
    }

    /**
     * Runs the main looper, 100 ms of its clock a step, until condition holds; the app's work runs
     * on its own threads.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Waits up to 15 s of real time. The 20 ms sleeps let the app's threads run, and each step
        // moves the looper clock 100 ms, so delayed posts fall due.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return;
            }
        }
        fail("timed out");
    }

    /**
     * Launches main with a location fix and waits for its home: the grid filled, the device
     * registered, its two dialogs (the new account, the server's newest notice) shown.
     */
    static main home() throws Exception {
        start();
        main home = Robolectric.buildActivity(main.class).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.1291);
        fix.setLongitude(113.2644);
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        GridView grid = (GridView) home.findViewById(R.id.main_bottom_bar);
        // A non-empty loginString marks the device as registered; two dialogs means both the
        // new-account dialog and the notice dialog are up.
        waitFor(() -> grid.getAdapter() != null && !AppConfig.loginString.equals("")
                && ShadowDialog.getShownDialogs().size() >= 2);
        return home;
    }

    /** Taps the last cell of the home grid and opens the options list it starts. */
    static <T extends Activity> T options(main home) throws Exception {
        GridView grid = (GridView) home.findViewById(R.id.main_bottom_bar);
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick();
        return next(home);
    }

    /** Taps the home grid's cell titled title and opens the activity it starts, once started. */
    static <T extends Activity> T open(main home, String title) throws Exception {
        GridView grid = (GridView) home.findViewById(R.id.main_bottom_bar);
        int cell = 0;
        // A title the grid lacks runs past its last cell and fails in getItem.
        while (!title.equals(((ActionItem) grid.getAdapter().getItem(cell)).title)) {
            cell++;
        }
        grid.getAdapter().getView(cell, null, grid).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return next(home);
    }

    /** Cuts the app off the network (its proxy points at a closed port) or joins it again. */
    static void offline(boolean off) {
        // Nothing listens on port 1, so connections are refused. Going back online needs start to
        // have run.
        System.setProperty("http.proxyPort", off ? "1" : String.valueOf(server.port()));
    }

    /** Creates and resumes the activity from started last, with its intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        // This takes the intent off the queue, so the same start is not opened twice.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    /** The texts of the TextViews under view, one a line. */
    static String text(View view) {
        // Buttons and EditTexts are TextViews, so their texts are included too.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** Waits for the next activity from starts; returns its intent. */
    static Intent started(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Depth first, a parent before its children, so index 0 is the first match in layout order.
     */
    static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(find(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    static Button button(View view, String text) {
        // Needs an exact text match; with none, get throws NoSuchElementException.
        return find(view, Button.class).stream().filter(b -> b.getText().toString().equals(text)).findFirst().get();
    }

    /** Shows a script alert of web's page and taps the alert's button: true once the page has its answer. */
    static boolean alertAnswered(WebView web) {
        boolean[] answered = {false};
        // The call is made as the WebView would make it for a script alert; the JsResult records
        // what the app's dialog passes back.
        shadowOf(web).getWebChromeClient().onJsAlert(web, "", "Saved", new JsResult(result -> answered[0] = result.getResult()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs callbacks the tap posted before reading the answer.
        shadowOf(Looper.getMainLooper()).idle();
        return answered[0];
    }

    /** Waits for an alert saying text (null: offering a list). */
    static ShadowAlertDialog dialog(String text) throws Exception {
        // String.valueOf turns a missing message into "null" instead of throwing.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && (text == null
                ? ShadowAlertDialog.getLatestAlertDialog().getListView() != null
                : String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(text)));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    }
}
