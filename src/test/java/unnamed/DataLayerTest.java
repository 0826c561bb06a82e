/*
 * Checks how the parsers read JSON text wrapped in ActionSpec. Numbers may arrive as JSON numbers
 * or as strings. Absent keys fall back to empty strings, empty lists or a single page. Where
 * StatusInfo is read, it decides whether the rest of the response is parsed at all. It also checks
 * that two resources can be fetched by their numeric ids.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resources by their numeric ids and JSON text through ActionSpec into the parsers. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Test
    public void numericIdsReadTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        // The ids are written as plain ints, so these asserts hold only while the generated
        // resource table keeps both resources at these values.
        assertEquals("0", context.getString(2131165524));
        assertEquals("http", context.getString(2131165518));
    }

    @Test
    public void numbersAsStringsAndMissingKeys() throws Exception {
        // NewLastID arrives as the number 42 but is kept as the string "42". NewCount and ZhuiID
        // arrive as strings and are read as ints. NewContent is absent, so newContent is "".
        ZhuiUpdateResult update = new ZhuiUpdateResult(new ActionSpec(
                "{\"StatusInfo\":{\"Success\":\"1\"},\"NewLastID\":42,\"NewCount\":\"3\",\"ZhuiID\":\"7\"}"));
        assertEquals("42", update.newLastId);
        assertEquals(3, update.newCount);
        assertEquals(7, update.zhuiId);
        assertEquals("", update.newContent);

        // The second Items entry is an empty object. It still yields a NotifyItem, whose absent
        // download URL reads as "".
        NotifyListResult notices = new NotifyListResult(new ActionSpec(
                "{\"StatusInfo\":{\"Success\":true},\"NewLastID\":\"9\",\"Items\":[{\"NotifyID\":\"5\",\"NotifyTxt\":\"new\"},{}]}"));
        assertEquals(2, notices.items.size());
        assertEquals(5, ((NotifyItem) notices.items.get(0)).notifyId);
        assertEquals("", ((NotifyItem) notices.items.get(1)).downloadUrl);

        // Without StatusInfo the status is a failure and nothing else is read.
        assertTrue(new NotifyListResult(new ActionSpec("{\"Items\":[{}]}")).items.isEmpty());
        // ResponseInfo parses PageInfo without any StatusInfo and leaves statusInfo null. The
        // string "4" is read as the page count 4.
        ResponseInfo info = new ResponseInfo(new ActionSpec("{\"PageInfo\":{\"PageCount\":\"4\"}}"));
        assertEquals(4, info.pageInfo.pageCount);
        assertEquals(null, info.statusInfo);
    }

    /**
     * Unlike NotifyListResult above, which returns an empty list without StatusInfo,
     * ZhuiUpdateResult fails with RequestException.
     */
    @Test(expected = RequestException.class)
    public void statusInfoIsRequiredWhereReadWithoutHas() throws Exception {
        new ZhuiUpdateResult(new ActionSpec("{\"NewLastID\":1}"));
    }

    @Test
    public void statusInfoOfAFailure() throws Exception {
        // ActionCallback is given the status object itself, not a response wrapping it. Success 0
        // reads as false, and the string "true" for NoRefresh reads as true.
        ActionCallback status = new ActionCallback(new ActionSpec(
                "{\"Success\":0,\"Message\":\"no\",\"NoRefresh\":\"true\",\"Actions\":[{\"ActionID\":3,\"Title\":\"t\"}]}"));
        assertFalse(status.success);
        assertEquals("no", status.message);
        assertTrue(status.noRefresh);
        assertEquals(3, status.actions.get(0).actionId);
    }

    @Test
    public void listPageWithTabsCategoriesAndPaging() throws Exception {
        ContentListResult page = new ContentListResult(new ActionSpec("{\"StatusInfo\":{\"Success\":true},"
                + "\"PageInfo\":{\"PageCount\":3,\"PageIndex\":2},"
                + "\"TopItems\":[{\"ActionID\":101,\"Title\":\"Latest\",\"Selected\":true},{\"ActionID\":107}],"
                + "\"Categories\":[{\"Name\":\"Tea\",\"ImageURL\":\"u\",\"Actions\":[{\"ActionID\":5}]}],"
                + "\"Items\":[{\"ID\":9,\"Title\":\"Row\"}]}"));
        assertTrue(page.actionData.success);
        assertEquals(3, page.pageInfo.pageCount);
        assertEquals(2, page.pageInfo.pageIndex);
        assertEquals(2, page.topItems.size());
        assertTrue(page.topItems.get(0).selected);
        assertEquals("Tea", page.categories.get(0).name);
        assertEquals(5, ((ActionItem) page.categories.get(0).actions.get(0)).actionId);
        // imageEntries is built from the Items rows. items counts two although Items holds one
        // row, so items is not a plain copy of Items.
        assertEquals(9, page.imageEntries.get(0).id);
        assertEquals(2, page.items.size());

        // Missing arrays leave empty lists; a missing PageInfo is a single first page.
        ContentListResult empty = new ContentListResult(new ActionSpec("{\"StatusInfo\":{\"Success\":true}}"));
        assertTrue(empty.topItems.isEmpty() && empty.categories.isEmpty() && empty.items.isEmpty());
        // With no PageInfo the count defaults to 1 rather than 0, so paging code sees one page.
        assertEquals(1, empty.pageInfo.pageCount);
    }
}
