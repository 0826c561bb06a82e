package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.main;
import cn.raldevex.maimaibao.client1557291.view.ModulePageView;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * J1: the launcher registers the device, takes the location and shows the home from the server.
 * It is also the start command (README): it prints what the home screen shows and draws it to
 * target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Test
    public void homeShowsTheServersItems() throws Exception {
        // The native graphics code starts here, on the test's thread, not on three image threads at
        // once: decoding, scaling and both encoders, as the image loader uses them.
        Bitmap picture = BitmapFactory.decodeFile("stubs/stubserver/images/p1.png");
        // This scales to 2x2 and encodes as JPEG at quality 90. The streams are thrown away; only
        // the first use of each call matters.
        Bitmap.createScaledBitmap(picture, 2, 2, true).compress(Bitmap.CompressFormat.JPEG, 90, new ByteArrayOutputStream());
        picture.compress(Bitmap.CompressFormat.PNG, 90, new ByteArrayOutputStream());
        main home = Backend.home();
        // The location is kept as "latitude,longitude".
        assertEquals("23.1291,113.2644", AppConfig.location);
        SharedPreferences login = home.getSharedPreferences("login", 0);
        // The login string the app keeps in memory must equal the stored one.
        assertEquals(AppConfig.loginString, login.getString("loginstr", ""));
        assertTrue(main.registered);
        // The new account is shown once, with its password.
        String account = "用户名：" + login.getString("username", "") + "\n密码：" + login.getString("password", "");
        // Any shown dialog may hold the account, not only the latest one, because more dialogs can
        // follow.
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> String.valueOf(shadowOf((AlertDialog) d).getMessage()).contains(account)));

        // The items of ZID 0, the options cell last; the groups titled by their first action.
        GridView grid = (GridView) home.findViewById(R.id.main_bottom_bar);
        int cells = grid.getAdapter().getCount();
        assertEquals("Latest news", ((ActionItem) grid.getAdapter().getItem(0)).title);
        // Backend.text ends each text with a newline, hence "更多\n".
        assertEquals("更多\n", Backend.text(grid.getAdapter().getView(cells - 1, null, grid)));
        ListView groups = (ListView) home.findViewById(R.id.main_groups);
        assertEquals("Latest news", groups.getAdapter().getItem(1));

        // The module page (DynaID 1) in place of the group list, then the banner once its icon is in.
        ViewGroup module = (ViewGroup) main.getModuleView(home);
        assertTrue(module.getChildAt(0) instanceof ModulePageView);
        assertEquals(View.GONE, groups.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.main_loading_panel).getVisibility());
        View banner = main.getBanner(home);
        // The banner first appears, then hides again; both waits are needed to see the whole
        // cycle.
        Backend.waitFor(() -> banner.getVisibility() == View.VISIBLE);
        Backend.waitFor(() -> banner.getVisibility() == View.GONE);
        assertTrue(Backend.alertAnswered((WebView) home.findViewById(R.id.main_webview)));
        show(home);
    }

    private static void show(main home) throws Exception {
        // The overlay must be gone, or it would cover the drawn screen.
        Backend.waitFor(() -> main.getOverlayView(home).getVisibility() == View.GONE);
        View screen = home.getWindow().getDecorView();
        System.out.println("== home screen ==" + shown(screen));
        WebView web = (WebView) home.findViewById(R.id.main_webview);
        // Data loaded with a base URL wins over a plain URL load.
        String page = shadowOf(web).getLastLoadDataWithBaseURL() == null ? shadowOf(web).getLastLoadedUrl()
                : shadowOf(web).getLastLoadDataWithBaseURL().data;
        System.out.println("== home web view was given ==\n" + (page == null ? "(no page: the home is native)" : page));
        // The bitmap is the decor view's size, 4 bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("== drawn to target/home.png ==");
    }

    /** The texts of the views on screen, a line each. */
    private static String shown(View view) {
        // A hidden view adds nothing, and neither do its children.
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof TextView) {
            return "\n" + ((TextView) view).getText();
        }
        String text = "";
        // A view that is neither text nor a group ends the loop at once and adds "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += shown(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }
}
