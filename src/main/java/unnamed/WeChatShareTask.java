/*
 * Builds the share request on the AsyncTask's background thread, where the thumbnail download may
 * block, and reports on the UI thread. doInBackground returns whether a request went out, and
 * onPostExecute reads that Boolean to decide whether to show the toast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.raldevex.maimaibao.client1557291.MyApplication;
import cn.raldevex.maimaibao.client1557291.R;

import com.tencent.mm.sdk.openapi.SendMessageToWX;

import java.io.IOException;

/**
 * Shares a web page link to WeChat (a chat, or the timeline) with the share image as its thumbnail;
 * when WeChat takes no request the app's "not installed" message is shown.
 */
public final class WeChatShareTask extends AsyncTask {
    private String imageUrl;
    private String url;
    private String description;
    private String title;
    private boolean timeline;

    public WeChatShareTask(String imageUrl, String url, String description, String title, boolean timeline) {
        this.imageUrl = imageUrl;
        this.url = url;
        this.description = description;
        this.title = title;
        this.timeline = timeline;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.webpageUrl = this.url;
        req.title = this.title;
        req.description = this.description;
        req.timeline = this.timeline;
        // An empty image URL sends the link with no thumbnail. A download that throws IOException
        // is logged, and the request still goes out without a thumbnail.
        if (this.imageUrl.length() > 0) {
            try {
                // The downloaded bitmap is scaled to 100 by 100 pixels whatever its size, with
                // filtering on.
                req.thumb = Bitmap.createScaledBitmap(
                        HttpClient.downloadBitmap(MyApplication.instance, this.imageUrl), 100, 100, true);
            } catch (IOException e) {
                ContentHelper.logError("WeChatShareTask", e.toString());
            }
        }
        // False both when the API object was never set and when sendReq refuses the request;
        // either way the toast follows.
        return MyApplication.wxApi != null && MyApplication.wxApi.sendReq(req);
    }

    @Override
    protected final void onPostExecute(Object sent) {
        if (!(Boolean) sent) {
            Toast.makeText(MyApplication.instance, R.string.wechatNotInstalled, Toast.LENGTH_LONG).show();
        }
    }
}
