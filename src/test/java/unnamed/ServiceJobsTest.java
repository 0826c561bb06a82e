/*
 * Runs the app's background jobs without their screens: the alarm-driven check for new items and
 * its notice, the push mode that binds a device token and starts the push service, and the boot
 * receiver. setUp starts Backend, opens the default preferences and sets the notice hours to the
 * whole day, so the time of the run never holds a notice back. Each test then fires receivers or
 * services by hand and asserts on preferences, notifications and started intents.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Process;

import cn.raldevex.maimaibao.client1557291.AlarmAlert;
import cn.raldevex.maimaibao.client1557291.BootReceiver;
import cn.raldevex.maimaibao.client1557291.CheckAlarmReceiver;
import cn.raldevex.maimaibao.client1557291.CheckNewService;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.main;
import cn.zhui.push.TuisongService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/** J28 background check, J29 push mode, J30 start on boot. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    /**
     * The application, its default preferences and its notification manager are shared by the
     * tests and set afresh in setUp before each one.
     */
    private Application app;
    private SharedPreferences settings;
    private NotificationManager notices;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        // The name is Android's default preferences file for the package, which is where the
        // notice hours and bgnotification are read from.
        settings = app.getSharedPreferences("cn.raldevex.maimaibao.client1557291_preferences", 0);
        // The user's notice hours: all day.
        settings.edit().putString("starttime", "0").putString("endtime", "23").commit();
        notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void backgroundCheckNotifiesAndOpensTheNewItem() throws Exception {
        // On as Android 4+ answers; Robolectric's default is off.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setBackgroundDataSetting(true);
        // Creating the service schedules the check alarm, which the test reads back from
        // AlarmManager below.
        Robolectric.buildService(CheckNewService.class).create();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // A notice of an earlier check is still there; a tap on the new one opens the new item.
        PendingIntent.getActivity(app, 0, new Intent(app, AlarmAlert.class).putExtra("NewContent", "Spring tea has arrived"), 0);
        // Runs the receiver with the very intent the scheduled alarm would deliver, instead of
        // waiting for the alarm to fire.
        new CheckAlarmReceiver().onReceive(app, shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent());
        Backend.waitFor(() -> shadowOf(notices).getNotification(1) != null);
        // lastID now holds the newest item id the check has seen.
        assertEquals("2", settings.getString("lastID", ""));

        Intent alert = shadowOf(shadowOf(notices).getNotification(1).contentIntent).getSavedIntent();
        // Opening AlarmAlert from the notice's intent shows a dialog with the new item's text.
        AlarmAlert alarm = Robolectric.buildActivity(AlarmAlert.class, alert).setup().get();
        assertEquals("Tasting on Saturday: sign up now", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // -1 is DialogInterface.BUTTON_POSITIVE. It starts main, built here from AlarmAlert's
        // started intent, and main then opens the item's group.
        ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
        main home = Robolectric.buildActivity(main.class, Backend.started(alarm)).setup().get();
        assertEquals("Tasting sign-up (push)", ((ActionGroup) Backend.started(home).getSerializableExtra("ApiFormShowList")).title);
    }

    @Test
    public void pushModeBindsTheTokenStartsThePushServiceAndNotifies() throws Exception {
        // The build's push_type setting as "socket".
        Resources res = app.getResources();
        // Wraps the app so that push_type reads as socket, while every other string comes from the
        // real resources.
        Context socket = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.push_type ? "socket" : res.getString(id);
                    }
                };
            }
        };
        main.tsid = "TS42"; // the push service's device token
        // In socket mode, starting push stores the token as TSID, sets haveSend to true and starts
        // TuisongService.
        new PushServiceStarter(socket).run();
        assertEquals("TS42", main.getPrefs().getString("TSID"));
        assertTrue(main.getPrefs().getBoolean("haveSend"));
        assertEquals(TuisongService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // A broadcast on the push action carries an SCID and a text. The receiver posts a notice
        // under the id R.string.app_code_int, and its intent keeps both extras.
        new BootReceiver().onReceive(app, new Intent("android.cn.zhui.push1557291").putExtra("SCID", 601).putExtra("NewContent", "Sign up"));
        Intent alert = shadowOf(shadowOf(notices).getNotification(R.string.app_code_int).contentIntent).getSavedIntent();
        assertEquals("601 Sign up", alert.getIntExtra("SCID", 0) + " " + alert.getStringExtra("NewContent"));
    }

    @Test
    public void bootStartsTheCheckWhenLoggedInAndEndsTheProcessOtherwise() throws Exception {
        // With a stored login string, boot loads it into AppConfig and starts CheckNewService by
        // its action.
        app.getSharedPreferences("login", 0).edit().putString("loginstr", "LSboot").commit();
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals("LSboot", AppConfig.loginString);
        assertEquals("cn.raldevex.maimaibao.client1557291.CheckNewService", shadowOf(app).getNextStartedService().getAction());

        // Robolectric's Process.killProcess only records the pid.
        settings.edit().putBoolean("bgnotification", false).commit();
        // With bgnotification off, boot ends the process instead.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // The service started by the first boot was already taken at the earlier check, so null
        // here shows the second boot started none.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
