/*
 * Checks the app's web screens and sharing. HtmlModeActivity loads a page with its toolbar and
 * reacts to a members page and to actiongroup links. main opens the PhoneGap screen for an account
 * whose start page is a bundled web page, and that page's links go through the app. ShareActivity
 * leads to the server's share form, and the link-share action needs an installed package and
 * reports back through WXEntryActivity. Each test starts Backend and builds each activity from the
 * intent the previous step started.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.GridView;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.HtmlModeActivity;
import cn.raldevex.maimaibao.client1557291.PhoneGap;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.ShareActivity;
import cn.raldevex.maimaibao.client1557291.main;
import cn.raldevex.maimaibao.client1557291.wxapi.WXEntryActivity;

import com.tencent.mm.sdk.openapi.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** J21 HTML mode web app, J22 Cordova web app, J23 sharing (server form, WeChat). */
@RunWith(RobolectricTestRunner.class)
public class WebAppJobsTest {

    /** The intent main's loader opens a web app with. */
    private static Intent webApp(Class<?> type, String json) throws Exception {
        Backend.start();
        CookieSyncManager.createInstance(RuntimeEnvironment.getApplication()); // as main did before
        // The JSON is parsed into a WebModeInfo, and its url is also put as the url extra.
        WebModeInfo mode = new WebModeInfo(new ActionSpec(json));
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("WebModeInfo", mode).putExtra("url", mode.url);
    }

    @Test
    public void htmlModeShowsThePageItsToolbarAndTheServersRefusal() throws Exception {
        HtmlModeActivity web = Robolectric.buildActivity(HtmlModeActivity.class, webApp(HtmlModeActivity.class,
                "{\"URL\":\"http://www.example.com/webapp/\",\"ShowToolbar\":true}")).setup().get();
        // The toolbar's refresh button reloads the WebView exactly once.
        assertEquals("http://www.example.com/webapp/", shadowOf(web.webView).getLastLoadedUrl());
        web.findViewById(R.id.refresh_button).performClick();
        assertEquals(1, shadowOf(web.webView).getReloadInvocations());

        // A finished load of a members page makes the activity start another one whose ReturnCode
        // extra holds the server's refusal text.
        shadowOf(web.webView).getWebViewClient().onPageFinished(web.webView, "http://www.example.com/members/news.html");
        assertTrue(Backend.started(web).getStringExtra("ReturnCode").startsWith("Sign up to read this page"));
        // actiongroup: links are taken by the app, which returns true, and open group 5 as a
        // dialog whose first item is Tea gift box.
        assertTrue(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, "actiongroup:5"));
        assertEquals("Tea gift box", Backend.dialog(null).getItems()[0].toString());
    }

    @Test
    public void cordovaPageLinksGoThroughThePlugin() throws Exception {
        // The account whose web app is the start page inside the app: main opens it in PhoneGap.
        Backend.start();
        Context app = RuntimeEnvironment.getApplication();
        // Logs in as the cordova account by POST, and stores the returned login string so main
        // starts with it.
        String login = AppConfig.getBaseUrl(app, "") + "/passport/UserLogin." + AppConfig.EXTENSION + "?u=cordova";
        app.getSharedPreferences("login", 0).edit().putString("loginstr",
                new LoginResult(HttpClient.requestPost(app, login, "p=cordova123", new StringPair[0])).loginString).commit();
        main home = Robolectric.setupActivity(main.class);
        // PhoneGap is built from the intent main started, and it loads the bundled index.html.
        PhoneGap gap = Robolectric.buildActivity(PhoneGap.class, Backend.started(home)).setup().get();
        WebView page = gap.appView;
        assertEquals("file:///android_asset/www/index.html", shadowOf(page).getLastLoadedUrl());
        // Reads the same asset, so the links checked below are shown to be the ones the page
        // holds.
        String html = new String(gap.getAssets().open("www/index.html").readAllBytes(), "UTF-8");
        assertTrue(html.contains("<title>Maimaibao</title>") && html.contains("href=\"actionitems:5\""));
        // actionitems:5 opens the list of group 5, while actionitem:601 starts that action itself
        // and opens its group's form.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "actionitems:5"));
        assertEquals("Tea gift box", Backend.dialog(null).getItems()[0].toString());
        assertTrue(html.contains("href=\"actionitem:601\""));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "actionitem:601"));
        assertEquals("Tasting sign-up (push)", ((ActionGroup) Backend.started(gap).getSerializableExtra("ApiFormShowList")).title);
    }

    @Test
    public void shareThroughTheServersShareForm() throws Exception {
        // An article action with type 2 and source 1, given to ShareActivity together with its
        // title.
        ActionItem article = new ActionItem(new ActionSpec("{\"ActionID\":201,\"ActionType\":2,\"SourceID\":\"1\"}"));
        Backend.start();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShareActivity.class).putExtra("ActionItem", article).putExtra("Title", "Spring tea")).setup().get();
        GridView targets = (GridView) share.findViewById(R.id.MyGridView);
        // There are two share targets; choosing the first starts the server's form and closes
        // ShareActivity.
        assertEquals(2, targets.getAdapter().getCount());
        targets.performItemClick(targets.getAdapter().getView(0, null, targets), 0, 0);
        BaseActivity form = Robolectric.buildActivity(BaseActivity.class, Backend.started(share)).setup().get();
        assertTrue(share.isFinishing());
        Backend.waitFor(() -> form.titleText.getText().toString().equals("Share"));
        // Pressing the form's Share button sends it, and the answer appears as a dialog that
        // starts with Shared (.
        Backend.button(form.contentLayout, "Share").performClick();
        Backend.dialog("Shared (");
    }

    @Test
    public void weChatSharesWhenInstalledAndItsAnswerIsShown() throws Exception {
        BaseActivity page = Robolectric.setupActivity(BaseActivity.class);
        // Action type 104 with the target package not installed shows the not-installed dialog
        // instead of sending anything.
        ActionLauncher.startAction(page, new ActionItem(new ActionSpec("{\"ActionType\":104,\"SourceID\":\"http://www.example.com/\"}")), null);
        Backend.dialog(page.getString(R.string.wechatNotInstalled));

        // After the package is installed, type 105 sends the link to it with timeline set to true.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(page.getPackageManager()).installPackage(weChat);
        ActionLauncher.startAction(page, new ActionItem(new ActionSpec("{\"ActionType\":105,\"SourceID\":\"http://www.example.com/\"}")), null);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The intent is started from the application, so the wait reads the application's started
        // activities, not the page's.
        Backend.waitFor(() -> app.peekNextStartedActivity() != null);
        Intent sent = app.getNextStartedActivity();
        assertEquals("com.tencent.mm http://www.example.com/ true", sent.getPackage() + " "
                + sent.getStringExtra(Intent.EXTRA_TEXT) + " " + sent.getBooleanExtra("timeline", false));

        // An errCode of user cancel shows the share_cancel toast and closes the entry activity.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent().putExtra("errCode", BaseResp.ErrCode.ERR_USER_CANCEL)).setup().get();
        assertEquals(entry.getString(R.string.share_cancel), ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }
}
