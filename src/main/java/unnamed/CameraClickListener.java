/*
 * Launches the camera to save a photo into a fixed camera.jpg under the app's folder on external
 * storage. If storage is not mounted, it shows a dialog instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.MyApplication;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraClickListener implements View.OnClickListener
{
	private ActionView view;

	public CameraClickListener(ActionView paramActionView)
	{
		this.view = paramActionView;
	}

	public final void onClick(View paramView)
	{
		String str = Environment.getExternalStorageState();
		// "mounted" is the value of Environment.MEDIA_MOUNTED. Any other state goes to the dialog,
		// with the state string appended to the message.
		if (str.equals("mounted"))
		{
			str = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ File.separatorChar + "Android/data/"
					+ ActionView.getActivity(view).getPackageName()
					+ "/files/camera.jpg";
			File localFile = new File(str);
			try
			{
				// Missing parent folders and an empty file are created first. An IOException is
				// logged only when debug_mode is "1", and the capture starts anyway.
				if (!localFile.exists())
				{
					localFile.getParentFile().mkdirs();
					localFile.createNewFile();
				}
			} catch (IOException localIOException) {
				if (MyApplication.instance.getString(R.string.debug_mode)
						.equals("1"))
					Log.e("ZhuiDebug",
							"Could not create file.", localIOException);
			}
			ContentHelper.logDebug("ZhuiDebug", str);
			Uri localUri = Uri.fromFile(localFile);
			Intent localIntent = new Intent(
					"android.media.action.IMAGE_CAPTURE");
			// "output" is the image-capture extra that tells the camera where to write the
			// picture. Request code 1 is what the activity's result handler receives once the
			// photo is taken.
			localIntent.putExtra("output", localUri);
			ActionView.getActivity(view).startActivityForResult(
					localIntent, 1);
		} else {
			new AlertDialog.Builder(ActionView.getActivity(view))
					.setMessage(
							ActionView.getActivity(view).getString(R.string.sdcard_unavailable)
									+ str).setCancelable(true).create().show();
		}
	}
}
