package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Hands the chosen file back to the form that opened the file list, as the result's data Uri.
 */
final class FileOpenConfirmListener implements DialogInterface.OnClickListener
{
	private FileItemClickListener listener;
	private String path;

	FileOpenConfirmListener(FileItemClickListener listener, String path)
	{
		this.listener = listener;
		this.path = path;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// The result is set before finish so the opening form receives it. The Uri has the file
		// scheme, built from path.
		listener.adapter.activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
		listener.adapter.activity.finish();
	}
}
