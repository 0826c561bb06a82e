package unnamed;

import android.widget.Toast;

import cn.raldevex.maimaibao.client1557291.MyApplication;
import cn.raldevex.maimaibao.client1557291.R;

import com.baidu.mapapi.MKGeneralListener;

/**
 * Told by the map engine about a network failure or a refused map key; either is shown as a
 * short notice.
 */
public final class MapInitListener implements MKGeneralListener {

    /**
     * The error code is not shown. Every network failure gives the same notice, with the
     * application as context.
     */
    public final void onGetNetworkState(int error) {
        Toast.makeText(MyApplication.instance, R.string.network_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Every call shows the key notice, whatever the code.
     */
    public final void onGetPermissionState(int error) {
        Toast.makeText(MyApplication.instance, R.string.map_key_error, Toast.LENGTH_SHORT).show();
    }
}
