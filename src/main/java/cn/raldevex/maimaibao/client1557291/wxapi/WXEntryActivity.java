/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent pass the incoming intent to the app's
 * shared wxApi with this activity as handler, and the SDK then calls onReq or onResp. A response
 * shows a long toast for success, user cancel, denied auth or anything else. onReq, onResp and
 * onNewIntent each finish the activity.
 */
package cn.raldevex.maimaibao.client1557291.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.raldevex.maimaibao.client1557291.MyApplication;
import cn.raldevex.maimaibao.client1557291.R;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import unnamed.ContentHelper;

public class WXEntryActivity extends Activity implements
        IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.wxApi.handleIntent(
                this.getIntent(), this);
        ContentHelper.printDebug("onCreate");
    }

    @Override
    public void onReq(BaseReq req) {
        ContentHelper.printDebug("onReq");
        this.finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        int msgId;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                msgId = R.string.share_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                msgId = R.string.share_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                msgId = R.string.share_deny;
                break;
            // Any other error code, including codes not listed above, gets the unknown message.
            default:
                msgId = R.string.share_unknown;
                break;
        }
        Toast.makeText(this, msgId, Toast.LENGTH_LONG).show();
        ContentHelper.printDebug("onResp");
        this.finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ContentHelper.printDebug("onNewIntent");
        // Storing the new intent makes later getIntent calls return it rather than the one that
        // started the activity.
        this.setIntent(intent);
        MyApplication.wxApi.handleIntent(
                intent, this);
        this.finish();
    }
}
