/*
 * Checks the rules other tests build on, calling the app classes directly. It covers how AppConfig
 * forms server base URLs and common query parameters, and when HttpClient.request serves a cached
 * answer. It also checks that main reuses a stored login without registering, and how main reacts
 * to each result code of the screen it starts with request code 60234. Tests that need server
 * answers call Backend.start first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.main;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The rules the jobs rest on: URLs and common parameters, the answer cache, the login, results 60234. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * The Robolectric application, used as the context for AppConfig, HttpClient and preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void serverUrlsAndCommonParameters() {
        assertEquals("http://api.content.example", AppConfig.getBaseUrl(context, ""));
        assertEquals("http://shop.example", AppConfig.getBaseUrl(context, "shop.example/"));
        assertEquals("https://shop.example/app", AppConfig.getBaseUrl(context, "https://shop.example/app"));

        AppConfig.loginString = "LS 1";
        AppConfig.location = "23.1,113.2";
        // Values are URL-encoded: the space in LS 1 becomes +, and the comma in 23.1,113.2 becomes
        // %2C. DevID may be empty or any text without &.
        String params = AppConfig.getCommonParams(context);
        assertTrue(params, params.matches("&LoginStr=LS\\+1&DevID=[^&]*&AppID=1557291&LatLon=23\\.1%2C113\\.2&HasWX=0"));

        // Resized images carry the parameters without the location; the image host's own URLs stay.
        assertEquals("http://apiimg.content.example/utility/ImageShow.ashx?LimitWidth=80&LimitHeight=60&U=http://x.example/a.png"
                + params.replaceAll("&LatLon=[^&]*", ""),
                ContentHelper.buildResizedImageUrl(context, "http://x.example/a.png", 80, 60));
        // A URL already on the image host is not wrapped in ImageShow; it comes back with %20
        // decoded to a space.
        assertEquals("http://img.content.example/64x64/a b.png",
                ContentHelper.buildResizedImageUrl(context, "http://img.content.example/64x64/a%20b.png", 0, 0));
    }

    /** Each sign-up the server takes is counted in its answer, so a served copy shows the old count. */
    private String signUp(String url, int cacheTime, boolean cacheable, boolean refresh) throws Exception {
        // Returns the StatusInfo message. Since the count changes with each sign-up the server
        // takes, two equal messages mean the second came from the cache.
        return HttpClient.request(context, url, cacheTime, cacheable, refresh).getObject("StatusInfo").getString("Message");
    }

    @Test
    public void cacheServesFreshAnswersAndWhenTheNetworkFails() throws Exception {
        Backend.start();
        // System.nanoTime makes the URL new on every run, so no answer cached earlier can match
        // it.
        String url = AppConfig.getBaseUrl(context, "") + "/action/Result.aspx?ActionID=601&name=Cache" + System.nanoTime();
        // The first request, with a cache time of 60, is fetched and stored; the identical second
        // call is served from the cache and returns the same message.
        String first = signUp(url, 60, true, false);
        assertEquals(first, signUp(url, 60, true, false));
        // refresh true goes to the network despite the fresh copy, so the count has moved.
        String refreshed = signUp(url, 60, true, true);
        assertFalse(refreshed.equals(first));
        // A cache time of 0 refuses the stored copy while online, so the answer is fetched again.
        String last = signUp(url, 0, true, false);
        assertFalse(last.equals(refreshed));

        Backend.offline(true);
        try {
            // Offline, a cacheable request falls back to the last stored answer even with a cache
            // time of 0. A request marked not cacheable throws IOException instead.
            assertEquals(last, signUp(url, 0, true, false));
            try {
                signUp(url, 0, false, false);
                fail("an answer that is not cacheable needs the network");
            } catch (IOException expected) {
                // the request fails as the network does
            }
        } finally {
            // The network is turned back on in finally, so a failed assertion does not leave later
            // tests offline.
            Backend.offline(false);
        }
    }

    @Test
    public void storedLoginIsUsedInsteadOfRegistering() throws Exception {
        Backend.start();
        // commit writes synchronously, so main's setup below already sees the stored login string.
        context.getSharedPreferences("login", 0).edit().putString("loginstr", "LS-stored").commit();
        // Resetting registered means that a false value after setup shows main did not register.
        main.registered = false;
        AppConfig.loginString = "";
        main home = Robolectric.buildActivity(main.class).setup().get();
        assertEquals("LS-stored", AppConfig.loginString);
        GridView grid = (GridView) home.findViewById(R.id.main_bottom_bar);
        // Waiting for the bottom bar's adapter lets main finish loading before registration is
        // checked.
        Backend.waitFor(() -> grid.getAdapter() != null);
        assertFalse(main.registered);
        // The stored login leaves the username preference empty.
        assertEquals("", home.getSharedPreferences("login", 0).getString("username", ""));
    }

    /** A group's screen answers main: 7 and 8 go home (8 reloading it), 2 reloads, 1 and 6 close. */
    @Test
    public void resultCodesOfAStartedAction() throws Exception {
        main home = Backend.home();
        ((ListView) home.findViewById(R.id.main_groups)).performItemClick(null, 1, 1);
        ShadowActivity shadow = shadowOf(home);
        // Clicking group 1 starts BaseActivity for a result with request code 60234. The calls
        // below feed main that request code with each result code in turn.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(60234, started.requestCode);
        assertEquals(BaseActivity.class.getName(), started.intent.getComponent().getClassName());

        // Result codes 7 and 8 each start main again with CLEAR_TOP and SINGLE_TOP, so the
        // existing home is reused; only 8 adds RELOAD set to true.
        for (int code : new int[] {7, 8}) {
            shadow.callOnActivityResult(60234, code, null);
            Intent intent = shadow.getNextStartedActivity();
            assertEquals(main.class.getName(), intent.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
            assertEquals(code == 8, intent.getBooleanExtra("RELOAD", false));
        }
        // Result code 2 clears main's content at once and shows the loading panel until the
        // content has loaded again.
        shadow.callOnActivityResult(60234, 2, null);
        assertNull(main.getContent(home));
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_loading_panel).getVisibility());
        Backend.waitFor(() -> main.getContent(home) != null);

        // Result code 1 finishes main with RESULT_CANCELED, and result code 6 sets the result code
        // to 2.
        shadow.callOnActivityResult(60234, 1, null);
        assertTrue(home.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        shadow.callOnActivityResult(60234, 6, null);
        assertEquals(2, shadow.getResultCode());
    }
}
