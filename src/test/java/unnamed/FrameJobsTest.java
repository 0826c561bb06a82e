/*
 * Drives the real activities under Robolectric to cover three areas: the notification settings
 * screen, the exit dialogs of the home, web and PhoneGap screens, and the statistics session that
 * stores events in a file and uploads them. Screens are reached through Backend helpers, and
 * Backend.waitFor polls for effects that arrive later. The tests share static state that carries
 * from one step to the next: StatState flags, MyApplication.instance and controller, and the
 * http.proxyPort system property. The statistics test relies on that order, since its second exit
 * must send what the first one kept.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.KeyEvent;
import android.widget.ListView;

import cn.raldevex.maimaibao.client1557291.CheckNewService;
import cn.raldevex.maimaibao.client1557291.HtmlModeActivity;
import cn.raldevex.maimaibao.client1557291.LocalSettingsActivity;
import cn.raldevex.maimaibao.client1557291.MyApplication;
import cn.raldevex.maimaibao.client1557291.OptionListActivity;
import cn.raldevex.maimaibao.client1557291.PhoneGap;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.main;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/** J31 notification settings, J32 the exit dialogs, J33 the statistics session. */
@RunWith(RobolectricTestRunner.class)
public class FrameJobsTest {

    /**
     * Compared against the component class name of the service intents that the settings screen
     * starts and stops.
     */
    private static final String CHECK = CheckNewService.class.getName();

