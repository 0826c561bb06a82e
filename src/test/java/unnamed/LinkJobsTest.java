/*
 * Passes link strings of each scheme to ContentHelper.handleUrl, with a plain BaseActivity as
 * context. Each test checks both the LinkInfo returned and the effect on the page: a started
 * intent, a dialog, a toast or a saved file. setUp starts the backend and builds a new page before
 * every test, so intents and dialogs from one test never reach another.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.R;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J17: the links inside pages, through ContentHelper.handleUrl as the pages' web clients call it. */
@RunWith(RobolectricTestRunner.class)
public class LinkJobsTest {

    /**
     * Serves both as the context for handleUrl and as the activity whose started intents are
     * inspected.
     */
    private BaseActivity page;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        page = Robolectric.setupActivity(BaseActivity.class);
    }

    @Test
    public void actionLinksOpenTheItemsTheServerNames() throws Exception {
        // An item id makes the page start a screen carrying the server's HtmlPageInfo.
        // shouldOverride is false for this scheme.
        LinkInfo link = ContentHelper.handleUrl(page, "actionitem:201");
        assertEquals(ActionType.ACTIONITEM, link.actionType);
        assertFalse(link.shouldOverride);
        assertTrue(Backend.started(page).hasExtra("HtmlPageInfo"));

        // A group id shows an untitled choice dialog of the group's items. Picking index 1 starts
        // a form screen for that item.
        ContentHelper.handleUrl(page, "actionitems:5");
        Backend.dialog(null).clickOnItem(1);
        assertEquals("Tasting sign-up (group)", ((ActionGroup) Backend.started(page).getSerializableExtra("ApiFormShowList")).title);

        // The value may instead be URL-encoded action JSON. Type 101 opens its SourceID as the
        // intent data.
        ContentHelper.handleUrl(page, "actionitem:" + URLEncoder.encode("{\"ActionType\":101,\"SourceID\":\"http://www.example.com/\"}", "UTF-8"));
        assertEquals("http://www.example.com/", Backend.started(page).getDataString());
        // A value that is neither an id nor valid JSON is shown back as a toast.
        ContentHelper.handleUrl(page, "actionitem:{broken");
        assertEquals("{broken", ShadowToast.getTextOfLatestToast());
        // The reply for an unknown id comes from the server later, so the test polls for the
        // toast.
        ContentHelper.handleUrl(page, "actionitem:999");
        Backend.waitFor(() -> "No item 999".equals(ShadowToast.getTextOfLatestToast()));

        // The page starts a new BaseActivity. That activity is built from the started intent to
        // see what its web view loads.
        ContentHelper.handleUrl(page, "innerurl:http://www.example.com/about.html");
        BaseActivity inner = Robolectric.buildActivity(BaseActivity.class, Backend.started(page)).setup().get();
        WebView web = Backend.find(inner.contentLayout, WebView.class).get(0);
        assertEquals("http://www.example.com/about.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(Backend.alertAnswered(web));
    }

    @Test
    public void downloadsAndSchemeLinks() throws Exception {
        // A download link is not overridden and asks first. Button -1 is
        // AlertDialog.BUTTON_POSITIVE, and accepting hands the file URL on as intent data.
        assertFalse(ContentHelper.handleUrl(page, "down:http://www.example.com/menu.pdf").shouldOverride);
        Backend.dialog(page.getString(R.string.ASKDOWNLOADFILE));
        ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
        assertEquals("http://www.example.com/menu.pdf", Backend.started(page).getDataString());

        // Robolectric's storage is not mounted: the image download says so.
        ContentHelper.handleUrl(page, "img:http://img.content.example/p1.png");
        Backend.dialog(page.getString(R.string.ASKDOWNLOADIMAGE));
        ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
        Backend.waitFor(() -> page.getString(R.string.nopermission).equals(ShadowToast.getTextOfLatestToast()));
        // Mounted, the article's link to a server image URL saves that image (to the app's fixed folder).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The file is named from the URL's path without its query. Its bytes must equal the stub's
        // p3.png, the image that the U parameter names.
        File saved = new File("/sdcard/Downlaods/ImageShow.ashx");
        try {
            ContentHelper.handleUrl(page, "img:http://apiimg.content.example/utility/ImageShow.ashx?U=p3.png");
            ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
            Backend.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith(page.getString(R.string.savefilesuccess)));
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/stubserver/images/p3.png")), Files.readAllBytes(saved.toPath()));
        } finally {
            // Deletes the file, then each parent directory in turn. The loop stops at the first
            // delete that fails, such as a directory that is not empty.
            for (File made = saved; made.delete(); made = made.getParentFile()) {
            }
        }

        // A mailto link becomes ACTION_VIEW with the whole link as data.
        ContentHelper.handleUrl(page, "mailto:shop@example.com");
        Intent mail = Backend.started(page);
        assertEquals(Intent.ACTION_VIEW + " mailto:shop@example.com", mail.getAction() + " " + mail.getDataString());
    }

    @Test
    public void linkInfoFlags() {
        // link: keeps the URL and is overridden. nav: keeps its value as navUrl. actiongroup:
        // splits into type and value. Plain http and text with no scheme count as unknown, and
        // rtsp is not overridden.
        LinkInfo link = ContentHelper.handleUrl(page, "link:http://www.example.com/a");
        assertEquals("http://www.example.com/a true", link.url + " " + link.shouldOverride);
        assertEquals("3", ContentHelper.handleUrl(page, "nav:3").navUrl);
        link = ContentHelper.handleUrl(page, "actiongroup:5");
        assertEquals(ActionType.ACTIONGROUP + " 5", link.actionType + " " + link.actionValue);
        assertTrue(ContentHelper.handleUrl(page, "http://www.example.com/a.html").unknown);
        assertTrue(ContentHelper.handleUrl(page, "plain").unknown);
        assertFalse(ContentHelper.handleUrl(page, "rtsp://media.example.com/live").shouldOverride);
    }
}
