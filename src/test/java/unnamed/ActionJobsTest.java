/*
 * Robolectric tests that start home-screen actions through ActionLauncher and drive the screens
 * they lead to: a sign-up form, a file browser feeding that form, a pay list, scan, dial, browser
 * and app launches, module-page result codes and action dialogs, and ActionItem's serialize round
 * trip. Most tests take an ActionItem from the stub server's home content through homeItem, start
 * it from a BaseActivity host, and check the intent that the host's shadow records. The test then
 * builds the target activity itself, because Robolectric runs no started intent. Backend's offline
 * switch and PaySubmitter's answer are process-wide, so a test that changes one puts it back in a
 * finally block.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Backend.button;
import static unnamed.Backend.find;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.FileListActivity;
import cn.raldevex.maimaibao.client1557291.PaylistActivity;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.component.AlertDialogActivity;

import com.google.zxing.client.android.CaptureActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.net.CacheRequest;
import java.net.CacheResponse;
import java.net.ResponseCache;
import java.net.URI;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J16 form, J24 pay list, J25 scan, J26 dial/browser/apps, J27 file browser; ActionLauncher's rules. */
@RunWith(RobolectricTestRunner.class)
public class ActionJobsTest {

    /**
     * Starts the stub server if needed, fetches the home item list through
     * ContentHelper.fetchZidItems with the arguments 0, false, false, and returns the first item
     * whose title matches exactly; get() throws NoSuchElementException when no item has that
     * title.
     */
    private static ActionItem homeItem(String title) throws Exception {
        Backend.start();
        return ContentHelper.fetchZidItems(RuntimeEnvironment.getApplication(), 0, false, false).items.stream()
                .filter(item -> item.title.equals(title)).findFirst().get();
    }

