/*
 * Follows media links from screens opened on the home and checks what each opened screen shows or
 * does. The links lead to the image viewer, the image popup, the photo album and the video player.
 * Links are fed to the page's WebViewClient as the web view would feed them. The next screen is
 * built from the started intent with Backend.next. Files written to external storage are deleted
 * afterwards, even when an assert fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.AlbumActivity;
import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.ImageViewDialogActivity;
import cn.raldevex.maimaibao.client1557291.ImageViewerActivity;
import cn.raldevex.maimaibao.client1557291.MediaPlayerActivity;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.main;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** J18 the image viewer and popup, J19 the photo album, J20 the video player. */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    @Test
    public void imageViewerFromAnImageLinkOrActionSavesAndGoesHome() throws Exception {
        main home = Backend.home();
        BaseActivity page = Backend.open(home, "Article");
        WebView web = (WebView) page.findViewById(R.id.page_webview);
        String url = "http://img.content.example/p4.png";
        // The client returns true for an image URL, which means it handles the link itself by
        // starting the viewer.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
        ImageViewerActivity viewer = Backend.next(page);
        assertEquals(url, shadowOf((WebView) viewer.findViewById(R.id.imageviewer_webview)).getLastLoadedUrl());
        GridView menu = (GridView) viewer.findViewById(R.id.imageviewer_menu);
        // The app saves to the fixed folder /sdcard/Downlaods; the test removes what it made.
        ShadowEnvironment.setExternalStorageState("mounted");
        // The file name comes from FileNames.getFileName, the same call the saved path is checked
        // against.
        File saved = new File("/sdcard/Downlaods/" + FileNames.getFileName(url));
        try {
            // Menu cell 0 saves the shown image, and cell 1 starts main.
            menu.getAdapter().getView(0, null, menu).performClick();
            Backend.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith(viewer.getString(R.string.savefilesuccess)));
            assertTrue(saved.length() > 0);
        } finally {
            for (File made = saved; made.delete(); made = made.getParentFile()) {
            }
        }
        menu.getAdapter().getView(1, null, menu).performClick();
        assertEquals(main.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());

        // A picture in a module page's gallery is an action of type 11.
        BaseActivity module = Backend.open(home, "Module page");
        ((GalleryBanner) ((ViewGroup) module.findViewById(R.id.module_renderer)).getChildAt(3)).gallery.performItemClick(null, 1, 1);
        assertEquals("http://img.content.example/p2.png", ImageViewerActivity.getImageUrl(Backend.next(module)));
    }

    @Test
    public void formPictureOpensThePopupAndThenTheViewer() throws Exception {
        BaseActivity form = Backend.open(Backend.home(), "Tasting sign-up");
        // The first ActionItemView in the form's layout, found depth-first, owns the picture that
        // opens the popup.
        find(form.contentLayout, ActionItemView.class).image.performClick();
        ImageViewDialogActivity popup = Backend.next(form);
        // Closing the popup both finishes it and starts the full viewer on the picture's SourceID.
        popup.findViewById(R.id.dialog_close_button).performClick();
        assertTrue(popup.isFinishing());
        Intent viewer = shadowOf(popup).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("http://img.content.example/p6.png", viewer.getStringExtra("SourceID"));
    }

    @Test
    public void albumShowsTheCommodityPictures() throws Exception {
        BaseActivity page = Backend.open(Backend.home(), "Tea gift box");
        View picture = page.findViewById(R.id.detail_main_image);
        // The picture gets its click listener only some time after the page opens, so the test
        // polls before clicking.
        Backend.waitFor(picture::hasOnClickListeners);
        picture.performClick();
        AlbumActivity album = Backend.next(page);
        TextView position = AlbumActivity.getTitleView(album);
        // The title is the position plus one, over the count: 0 gives "1/3", and selecting 2 gives
        // "3/3".
        assertEquals("1/3", position.getText().toString());
        AdapterView gallery = AlbumActivity.getGallery(album);
        // Calls the gallery's selection listener directly, with position and id 2.
        shadowOf(gallery).getItemSelectedListener().onItemSelected(gallery, null, 2, 2);
        assertEquals("3/3", position.getText().toString());
        // The server left the third picture empty: it still gets a cell.
        assertNotNull(gallery.getAdapter().getView(2, null, gallery));
    }

    @Test
    public void videoLinkPlaysInThePlayer() throws Exception {
        BaseActivity page = Backend.open(Backend.home(), "Article");
        WebView web = (WebView) page.findViewById(R.id.page_webview);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "video:http://www.example.com/tea.mp4");
        Uri video = Uri.parse("http://www.example.com/tea.mp4");
        // Robolectric's player plays what it is told about: a one-minute stream at that address.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(page, video), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayerActivity player = Backend.next(page);
        assertEquals(video, player.getIntent().getParcelableExtra("url"));
        SurfaceView surface = (SurfaceView) player.findViewById(R.id.media_surface);
        // Creating the surface by hand runs the player's surface callbacks, which start playback.
        // The test then waits for the status text.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        TextView status = (TextView) player.findViewById(R.id.media_status);
        Backend.waitFor(() -> status.getText().toString().equals("film"));
        assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());
        // While playing, the play button pauses the player.
        player.findViewById(R.id.media_play).performClick();
        assertFalse(MediaPlayerActivity.getPlayer(player).isPlaying());
    }

    /**
     * Depth-first search in child order. The view itself is returned when it already has the type,
     * without looking at its children. Null is returned when no view in the tree has it.
     */
    private static <T> T find(View view, Class<T> type) {
        for (int i = 0; !type.isInstance(view) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return type.isInstance(view) ? type.cast(view) : null;
    }
}
