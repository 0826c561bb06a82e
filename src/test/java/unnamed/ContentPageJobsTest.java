/*
 * Robolectric tests of the pages opened from main's home grid: an article in a WebView with its
 * links, menu and refused-page status, a commodity page, a post with paged comments and reposts,
 * and a person page. Each test starts from Backend.home, which waits until the grid is filled, the
 * device is registered and both dialogs are shown. Backend.open then taps a titled cell and builds
 * the activity started. Page HTML is read from the WebView shadow's last loadDataWithBaseURL call,
 * and the action a page opens next is read from the "ActionItem" extra of the intent it starts,
 * through opened.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.PaylistActivity;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.main;
import cn.raldevex.maimaibao.client1557291.component.AlertDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/** J12 content pages with their menu and links, J13 commodity, J14 post, J15 person pages. */
@RunWith(RobolectricTestRunner.class)
public class ContentPageJobsTest {

    @Test
    public void contentPageShowsItsHtmlAndFollowsItsLinks() throws Exception {
        BaseActivity page = Backend.open(Backend.home(), "Article");
        WebView web = (WebView) page.findViewById(R.id.page_webview);
        // The page body must come from the server with the user's name filled in, and the page
        // title must take the article's title.
        assertTrue(html(web).contains("<h3>Article 1</h3><p>Hello user"));
        assertEquals("Article 1", page.titleText.getText().toString());
        WebViewClient links = shadowOf(web).getWebViewClient();
        // action:N opens the page's action N, here the gift box's commodity page.
        assertTrue(links.shouldOverrideUrlLoading(web, "action:0"));
        assertEquals(202, opened(page).actionId);
        // An http link returns false, so the WebView loads it itself instead of the page starting
        // an action.
        assertFalse(links.shouldOverrideUrlLoading(web, "http://www.example.com/"));
        // The page's chrome client must show a dialog for a script alert and confirm the JsResult
        // when its negative button is tapped.
        assertTrue(Backend.alertAnswered(web));
    }

    @Test
    public void contentMenuSwitchesNightModeNoOptimizeImagesTextSizeAndOpensTheBrowser() throws Exception {
        BaseActivity page = Backend.open(Backend.home(), "Article");
        WebView web = (WebView) page.findViewById(R.id.page_webview);
        RoboMenu menu = new RoboMenu(page);
        page.onPrepareOptionsMenu(menu);
        // Menu items 1 to 3 are toggled once each; their combined effect is checked below.
        for (int item = 1; item <= 3; item++) {
            ((RoboMenuItem) menu.findItem(item)).click();
        }
        // After the toggles the page is reloaded with a style prefix at 15px, with night colours
        // and with images hidden.
        Backend.waitFor(() -> html(web).startsWith("<style>body{font-size:15px;}body{background:#1c1c1c;"
                + "color:#a8a8a8;}a{color:#6d9fd6;}img{display:none;}</style>"));
        // One toggle is kept in the "htmlshow" preferences as NoOptimize = 1.
        assertEquals(1, page.getSharedPreferences("htmlshow", 0).getInt("NoOptimize", 0));
        ((RoboMenuItem) menu.findItem(4)).click();
        // Item 4 opens a list of sizes; choosing entry 2 must reload the page at 22px.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        Backend.waitFor(() -> html(web).startsWith("<style>body{font-size:22px;}"));
        // Once a web link is followed, "open in browser" hands that page to the browser.
        WebViewClient links = shadowOf(web).getWebViewClient();
        links.shouldOverrideUrlLoading(web, "http://www.example.com/tea.html");
        // Robolectric's WebView loads nothing, so the history update that a real load would bring
        // is sent by hand; it is what the page keeps as the address for item 5.
        links.doUpdateVisitedHistory(web, "http://www.example.com/tea.html", false);
        ((RoboMenuItem) menu.findItem(5)).click();
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.example.com/tea.html", browser.getDataString());
    }

    @Test
    public void refusedPageShowsTheServersMessageAndActions() throws Exception {
        BaseActivity page = Backend.open(Backend.home(), "Article");
        WebView web = (WebView) page.findViewById(R.id.page_webview);
        // Finishing a members page makes the page ask the server, whose refusal is shown through
        // AlertDialogActivity.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://www.example.com/members/tea.html");
        Backend.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        AlertDialogActivity status = Backend.next(page);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Sign up to read this page, user"));
        // Its button opens the action the server offers: the sign-up form.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitFor(() -> shadowOf(status).peekNextStartedActivity() != null);
        // The form opened must be the members variant, "(members)", not the home one that
        // ActionJobsTest opens.
        assertEquals("Tasting sign-up (members)", ((BaseActivity) Backend.next(status)).titleText.getText().toString());
    }