    /** Starts the home's item titled title from a screen, as a tap does; opens what it starts. */
    private static <T extends Activity> T open(String title, Class<T> type) throws Exception {
        BaseActivity host = Robolectric.setupActivity(BaseActivity.class);
        ActionLauncher.startAction(host, homeItem(title), null);
        // Backend.started waits while the looper runs, so a start that follows a background
        // request is still caught.
        Intent intent = Backend.started(host);
        // Fails at once if the item leads to a different screen than the caller expects, before
        // any cast to T.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Opens the sign-up item and waits until the title reads "Tasting sign-up (home)" before
     * returning the form.
     */
    private static BaseActivity signUpForm() throws Exception {
        BaseActivity form = open("Tasting sign-up", BaseActivity.class);
        Backend.waitFor(() -> form.titleText.getText().toString().equals("Tasting sign-up (home)"));
        return form;
    }

    @Test
    public void signUpFormSendsItsFieldsAndShowsTheResult() throws Exception {
        BaseActivity form = signUpForm();
        View root = form.contentLayout;
        button(root, "Submit").performClick();
        // A submit with nothing filled in must be refused with the required-field toast naming
        // "Name".
        assertEquals(form.getString(R.string.action_field_required, "Name"), ShadowToast.getTextOfLatestToast());

        List<Spinner> spinners = find(root, Spinner.class);
        // The cascade asks the server off the UI thread.
        List<String> onMain = new ArrayList<String>();
        // The default ResponseCache is consulted on every HttpURLConnection request, so
        // MainThreadRequests sees the cascade's request and records it only if it runs on the main
        // looper's thread.
        ResponseCache.setDefault(new MainThreadRequests(onMain));
        try {
            // Choosing entry 1 of the second spinner should fill the third spinner, whose first
            // entry must become "Hangzhou".
            spinners.get(1).setSelection(1);
            Backend.waitFor(() -> spinners.get(2).getAdapter().getItem(0).equals("Hangzhou"));
        } finally {
            // Reset in finally so the recorder never stays installed for later tests, even when
            // the wait times out.
            ResponseCache.setDefault(null);
        }
        // An empty list means no request of the cascade was made on the UI thread.
        assertEquals(new ArrayList<String>(), onMain);

        // The camera request is read right after the click, so external storage is reported as
        // mounted first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        button(root, form.getString(R.string.action_take_photo)).performClick();
        IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        // No camera app runs. The test writes one byte into the file named by the intent's
        // "output" extra and then delivers RESULT_OK, as a camera would after saving.
        Files.write(new File(((Uri) camera.intent.getParcelableExtra("output")).getPath()).toPath(), new byte[] {1});
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // attach_info turning visible shows that the form took up the photo.
        assertEquals(View.VISIBLE, form.findViewById(R.id.attach_info).getVisibility());

        find(root, EditText.class).get(0).setText("Ann");
        find(root, CommentInputView.class).get(0).editText.setText("See you");
        // With the name and comment filled, this submit must pass the checks that refused the
        // first one.
        button(root, "Submit").performClick();
        // Started activities are kept app-wide: the form's own start from the host is there too.
        Backend.waitFor(() -> shadowOf(form).peekNextStartedActivityForResult() != null && AlertDialogActivity.class.getName()
                .equals(shadowOf(form).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        // The form hands the server's reply to AlertDialogActivity in the "ReturnCode" extra,
        // which must greet the name entered.
        IntentForResult result = shadowOf(form).getNextStartedActivityForResult();
        assertTrue(result.intent.getStringExtra("ReturnCode").startsWith("Ann, you are signed up"));
        AlertDialogActivity alert = Robolectric.buildActivity(AlertDialogActivity.class, result.intent).setup().get();
        // Button -1 is DialogInterface.BUTTON_POSITIVE; tapping it must finish the alert activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
        Backend.waitFor(() -> alert.isFinishing());
    }

    @Test
    public void fileBrowserWalksToAFileForTheForm() throws Exception {
        File file = new File(Files.createTempDirectory("j27").toFile(), "menu.txt");
        Files.write(file.toPath(), "tea".getBytes());
        // deleteOnExit deletes in reverse order of registration, so registering the directory
        // before the file removes the file first and leaves the directory empty for its own
        // deletion.
        file.getParentFile().deleteOnExit();
        file.deleteOnExit();
        BaseActivity form = signUpForm();
        button(form.contentLayout, form.getString(R.string.action_choose_file)).performClick();
        IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        FileListActivity files = Robolectric.buildActivity(FileListActivity.class, pick.intent).setup().get();
        String path = "";
        // Walks the path one level at a time: for /tmp/j27x/menu.txt, substring(1) drops the
        // leading slash, the split yields tmp, j27x and menu.txt, and the rows clicked are /tmp,
        // /tmp/j27x and /tmp/j27x/menu.txt, each looked up in FileListActivity.getEntries.
        for (String name : file.getPath().substring(1).split("/")) {
            path += "/" + name;
            int row = FileListActivity.getEntries(files).indexOf(path);
            files.listView.getAdapter().getView(row, null, files.listView).performClick();
        }
        // Tapping the file shows a confirmation; its positive button must finish the browser.
        ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
        Backend.waitFor(() -> files.isFinishing());
        // Robolectric does not pass results between activities, so the browser's result code and
        // intent are handed to the form by hand.
        shadowOf(form).receiveResult(pick.intent, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        // The chosen file's name must appear as a line of its own among the form's texts.
        assertTrue(Backend.text(form.contentLayout).contains("menu.txt\n"));
    }

    @Test
    public void payListShowsTheUnpaidAnswersAndPaysThroughTheHook() throws Exception {
        PaylistActivity pay = open("Pay", PaylistActivity.class);
        ListView rows = (ListView) pay.findViewById(R.id.paylist_listview);
        // Without Alipay's secure-pay plug-in, the app downloads it from the server and asks to install it.
        rows.getAdapter().getView(0, null, rows).performClick();
        Intent install = Backend.started(pay);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The apk named by the install intent must have been downloaded with some content.
        assertTrue(new File(install.getData().getPath()).length() > 0);
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.alipay.android.app";
        // Registering the package with the shadow package manager makes the plug-in count as
        // installed, so the next click goes on to pay.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        rows.getAdapter().getView(0, null, rows).performClick();
        // With the plug-in present, paying row 0 must end in the dialog carrying alpay_error_6001.
        Backend.dialog(pay.getString(R.string.alpay_error_6001));
        // With no answer from the server, the loading dialog goes and the error shows.
        Backend.offline(true);
        try {
            rows.getAdapter().getView(1, null, rows).performClick();
            Backend.waitFor(() -> pay.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
            // The loading dialog must be dismissed once the request fails, not left over the error
            // toast.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            Backend.offline(false);
        }
        // Back online, row 1 must show the confirm_pay_incomplete dialog.
        rows.getAdapter().getView(1, null, rows).performClick();
        Backend.dialog(pay.getString(R.string.confirm_pay_incomplete));
        // A resultStatus of 9000 makes the payment succeed, which must finish the pay list; the
        // static answer is reset in finally so later tests see the unpaid answer again.
        PaySubmitter.setAnswer("resultStatus={9000};memo={};result={}");
        try {
            rows.getAdapter().getView(0, null, rows).performClick();
            Backend.waitFor(() -> pay.isFinishing());
        } finally {
            PaySubmitter.setAnswer(PaySubmitter.UNPAID);
        }
    }

    @Test
    public void scanDialBrowserAndOtherApps() throws Exception {
        // Only checks that Scan starts CaptureActivity; open builds it but nothing more is
        // asserted.
        open("Scan", CaptureActivity.class);
        BaseActivity host = Robolectric.setupActivity(BaseActivity.class);
        ActionLauncher.startAction(host, homeItem("Call us"), null);
        Intent dial = shadowOf(host).getNextStartedActivity();
        // Action and data are joined into one string so a failure shows both.
        assertEquals(Intent.ACTION_DIAL + " tel:10086", dial.getAction() + " " + dial.getDataString());
        ActionLauncher.startAction(host, homeItem("Website"), null);
        assertEquals("http://www.example.com/", shadowOf(host).getNextStartedActivity().getDataString());

        ComponentName tea = new ComponentName("com.example.tea", "com.example.tea.Home");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(host.getPackageManager()).addActivityIfNotPresent(tea);
        shadowOf(host.getPackageManager()).addIntentFilterForActivity(tea, launcher);
        // ActionType 14 with a PackageID in ActionParam must start the launcher activity
        // registered for com.example.tea above.
        ActionLauncher.startAction(host, new ActionItem(new ActionSpec("{\"ActionType\":14,\"ActionParam\":\"&PackageID=com.example.tea\"}")), null);
        assertEquals(tea, shadowOf(host).getNextStartedActivity().getComponent());
    }

    @Test
    public void modulePageFirstResultCodesAndResultDialogs() throws Exception {
        BaseActivity host = Robolectric.setupActivity(BaseActivity.class);
        ActionItem item = homeItem("Call us");
        // A nonzero modulePage must send the item through a module page first, marked by the
        // "ModulePage" extra.
        item.modulePage = 2;
        ActionLauncher.startAction(host, item, null);
        Intent module = Backend.started(host);
        assertTrue(module.hasExtra("ModulePage"));
        // Result code 8 from the module page must start the screen again with RELOAD set to true.
        shadowOf(host).receiveResult(module, 8, null);
        assertTrue(shadowOf(host).getNextStartedActivity().getBooleanExtra("RELOAD", false));
        shadowOf(host).receiveResult(module, 6, null);
        // Result code 6 must finish the host and pass result code 2 up to its caller.
        assertTrue(host.isFinishing());
        assertEquals(2, shadowOf(host).getResultCode());

        // A plain action (GET) answers in a dialog, a refused one with its message.
        ActionItem cut = new ActionItem(new ActionSpec("{\"ActionID\":602,\"ActionType\":4}"));
        ActionLauncher.startAction(host, cut, null);
        Backend.dialog("cut the price");
        // The same item with an ActionID the server does not know must bring the server's refusal
        // message into the dialog.
        cut.actionId = 999;
        ActionLauncher.startAction(host, cut, null);
        Backend.dialog("Unknown action 999");
    }

    /** Notes the path of each request made on the UI thread; caches nothing. */
    private static final class MainThreadRequests extends ResponseCache {
        /**
         * Shared with the test, which reads it after the requests finish.
         */
        private final List<String> paths;

        MainThreadRequests(List<String> paths) {
            this.paths = paths;
        }

        @Override
        public CacheResponse get(URI uri, String method, Map<String, List<String>> headers) {
            // Only requests on the main looper's thread are recorded; background ones pass
            // unnoted.
            if (Looper.getMainLooper().isCurrentThread()) {
                paths.add(uri.getPath());
            }
            // Returning null means nothing is cached, so each request still goes to the network.
            return null;
        }

        @Override
        public CacheRequest put(URI uri, URLConnection connection) {
            // Returning null stores nothing of any response.
            return null;
        }
    }

    @Test
    public void actionItemSerializesToWhatItIsReadFrom() throws Exception {
        ActionItem item = new ActionItem();
        int n = 1;
        for (Field field : ActionItem.class.getFields()) {
            // Gives every public field a distinct value: ints get 1, 2, 3 and so on in getFields
            // order, booleans get true, and any other field gets its own name, so each non-int,
            // non-boolean public field must accept a String. Distinct values make two fields
            // written or read in swapped places show up as a difference.
            field.set(item, field.getType() == int.class ? (Object) n++ : field.getType() == boolean.class ? (Object) true : field.getName());
        }
        // Serializing, parsing back through ActionSpec and serializing again must give the same
        // text.
        assertEquals(item.serialize(), new ActionItem(new ActionSpec(item.serialize())).serialize());
    }
}