    /**
     * Clicks every row whose preference key equals key. A key with no row clicks nothing, with no
     * error. The click goes through the ListView, the same way a tap reaches the preference.
     */
    private static void click(LocalSettingsActivity settings, String key) {
        ListView list = settings.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey())) {
                list.performItemClick(null, i, i);
            }
        }
    }

    /** Picks a list entry; Robolectric does not run the post that closes the dialog: dismissed here. */
    private static void choose(LocalSettingsActivity settings, String key, int entry) throws Exception {
        // Opening a list preference shows its choices as an AlertDialog. That dialog is taken as
        // the latest one shown.
        click(settings, key);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(entry);
        dialog.dismiss();
        ListPreference list = (ListPreference) settings.findPreference(key);
        // Polls until the stored value sits at the chosen index, so the asserts that follow choose
        // see the new value.
        Backend.waitFor(() -> list.findIndexOfValue(list.getValue()) == entry);
    }

    private static String summary(LocalSettingsActivity settings, String key) {
        // String.valueOf turns a null summary into the text "null" instead of throwing.
        return String.valueOf(settings.findPreference(key).getSummary());
    }

    @Test
    public void notificationSettings() throws Exception {
        // The settings screen is reached through the options list, from the view of its fourth row
        // (index 3).
        OptionListActivity options = Backend.options(Backend.home());
        ListView rows = (ListView) options.contentLayout.getChildAt(0);
        rows.getAdapter().getView(3, null, rows).performClick();
        LocalSettingsActivity settings = Backend.next(options);
        // Mode 0 is MODE_PRIVATE, and the name is the default preferences file for the app's
        // package, where the preference screen stores its values.
        SharedPreferences prefs = settings.getSharedPreferences("cn.raldevex.maimaibao.client1557291_preferences", 0);
        // These summaries are the defaults before any choice is made.
        assertEquals("7点", summary(settings, "starttime"));
        assertEquals("6小时", summary(settings, "interval"));

        // The first click turns the option off, so it was on before. Turning it off stops
        // CheckNewService.
        click(settings, "bgnotification");
        assertFalse(prefs.getBoolean("bgnotification", true));
        assertEquals("已关闭", summary(settings, "bgnotification"));
        assertEquals(CHECK, shadowOf(settings).getNextStoppedService().getComponent().getClassName());
        // Clears the services started so far, so the next started service below is the one started
        // by switching back on.
        shadowOf(settings).clearStartedServices();
        click(settings, "bgnotification");
        assertTrue(prefs.getBoolean("bgnotification", false));
        assertEquals(CHECK, shadowOf(settings).getNextStartedService().getComponent().getClassName());

        click(settings, "vibrate");
        assertTrue(prefs.getBoolean("vibrate", false));
        assertEquals("已开启", summary(settings, "vibrate"));

        // Entry 8 of the start-time list stores the string "8", and the summary is rebuilt from
        // it.
        choose(settings, "starttime", 8);
        assertEquals("8", prefs.getString("starttime", ""));
        assertEquals("8点", summary(settings, "starttime"));

        // A new interval restarts the check service.
        choose(settings, "interval", 0);
        // Entry 0 stores milliseconds: 3600000 ms is 60 × 60 × 1000, one hour, which matches the
        // summary.
        assertEquals("3600000", prefs.getString("interval", ""));
        assertEquals("1小时", summary(settings, "interval"));
        assertEquals(CHECK, shadowOf(settings).getNextStoppedService().getComponent().getClassName());
        assertEquals(CHECK, shadowOf(settings).getNextStartedService().getComponent().getClassName());
    }

    /**
     * Sends only the key-down event. The returned dialog is the latest one shown, which could be
     * an older dialog if the key showed none.
     */
    private static AlertDialog backKey(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Each exit dialog's OK closes every screen and then ends the process with System.exit, which
     * would end the test JVM: the tests go up to the dialogs, their cancel, and the closing.
     */
    @Test
    public void exitDialogsAskAndTheScreensClose() throws Exception {
        main home = Backend.home();
        AlertDialog dialog = backKey(home);
        assertEquals(home.getString(R.string.exit_message), shadowOf(dialog).getMessage());
        // The negative button cancels the exit. The dialog closes, home stays open, and no result
        // is set.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Backend.waitFor(() -> !dialog.isShowing());
        assertFalse(home.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(home).getResultCode());
        OptionListActivity options = Backend.options(home);

        // The web screen gets both the parsed mode and its URL as extras.
        WebModeInfo mode = new WebModeInfo(new ActionSpec("{\"URL\":\"http://www.example.com/webapp/\",\"ShowToolbar\":true}"));
        HtmlModeActivity web = Robolectric.buildActivity(HtmlModeActivity.class,
                new Intent().putExtra("WebModeInfo", mode).putExtra("url", mode.url)).setup().get();
        assertEquals(home.getString(R.string.exit_message), shadowOf(backKey(web)).getMessage());
        // The toolbar's close button asks the same question as the back key.
        web.findViewById(R.id.close_button).performClick();
        assertEquals(home.getString(R.string.exit_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        PhoneGap gap = Robolectric.buildActivity(PhoneGap.class, new Intent().putExtra("WebModeInfo", mode)
                .putExtra("url", "file:///android_asset/www/index.html")).setup().get();
        // The PhoneGap screen asks with its own message, not the exit message.
        assertEquals(home.getString(R.string.phonegap_alert_msg), shadowOf(backKey(gap)).getMessage());

        // closeAll finishes the screens opened so far, and the three checked here are all marked
        // finishing.
        MyApplication.instance.closeAll();
        assertTrue(home.isFinishing() && options.isFinishing() && web.isFinishing());
    }

    @Test
    public void statisticsSessionReachesTheServer() throws Exception {
        StatState.initialized = false; // a new process: its first screen starts the session
        main home = Backend.home();
        OptionListActivity options = Backend.options(home);
        // Pausing home records the pause event. The test then waits for the event file to exist
        // and the dispatcher to go idle before reading the file.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(home);
        File store = new File(home.getFilesDir(), "stat_events");
        Backend.waitFor(() -> store.exists() && !StatDispatcher.getInstance().isBusy());
        String events = new String(Files.readAllBytes(store.toPath()), "UTF-8");
        // Events carry a running number from 1 in the order they happened. Matching substrings
        // checks that order and the activity names without fixing the rest of each event's JSON.
        for (String event : new String[] {"[1,\"SessionStartEvent\"", "[2,\"ActivityCreateEvent\"", "{\"Activity\":\"main\"}",
                "[3,\"ActivityResumeEvent\"", "{\"Activity\":\"OptionListActivity\"}", "[4,\"ActivityPauseEvent\""}) {
            assertTrue(event, events.contains(event));
        }

        // An exit whose final upload is cut short (the server takes it and never answers) keeps the
        // events in the store, for the next session to send.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            // Port 0 lets the system pick a free port, which becomes the proxy port. The exit's
            // upload therefore connects to this socket, which accepts and never answers.
            System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
            MyApplication.controller.exit();
            try (Socket upload = silent.accept()) {
                // The upload is connected but unanswered, so the events must still be in the store
                // at this point.
                assertTrue(store.exists());
            }
        } finally {
            Backend.offline(false);
        }
        // The session ends even though its final upload never completed.
        Backend.waitFor(() -> !StatState.initialized);

        // main's exit dialog ends the session through the controller; the session's start sends
        // what was kept, the final upload the rest. Robolectric's SystemClock.sleep does not wait, so
        // the exit's wait for the recorder is made here: the uploads start once the events are stored.
        synchronized (StatUploadThread.class) {
            MyApplication.controller.exit();
            // Waits for the dispatcher to go idle while still holding the lock on
            // StatUploadThread's class.
            Backend.waitFor(() -> !StatDispatcher.getInstance().isBusy());
        }
        Backend.waitFor(() -> !StatState.initialized);
        // After this second exit the kept events and the new ones have both been sent, so the
        // store is gone and nothing is pending.
        assertFalse(store.exists() || StatState.pending);
        // The exit also closes the screens, as closeAll did in the exit-dialog test.
        assertTrue(options.isFinishing());
    }
}
