package unnamed;

import android.app.AlertDialog;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.main;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Asks the server for notices newer than the last one read (/content/NotifyList) and shows the
 * newest; its button (UpdateDialogListener) stores it as read, with the day, and opens its
 * download. On the day a notice was read no other is asked for.
 */
public class UpdateChecker implements Runnable {
    public final main activity;

    public UpdateChecker(main activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The day in the device's local time zone, compared as text with the stored date.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // A notice was already read today, so no request is made until another day.
        if (today.equals(main.getPrefs().getString("NotifyLastCheckDate"))) {
            return;
        }
        String stored = main.getPrefs().getString("NotifyLastID");
        // With no stored id, LastID=0 is sent.
        int lastId = stored.equals("") ? 0 : Integer.parseInt(stored);
        try {
            NotifyListResult notices = new NotifyListResult(HttpClient.request(activity, AppConfig.getBaseUrl(activity, "")
                    + "/content/NotifyList." + AppConfig.EXTENSION + "?LastID=" + lastId
                    + AppConfig.getCommonParams(activity), 0, false, true));
            NotifyItem newest = null;
            for (Object item : notices.items) {
                // Keeps the highest id above lastId, so older items in the answer are skipped
                // whatever their order.
                if (((NotifyItem) item).notifyId > (newest == null ? lastId : newest.notifyId)) {
                    newest = (NotifyItem) item;
                }
            }
            if (newest == null) {
                return;
            }
            UpdateInfo info = new UpdateInfo(this, newest.notifyId, today, newest.downloadUrl);
            String text = newest.notifyText;
            // The dialog is shown by a task posted to main's handler, not from this thread.
            main.getHandler(activity).post(new DialogShowTask(new AlertDialog.Builder(activity).setIcon(R.drawable.misc01)
                    .setTitle(R.string.sysupdate).setMessage(text)
                    .setPositiveButton(R.string.app_ok, new UpdateDialogListener(info))
                    .setNegativeButton(R.string.app_cancel, null)));
        } catch (Exception e) {
            // Request and parse failures are only logged; no dialog appears and nothing is stored.
            ContentHelper.logDebug("UpdateChecker", e.getMessage());
        }
    }
}
