/*
 * Drives the option and account screens under Robolectric. Each test opens the options screen
 * through Backend and notes the login preferences as they stood. It then reads each outcome from
 * those preferences, from toasts, dialogs and activity results. Assertions compare against the
 * login the app held before the test, or build new names from it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.ChangePasswordActivity;
import cn.raldevex.maimaibao.client1557291.ChangeUsernameActivity;
import cn.raldevex.maimaibao.client1557291.LocalSettingsActivity;
import cn.raldevex.maimaibao.client1557291.LoginActivity;
import cn.raldevex.maimaibao.client1557291.ManageAccountActivity;
import cn.raldevex.maimaibao.client1557291.OptionListActivity;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.RegActivity;
import cn.raldevex.maimaibao.client1557291.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J2-J8: the options list and the account screens, from the home grid's options cell. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private OptionListActivity options;
    private SharedPreferences login;
    private String user;
    private String password;

    @Before
    public void openOptions() throws Exception {
        // The user name and password saved before each test are the baseline that later asserts
        // compare with and derive new names from.
        options = Backend.options(Backend.home());
        login = options.getSharedPreferences("login", 0);
        user = login.getString("username", "");
        password = login.getString("password", "");
    }

    private View row(int position) {
        // The options list is the content layout's first child. Each row is built from its adapter
        // with no recycled view, so performClick runs that row's own listener.
        ListView list = (ListView) options.contentLayout.getChildAt(0);
        return list.getAdapter().getView(position, null, list);
    }

    /** Manage account (options row 1), then its row. */
    private <T extends Activity> T account(int position) throws Exception {
        row(1).performClick();
        ManageAccountActivity manage = Backend.next(options);
        // Clicks the manage screen's row at this position. The tests use 0 for the user-name
        // screen, 1 for the password screen, 2 for the login screen and 3 for user info.
        manage.menuList.performItemClick(null, position, position);
        return Backend.next(manage);
    }

    private void submit(Activity activity, int button, String... values) throws Exception {
        // Field ids by screen type. Login and registration take name then password, the user-name
        // screen takes password then new name, and any other screen takes edit_password then
        // edit_confirm. The values fill the fields in that order before the button is clicked.
        int[] fields = activity instanceof LoginActivity ? new int[] {R.id.login_username, R.id.login_pwd}
                : activity instanceof RegActivity ? new int[] {R.id.reg_name, R.id.reg_password}
                : activity instanceof ChangeUsernameActivity ? new int[] {R.id.edit_password, R.id.edit_username}
                : new int[] {R.id.edit_password, R.id.edit_confirm};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) activity.findViewById(fields[i])).setText(values[i]);
        }
        activity.findViewById(button).performClick();
    }

    private void waitForToast(String text) throws Exception {
        // Waits until the newest toast's text equals the expected one, because the screens answer
        // only after their request returns.
        Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void optionsRowsOpenTheirScreens() throws Exception {
        row(0).performClick();
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        // The message begins with the user-name label, the stored user name and a line break.
        assertTrue(shadowOf(info).getMessage().toString().startsWith("用户名：" + user + "\n"));
        // Opened extended, the dialog offers no manage-account button.
        assertEquals(View.GONE, info.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        row(1).performClick();
        assertEquals(ManageAccountActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
        row(3).performClick();
        assertEquals(LocalSettingsActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerFromTheLoginScreen() throws Exception {
        LoginActivity screen = account(2);
        screen.findViewById(R.id.login_register).performClick();
        RegActivity reg = Backend.next(screen);
        // An empty field sends nothing; a taken name is refused: the form stays, the login too.
        submit(reg, R.id.reg_submit, "", "x");
        submit(reg, R.id.reg_submit, "demo", "x");
        Thread.sleep(1000); // the refusal shows nothing to wait for
        assertFalse(reg.isFinishing());
        assertEquals(user, login.getString("username", ""));

        // A fresh name derived from the current one, so that registration succeeds where "demo"
        // was refused.
        submit(reg, R.id.reg_submit, user + "_tea", "green");
        Backend.waitFor(reg::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
        assertEquals(user + "_tea", login.getString("username", ""));
        assertEquals(AppConfig.loginString, login.getString("loginstr", ""));
        // A registration counts as a login: the login screen closes with RESULT_OK too.
        shadowOf(screen).callOnActivityResult(1, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void switchUserWithRightAndWrongPassword() throws Exception {
        LoginActivity screen = account(2);
        submit(screen, R.id.login_submit, "demo", "wrong");
        waitForToast("Wrong user name or password");
        assertEquals(user, login.getString("username", ""));

        // With the right password the switch stores "demo" and the app's current login string,
        // replacing the setup's user.
        submit(screen, R.id.login_submit, "demo", "demo123");
        Backend.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("demo", login.getString("username", ""));
        assertEquals(AppConfig.loginString, login.getString("loginstr", ""));
    }

    @Test
    public void changeUsername() throws Exception {
        ChangeUsernameActivity screen = account(0);
        submit(screen, R.id.action_change_username, "wrong", user + "_new");
        waitForToast("Wrong password");

        // With the stored password the rename goes through, toasts the new name and closes the
        // screen.
        submit(screen, R.id.action_change_username, password, user + "_new");
        waitForToast("Your user name is now " + user + "_new");
        Backend.waitFor(screen::isFinishing);
        assertEquals(user + "_new", login.getString("username", ""));
        assertEquals(AppConfig.loginString, login.getString("loginstr", ""));
    }

    @Test
    public void changePassword() throws Exception {
        ChangePasswordActivity screen = account(1);
        submit(screen, R.id.action_change_password, "wrong", "oolong");
        waitForToast("Wrong password");

        submit(screen, R.id.action_change_password, password, "oolong");
        waitForToast("Password changed");
        Backend.waitFor(screen::isFinishing);
        // The stored password is cleared to "" after the change. The default "x" tells a cleared
        // value apart from a missing key.
        assertEquals("", login.getString("password", "x"));
    }

    @Test
    public void userInfoShowsTheRegisteredAccount() throws Exception {
        UserInfoActivity screen = account(3);
        // The password line is expected because the setup's login has a stored password.
        assertEquals("用户名：" + user + "\n密码：" + password + "\n", Backend.text(screen.contentLayout));
    }

    @Test
    public void chargeFormForTheUserAndRefusedToAGuest() throws Exception {
        row(2).performClick();
        Backend.waitFor(() -> shadowOf(options).peekNextStartedActivity() != null);
        BaseActivity form = Backend.next(options);
        // The started screen's intent carries the action as the "ActionItem" extra, and the test
        // expects its id to be 700.
        assertEquals(700, ((ActionItem) form.getIntent().getSerializableExtra("ActionItem")).actionId);
        // The server filled the form for the login the app sent.
        assertTrue(Backend.text(form.contentLayout).contains("Account\n" + user + "\n"));

        AppConfig.loginString = ""; // as on a device whose registration failed
        row(2).performClick();
        // Without a login string, the same row shows a dialog asking the user to log in instead of
        // opening the form.
        Backend.dialog("Please log in first");
    }
}