    @Test
    public void commodityPageShowsPriceCouponGiftAndOffersItsActions() throws Exception {
        BaseActivity page = Backend.open(Backend.home(), "Tea gift box");
        // "99.00" appearing shows the commodity data has arrived; every other text is checked only
        // after that.
        Backend.waitFor(() -> Backend.text(page.contentLayout).contains("99.00"));
        String text = Backend.text(page.contentLayout);
        for (String shown : new String[] {"Four teas, 400 g", "129.00", "7.7", "120 sold", "Free delivery", "10 off",
                "On orders over 80", "Free tea cup", "Buy now", "Bargain"}) {
            // The expected text is the assertion message, so a failure names the missing text.
            assertTrue(shown, text.contains(shown));
        }
        page.findViewById(R.id.detail_promo_button).performClick();
        // The promo button starts PaylistActivity directly, with no wait.
        assertEquals(PaylistActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.detail_bargain_button).performClick();
        // The bargain button sends its action to the server and shows the reply in a dialog.
        Backend.waitFor(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())
                .contains("cut the price (cut "));
        AdapterView related = (AdapterView) page.findViewById(R.id.detail_related_list);
        assertEquals(3, related.getAdapter().getCount());
        related.getAdapter().getView(2, null, related).performClick();
        // The third related entry opens the commodity titled "Jasmine".
        assertEquals("Jasmine", opened(page).title);
    }

    @Test
    public void postPageShowsItsTextCommentsAndReposts() throws Exception {
        main home = Backend.home();
        BaseActivity page = Backend.open(home, "Post");
        AdapterView rows = (AdapterView) page.findViewById(R.id.mylist);
        // The first page of comments holds two.
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // Scrolled to its end, the page adds the next comments (two a page), up to the last.
        ScrollView scroll = (ScrollView) page.findViewById(R.id.scrollView1);
        for (int count : new int[] {4, 5}) {
            // Scrolling to the top first makes each jump to the end a fresh scroll;
            // Integer.MAX_VALUE is clamped to the bottom.
            scroll.scrollTo(0, 0);
            scroll.scrollTo(0, Integer.MAX_VALUE);
            // Two comments a page: the counts go 2, 4, 5, the last page holding only one.
            Backend.waitFor(() -> rows.getAdapter().getCount() == count);
        }
        assertEquals("erin", ((PostData) rows.getAdapter().getItem(4)).author);
        TextView content = (TextView) page.findViewById(R.id.text_content);
        assertEquals("Spring tea is here! Thanks @alice for tasting. #tea# http://www.example.com/", content.getText().toString());
        assertTrue(Backend.text(page.contentLayout).contains("maimaibao\n"));
        assertTrue(Backend.text(rows).contains("Lovely colour!"));
        page.findViewById(R.id.text_repost_count).performClick();
        Backend.waitFor(() -> Backend.text(rows).contains("Reposted"));
        // @alice opens her page.
        ((Spanned) content.getText()).getSpans(0, content.length(), LinkClickSpan.class)[0].onClick(content);
        // The mention's span opens an action with uiControl 301, the person page.
        assertEquals(301, opened(page).uiControl);
        // Where the first page fits on the screen, the next ones come without a scroll.
        RuntimeEnvironment.setQualifiers("+h2000dp");
        BaseActivity tall = Backend.open(home, "Post");
        AdapterView all = (AdapterView) tall.findViewById(R.id.mylist);
        Backend.waitFor(() -> all.getAdapter() != null && all.getAdapter().getCount() == 5);
        tall.findViewById(R.id.text_repost_count).performClick();
        // The repost list must load on the tall page too.
        Backend.waitFor(() -> Backend.text(all).contains("For my mother"));
    }

    @Test
    public void personPageShowsHerBlocksAndOpensThem() throws Exception {
        BaseActivity page = Backend.open(Backend.home(), "Alice");
        ViewGroup blocks = (ViewGroup) page.findViewById(R.id.person_renderer);
        // The person page shows her blocks in order, each title on its own line.
        assertTrue(Backend.text(blocks).contains("Her post\nHer favourite box\n"));
        ((ListBlock) blocks.getChildAt(1)).listView.performItemClick(null, 1, 1);
        // Clicking position 1 in the second block's list must open an action with uiControl 2.
        assertEquals(2, opened(page).uiControl);
    }

    private static String html(WebView web) throws Exception {
        // Waits until the page has loaded data at least once, then returns the data of the last
        // load.
        Backend.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** The action of the page that from opens next (a content page, loaded first). */
    private static ActionItem opened(BaseActivity from) throws Exception {
        // Waits for the next start, then takes the ActionItem passed in that intent.
        Backend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return (ActionItem) shadowOf(from).getNextStartedActivity().getSerializableExtra("ActionItem");
    }
}
