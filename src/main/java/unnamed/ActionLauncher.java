/*
 * Turns an ActionItem into something on screen. It may hand the item to a background task, build
 * an Intent for an activity, another app, the dialer or a browser, or show a message. startAction
 * and startActionWithOptions start activities for a result from an Activity, and
 * startActionFromContext starts them plainly from any Context. Items of type 4 instead run on an
 * ActionThread behind a spinner. showActionChooser lets the user pick one of several items, and
 * showMessage posts its dialog through the shared static handler.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.ImageViewerActivity;
import cn.raldevex.maimaibao.client1557291.MyApplication;
import cn.raldevex.maimaibao.client1557291.PaylistActivity;
import cn.raldevex.maimaibao.client1557291.R;

import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public final class ActionLauncher
{
  /**
   * Created when the class loads, so it is bound to that thread's looper; showMessage uses it to
   * run dialog code there even when called from a worker thread.
   */
  static Handler handler = new Handler();

    // activityResult: 0 starts the activity, 1 starts it for a result.
    private static void dispatchAction(Context context, ActionItem item, String suffix, int activityResult, ActionGroupOptions params) {        
        // wrapItem marks intents that carry the item and its fields as extras and take their flags
        // from keepHistory; the other intents get a fixed flag set instead.
        boolean wrapItem = false;
        Intent intent = null;
        // A positive modulePage takes priority over actionType: the item goes to
        // ModulePageOpenTask and the switch is never reached.
        if (item.modulePage > 0) {
            ModulePageOpenTask loader = new ModulePageOpenTask(context, item, null, suffix, activityResult, params, null, null);
            loader.execute();
            return;
        }
        
        // Cases that return hand the item to a task and start nothing here; case 16 and any
        // unlisted type leave intent null, so nothing happens.
        switch (item.actionType) {
            // launch an installed app by its package name
            case 14:
                {
                    // The package name is actionParam with the marker removed, e.g.
                    // "&PackageID=a.b.c" gives "a.b.c".
                    String pkgName = item.actionParam.replace("&PackageID=", "");
                    Intent launch = new Intent("android.intent.action.MAIN", null);
                    launch.addCategory("android.intent.category.LAUNCHER");
                    ContentHelper.logDebug("CheckNewService", pkgName);
                    // Scans every launcher activity on the device and keeps the first in the
                    // matching package; if none matches, className stays empty and the item opens
                    // in BaseActivity.
                    List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(launch, 0);
                    String className = "";
                    for (int i = 0; i < list.size(); i++) {
                        ContentHelper.logDebug("CheckNewService", ((ResolveInfo) list.get(i)).activityInfo.packageName);
                        if (((ResolveInfo) list.get(i)).activityInfo.packageName.equals(pkgName)) {
                            className = list.get(i).activityInfo.name;
                            break;
                        }
                    }
                    if (className.equals("")) {
                        intent = new Intent(context, BaseActivity.class);
                        wrapItem = true;
                    } else {
                        intent = new Intent();
                        intent.setClassName(pkgName, className);
                    }
                } break;
            // image viewer
            case 11:
                intent = new Intent(context, ImageViewerActivity.class);
                wrapItem = true;
                break;
            case 2:
                new HtmlPageLoader(context, item, null, suffix, activityResult, params, null, null).execute();
                return;
            case 16:
                break;
            // in-app module
            case 10:
                intent = new Intent(context, BaseActivity.class);
                wrapItem = true;
                break;
            case 3:
                new ActionResultTask(context, item, null, suffix, 0, activityResult, params, null, null).execute();
                return;
            case 1:
                new ImageActionTask(context, item, null, suffix, activityResult, params, null, null).execute();
                return;
            // pay list
            case 15:
                intent = new Intent(context, PaylistActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("ActionItem", item);
                intent.putExtras(b);
                wrapItem = true;
                break;
            // open the phone dialer
            case 100:
                // ACTION_DIAL only fills in the number; the user still places the call.
                Uri uri = Uri.parse("tel:" + item.sourceId);
                intent = new Intent("android.intent.action.DIAL", uri);
                break;
            // WeChat share
            case 104:
            case 105:
                // When wxApi is null this check is skipped and the share task still runs; type 105
                // passes true to the task, 104 passes false.
                if (MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled())
                {
                    showMessage((Activity)context, context.getString(R.string.wechatNotInstalled), null);
                    return;
                }
                WeChatShareTask task = new WeChatShareTask(item.shareImage, item.sourceId, item.description, item.title, item.actionType == 105);
                task.execute();
                return;
            // qrcode
            case 103:
                intent = new Intent(context, CaptureActivity.class);
                Bundle b1 = new Bundle();
                b1.putSerializable("ActionItem", item);
                intent.putExtras(b1);
                wrapItem = true;
                break;
            // for browser
            case 102:
            case 101:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(item.sourceId));
                break;
        }
        
        if (intent != null) {
        	// Every started intent carries the group options under InnerItem, wrapped or not.
        	intent.putExtra("InnerItem", params);
            if (wrapItem) {
                // The suffix goes only into the copy, e.g. actionParam "&a=1" with suffix "&b=2"
                // sends "&a=1&b=2" inside ActionItem, while the ActionParam extra keeps "&a=1".
                ActionItem innerItem = item.copy();
                innerItem.actionParam = item.actionParam + suffix;
                intent.putExtra("ActionItem", innerItem);
                intent.putExtra("ZID", item.zid);
                intent.putExtra("ActionID", item.actionId);
                intent.putExtra("SourceID", item.sourceId);
                intent.putExtra("ActionParam", item.actionParam);
                // Without keepHistory, setFlags replaces all flags with FLAG_ACTIVITY_NO_HISTORY
                // (0x40000000), so the screen leaves the back stack once the user moves on.
                if (!item.keepHistory) {
                    intent.setFlags(0x40000000);
                }
            } else {
                // setFlags overwrites any flags already on the intent with this fixed set.
                intent.setFlags(0x27ff);
            }
            // Any other activityResult value starts nothing; with 1 the context must be an
            // Activity, which gets the result under request code 60234.
            if (activityResult == 0) {
                context.startActivity(intent);
            } else if (activityResult == 1) {
                Activity activity = (Activity)context;
                activity.startActivityForResult(intent, 60234);
            }
        }              

    }
    /**
     * Passes an empty suffix and null options, so a type-4 item reaches ActionThread with a null
     * option array; always returns 0.
     */
    public static int startAction(Activity context, ActionItem itemData, ActionGroupOptions params) {
        return ActionLauncher.startActionWithOptions(context, itemData, "", null, params);
    }
    
    /**
     * Uses activityResult 0, so any Context works; a type-4 item matches no case here and does
     * nothing unless modulePage is positive. Always returns 0.
     */
    public static int startActionFromContext(Context context, ActionItem itemData, ActionGroupOptions params) {
        ActionLauncher.dispatchAction(context, itemData, "", 0, params);
        return 0;
    }
    
    /**
     * Type 4 runs off the main thread, and its spinner is handed to ActionThread with the options.
     * Every other type is dispatched at once for a result. Returns 0 either way.
     */
    public static int startActionWithOptions(Activity activity, ActionItem item, String suffix, StringPair[] option, ActionGroupOptions params)
    {
        if (item.actionType != 4) {
            dispatchAction(activity, item, suffix, 1, params);
        } else
        // use a background thread
        if (item.actionType == 4)
        {
            // Post a processing dialog
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(activity.getString(R.string.processing));
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.show();
            ActionThread thread = new ActionThread(option, activity, item, suffix, progressDialog, params);
            thread.start();
        }

        return 0;
    }

    public static void showActionChooser(Activity context, ArrayList modules, ActionGroupOptions params)
    {
        // One slot more than modules for the trailing cancel entry, e.g. two modules give [title0,
        // title1, cancel]; each module must be an ActionItem or the cast throws.
        CharSequence[] items = new CharSequence[modules.size() + 1];
        for (int i = 0; i < modules.size(); i++)
        {
            ActionItem item = (ActionItem)modules.get(i);
            items[i] = item.title;
        }
        items[items.length - 1] = context.getString(R.string.action_cancel);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.choose_open));
        builder.setItems(items, new ActionChooserListener(items, context, modules, params));
        AlertDialog alert = null;
        // Any exception from creating or showing the dialog is discarded, so the chooser just does
        // not appear.
        try {
            alert = builder.create();
            alert.show();
        } catch (Exception e) {
        }
        
    }

    public static void loadItem(Activity context, long actionKey) {
        new ActionLoadTask(context).execute(actionKey);
    }
    
    public static void shareContent(Activity context, String title, String content) {
        // Content goes first and title second in the task's arguments.
        new ActionShareTask(context).execute(content, title);
    }

    static void showMessage(Activity context, String message, ActionCallback callback)
    {
        // Posting through the handler lets callers on any thread ask for the dialog;
        // dispatchAction passes a null callback.
        handler.post(new ResultDialogRunnable(callback, context, message));
    }

}
