/*
 * Drives the module page, the paged content lists, the gallery, the full list, the tabbed text
 * list, the shops map and a failed list load through Robolectric. Each test opens its screen from
 * the home activity with Backend and asserts on the views, started intents and dialogs that
 * follow. Most checks wait on a condition with Backend.waitFor rather than asserting at once,
 * because the views fill in after the open call returns. scrollThreads and item are helpers that
 * read thread stacks and intent extras for these checks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.MapCardActivity;
import cn.raldevex.maimaibao.client1557291.PaylistActivity;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.main;
import cn.raldevex.maimaibao.client1557291.component.FrameImageView;
import cn.raldevex.maimaibao.client1557291.view.CListMapView;
import cn.raldevex.maimaibao.client1557291.view.CListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J9 module pages, J10 content lists (paging, tabs), J11 the shops map; a failed list load. */
@RunWith(RobolectricTestRunner.class)
public class ModuleAndListJobsTest {

    @Test
    public void modulePageShowsItsBlocksOpensThemAndSearches() throws Exception {
        // Opens the home entry titled Module page. module_renderer holds one child view per block,
        // and the indexes used below depend on that order: 0 is the first block, 2 the
        // framed-image row, 5 the grid and 8 the search box.
        BaseActivity page = Backend.open(Backend.home(), "Module page");
        ViewGroup blocks = (ViewGroup) page.findViewById(R.id.module_renderer);
        // Content layout, two rows of frames, gallery, paged gallery, grid, two lists, search box.
        assertEquals(9, blocks.getChildCount());
        // The text of all blocks, one line per view, must hold the grid's four names, then an
        // article title, then the list rows, in exactly this order; moving a block breaks the
        // match.
        assertTrue(Backend.text(blocks).contains("Green\nBlack\nOolong\nWhite\nHow to brew green tea\nOur shops\nAlice\n"));
        ((GridBlock) blocks.getChildAt(5)).gridView.performItemClick(null, 1, 1);
        assertEquals(107, item(shadowOf(page).getNextStartedActivity()).actionId);
        // A framed image with two actions starts the default one and carries both; with no image
        // of its own it shows its product's cover.
        FrameImageView frame = ((FrameImageBlock2) ((ViewGroup) blocks.getChildAt(2)).getChildAt(0)).frameImage;
        // The frame first shows page.defaultImage. Waiting for a different bitmap makes sure the
        // product cover has loaded before the click.
        Backend.waitFor(() -> frame.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) frame.getDrawable()).getBitmap() != page.defaultImage);
        frame.performClick();
        // The default action opens PaylistActivity. The InnerItem extra carries the frame's whole
        // action group, so its list holds both actions.
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PaylistActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(900, item(pay).actionId);
        assertEquals(2, ((ActionGroupOptions) pay.getSerializableExtra("InnerItem")).moduleItem.actions.size());
        // Loaded again (the pay list answered 2), the page scrolls its two banners on new threads; the old ones end.
        View first = blocks.getChildAt(0);
        // The count is taken before the reload and must come back to this value. That holds only
        // if the two new scrolling threads replace the two old ones rather than add to them.
        long scrolling = scrollThreads();
        // Result code 2 from the pay list makes the page load again. The waits check that block 0
        // is a new view and that all nine blocks are back.
        shadowOf(page).receiveResult(pay, 2, null);
        Backend.waitFor(() -> blocks.getChildAt(0) != first && blocks.getChildCount() == 9);
        Backend.waitFor(() -> scrollThreads() == scrolling);

        // Typing brew and tapping the hint starts a search screen. Its results must include the
        // matching article and leave out an entry whose text lacks the word.
        SearchBlock search = (SearchBlock) blocks.getChildAt(8);
        search.searchInput.setText("brew");
        search.hintText.performClick();
        BaseActivity found = Backend.next(page);
        Backend.waitFor(() -> Backend.text(found.contentLayout).contains("How to brew green tea"));
        assertFalse(Backend.text(found.contentLayout).contains("Spring tea"));
    }

    /** The live threads that scroll a banner. */
    private static long scrollThreads() {
        // A thread counts when it is alive and any frame of its stack belongs to a class whose
        // name starts with unnamed.AutoScrollTask, so nested classes of that name count too.
        return Thread.getAllStackTraces().entrySet().stream().filter(thread -> thread.getKey().isAlive()
                && Arrays.stream(thread.getValue()).anyMatch(frame -> frame.getClassName().startsWith("unnamed.AutoScrollTask"))).count();
    }

    @Test
    public void listsShowAPageAndTheNextWhenScrolledToTheEnd() throws Exception {
        // Each row pairs a home entry title with the id of the list view that entry opens; the
        // same paging rule is checked for all three.
        main home = Backend.home();
        Object[][] kinds = {{"Latest news", R.id.count_list}, {"Picture grid", R.id.clist_grid_view},
                {"Pictures and text", R.id.image_grid}};
        for (Object[] kind : kinds) {
            AbsListView rows = (AbsListView) Backend.open(home, (String) kind[0]).findViewById((Integer) kind[1]);
            // Page one holds four entries.
            Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 4);
            // First visible 2 plus 2 visible equals the total of 4, so the last row is on screen
            // and the next page is requested. That page adds two entries, taking the count from 4
            // to 6.
            shadowOf(rows).getOnScrollListener().onScroll(rows, 2, 2, 4);
            Backend.waitFor(() -> rows.getAdapter().getCount() == 6);
        }
    }

    @Test
    public void galleryAndFullListPageTheirOwnWay() throws Exception {
        main home = Backend.home();
        AdapterView gallery = (AdapterView) Backend.open(home, "Gallery").findViewById(R.id.gallery_view);
        // Page one of the gallery has three pictures.
        Backend.waitFor(() -> gallery.getAdapter() != null && gallery.getAdapter().getCount() == 3);
        // Reaching the last picture loads the next page.
        shadowOf(gallery).getItemSelectedListener().onItemSelected(gallery, null, 2, 2);
        Backend.waitFor(() -> gallery.getAdapter().getCount() == 5);
        // Tapping a picture narrows the gallery to that entry's category, from page one.
        gallery.getAdapter().getView(0, null, gallery).performClick();
        Backend.waitFor(() -> gallery.getAdapter().getCount() == 2
                && "The hills at dawn".equals(((ImageEntry) gallery.getAdapter().getItem(0)).title));

        AdapterView full = (AdapterView) Backend.open(home, "Full list").findViewById(R.id.full_list);
        // Five rows: the entries of page one plus a trailing more row at position 4.
        Backend.waitFor(() -> full.getAdapter() != null && full.getAdapter().getCount() == 5);
        // The last row, "more", loads the next page; that one is the last, so no "more" follows.
        full.getAdapter().getView(4, null, full).performClick();
        Backend.waitFor(() -> full.getAdapter().getCount() == 7);
        assertEquals("Call the shop", ((ImageEntry) full.getAdapter().getItem(5)).title);
        // A row without actions has no button; its view, reused for a row with one, shows that action.
        View row = full.getAdapter().getView(6, null, full);
        assertEquals(View.GONE, row.findViewById(R.id.row_action).getVisibility());
        assertEquals(View.VISIBLE, full.getAdapter().getView(5, row, full).findViewById(R.id.row_action).getVisibility());
    }

    @Test
    public void textListSwitchesTabAndStopsAtTheLastPage() throws Exception {
        BaseActivity activity = Backend.open(Backend.home(), "Latest news");
        AbsListView rows = (AbsListView) activity.findViewById(R.id.count_list);
        GridView tabs = (GridView) activity.findViewById(R.id.tab_grid);
        // Waits for both the tab grid and page one of the list, which has four rows.
        Backend.waitFor(() -> tabs.getAdapter() != null && rows.getAdapter().getCount() == 4);
        // Clicking the second tab's name loads that tab's list from its first page, and the first
        // row then reads the Oolong title.
        tabs.getAdapter().getView(1, null, tabs).findViewById(R.id.txtName).performClick();
        Backend.waitFor(() -> Backend.text(rows).startsWith("Oolong, the half-fermented tea\n"));
        // The tab view is built again after the switch, and the selected tab's name uses
        // action_blue.
        TextView popular = (TextView) tabs.getAdapter().getView(1, null, tabs).findViewById(R.id.txtName);
        assertEquals(activity.getResources().getColor(R.color.action_blue), popular.getCurrentTextColor());
        // 2 + 2 = 4 reaches the end of page one and loads the next page, which adds one row.
        shadowOf(rows).getOnScrollListener().onScroll(rows, 2, 2, 4);
        Backend.waitFor(() -> rows.getAdapter().getCount() == 5);
        // At the end of the last page no further page is asked for.
        shadowOf(rows).getOnScrollListener().onScroll(rows, 3, 2, 5);
        CListView view = (CListView) activity.contentLayout.getChildAt(0);
        assertEquals(2, CListView.getPageIndex(view));
        assertFalse(CListView.isLoading(view));
    }

    @Test
    public void mapShowsTheShopsLocatesMeAndOpensAShopCard() throws Exception {
        BaseActivity activity = Backend.open(Backend.home(), "Shops map");
        // Before any fix, the map centres on latitude 23129100 in millionths of a degree.
        assertEquals(23129100, CListMapView.getMapView().getController().getCenter().getLatitudeE6());
        // The fix sent below is 22.5431 degrees, which in millionths is 22543100, the centre the
        // wait expects.
        activity.findViewById(R.id.locate_button).performClick();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5431);
        fix.setLongitude(114.0579);
        // The fix is sent again on every check, so it reaches a listener that registers at any
        // point after the click. The wait ends once the map has moved to it.
        Backend.waitFor(() -> {
            shadowOf((LocationManager) activity.getSystemService(LocationManager.class)).simulateLocation(fix);
            return CListMapView.getMapView().getController().getCenter().getLatitudeE6() == 22543100;
        });
        // The fix is also stored as the app's location string, with latitude and longitude joined
        // by a comma.
        assertEquals("22.5431,114.0579", AppConfig.location);

        // Tapping overlay item 2 shows a popup with that shop's name, and clicking the popup opens
        // the shop card.
        CListMapView.getLocationCallback((CListMapView) activity.contentLayout.getChildAt(0)).onTap(2);
        TextView popup = (TextView) CListMapView.getMapContainer();
        assertEquals("West Lake shop", popup.getText().toString());
        popup.performClick();
        MapCardActivity card = Backend.next(activity);
        Backend.waitFor(() -> Backend.text(card.contentLayout).contains("2 Longjing Road, Hangzhou"));
        // The call button starts a dial intent, not a call, with the card's number as a tel: URI.
        card.findViewById(R.id.card_call).performClick();
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-11112222", dial.getDataString());
    }

    @Test
    public void failedListLoadShowsTheErrorAndRetries() throws Exception {
        BaseActivity activity = Backend.open(Backend.home(), "Latest news");
        AbsListView rows = (AbsListView) activity.findViewById(R.id.count_list);
        GridView tabs = (GridView) activity.findViewById(R.id.tab_grid);
        Backend.waitFor(() -> tabs.getAdapter() != null);
        // With the network off, the tab click's load fails and an alert titled app_error appears.
        // The finally block turns the network back on even if the wait fails, so later steps are
        // not left offline.
        Backend.offline(true);
        try {
            tabs.getAdapter().getView(1, null, tabs).findViewById(R.id.txtName).performClick();
            Backend.waitFor(() -> activity.getString(R.string.app_error)
                    .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        } finally {
            Backend.offline(false);
        }
        // The alert carries a non-empty message. Its positive button retries the same tab's load,
        // now online, and the Oolong rows appear.
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(error).getMessage().length() > 0);
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitFor(() -> Backend.text(rows).startsWith("Oolong, the half-fermented tea\n"));
    }

    private static ActionItem item(Intent intent) {
        // Reads the ActionItem extra that the started action intents carry.
        return (ActionItem) intent.getSerializableExtra("ActionItem");
    }
}
