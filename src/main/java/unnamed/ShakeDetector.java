package unnamed;

import android.app.ProgressDialog;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.R;

import java.util.ArrayList;

/**
 * Listens to the accelerometer while started. A shake (a jolt well beyond gravity) stops it and
 * loads the action's list on a worker thread; the UI thread then opens the default action of
 * the first row the server answered (or shows why not) and listens again. Shakes while the screen
 * is in the background are ignored; the screen's end stops it (AutoCloseable).
 */
public final class ShakeDetector implements SensorEventListener, Runnable, Handler.Callback, AutoCloseable {
    /** How far (m/s²) the acceleration must exceed gravity to count as a shake. */
    private static final float SHAKE_THRESHOLD = 12.0F;
    private BaseActivity activity;
    private ActionItem action;
    private SensorManager sensorManager;
    /**
     * Built on the main looper, so handleMessage runs on the UI thread whichever thread sends the
     * message.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), this);
    private ProgressDialog loadingDialog;

    public ShakeDetector(BaseActivity activity, ActionItem action) {
        this.activity = activity;
        this.action = action;
        this.sensorManager = (SensorManager) activity.getSystemService(android.content.Context.SENSOR_SERVICE);
        this.loadingDialog = new ProgressDialog(activity);
        this.loadingDialog.setMessage(activity.getString(R.string.msg_loading));
    }

    public final void start() {
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    public final void stop() {
        sensorManager.unregisterListener(this);
    }

    /** The screen is destroyed: stop listening. */
    public final void close() {
        // Leaves the sensor free once the screen is gone; calling it again does no harm to a
        // listener already removed.
        stop();
    }

    public final void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Subtracts gravity from the magnitude. At rest that is about 9.8 - 9.8 = 0, while a
        // reading of 25 m/s² gives about 15.2, which is over 12 and counts. hasWindowFocus keeps
        // shakes in the background out.
        if (Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH > SHAKE_THRESHOLD && activity.hasWindowFocus()) {
            // Stops listening first, so further jolts during the load start no second request.
            stop();
            loadingDialog.show();
            new Thread(this).start();
        }
    }

    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Worker thread: asks for a fresh answer each shake. */
    public final void run() {
        try {
            // Both outcomes use what 0, and handleMessage tells them apart by the type of the
            // object.
            handler.obtainMessage(0, ContentHelper.fetchContentList(activity, action, "", 1, 0, true)).sendToTarget();
        } catch (Exception e) {
            handler.obtainMessage(0, e).sendToTarget();
        }
    }

    /** UI thread: the answer (a ContentListResult) or the failure (an Exception). */
    public final boolean handleMessage(Message message) {
        loadingDialog.dismiss();
        // Listening starts again for either outcome, before the answer is used.
        start();
        if (message.obj instanceof Exception) {
            Toast.makeText(activity, ((Exception) message.obj).getMessage(), Toast.LENGTH_SHORT).show();
            return true;
        }
        ContentListResult page = (ContentListResult) message.obj;
        // Rows come from the first category, else from the first image entry. With neither there
        // are no actions.
        ArrayList actions = page.categories.size() > 0 ? ((Category) page.categories.get(0)).actions : page.imageEntries.size() > 0 ? ((ImageEntry) page.imageEntries.get(0)).actions : null;
        if (!page.actionData.success || actions == null || actions.size() == 0) {
            ActionLauncher.showMessage(activity, page.actionData.success ? activity.getString(R.string.msg_empty_list) : page.actionData.message, page.actionData);
            return true;
        }
        // Takes the first action unless one is marked default, in which case the first default one
        // wins.
        ActionItem chosen = (ActionItem) actions.get(0);
        for (int i = 0; i < actions.size(); i++) {
            if (((ActionItem) actions.get(i)).isDefault) {
                chosen = (ActionItem) actions.get(i);
                break;
            }
        }
        ActionLauncher.startAction(activity, chosen, null);
        return true;
    }
}
