package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J1: the launcher registers the device and shows the home from the server. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void homeShowsTheServersItems() throws Exception {
        Backend.start();
        main activity = Robolectric.buildActivity(main.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.main_bottom_bar);
        Backend.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1);
        Backend.waitFor(() -> !AppConfig.loginString.equals(""));
        assertEquals(AppConfig.loginString, activity.getSharedPreferences("login", 0).getString("loginstr", ""));
        assertTrue(main.registered);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            System.out.println(((ActionItem) grid.getAdapter().getItem(i)).title);
        }
    }
}
