/*
 * Stand-in for the vendor's push service (cn.zhui.push.TuisongService), used when the push mode
 * setting is "socket". The real service keeps a socket to the vendor's push server; this stand-in
 * connects nowhere: it is a plain Service that is started and stopped normally and holds the
 * queue c of pending messages (unnamed.PushMessage) that PushPacket removes answered ones from.
 */
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Vector;

/** Push service without a connection. */
public class TuisongService extends Service {
    /** Pending outgoing messages (unnamed.PushMessage). */
    public static Vector c = new Vector();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
