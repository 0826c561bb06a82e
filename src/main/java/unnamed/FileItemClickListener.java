/*
 * Handles a tap on a row of the file browser. Row 0 navigates up one level. Other rows either list
 * a directory's children through FileListActivity.showFiles or, for a plain file, open a
 * confirmation dialog whose OK listener receives the file's path.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.FileListActivity;
import cn.raldevex.maimaibao.client1557291.R;

import java.io.File;

final class FileItemClickListener
  implements View.OnClickListener
{
  final FileListAdapter adapter;
  private int position;
  
  FileItemClickListener(FileListAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  public final void onClick(View view)
  {
    int i = this.position;
    // The position was captured when the row was bound. If the activity's entry list has shrunk
    // since then, the click is ignored rather than indexing past its end.
    if (FileListActivity.getEntries(this.adapter.activity).size() > this.position) {
      // the first entry leads to the parent directory
      if (this.position == 0)
      {
        File localFile = new File((String)FileListActivity.getEntries(this.adapter.activity).get(i));
        // At the filesystem root getParent() is null and the tap does nothing. Example: if entry 0
        // is /sdcard/docs, the browser switches to /sdcard and its children.
        if (localFile.getParent() != null) {
          FileListActivity.showFiles(this.adapter.activity, localFile.getParent(), localFile.getParentFile().listFiles());
        }
      }
      else
      {
        File localFile = new File((String)FileListActivity.getEntries(this.adapter.activity).get(i));
        if (localFile.isDirectory())
        {
          FileListActivity.showFiles(this.adapter.activity, localFile.getAbsolutePath(), localFile.listFiles());
          // Returning early keeps the confirmation dialog for plain files only.
          return;
        }
        // The path is read again from the entry list and handed to FileOpenConfirmListener.
        String str = (String)FileListActivity.getEntries(this.adapter.activity).get(i);
        new AlertDialog.Builder(view.getContext()).setIcon(R.drawable.misc01).setTitle(R.string.exit_title).setMessage(R.string.ask_select_file).setPositiveButton(R.string.app_ok, new FileOpenConfirmListener(this, str)).setNegativeButton(R.string.app_cancel, new FileOpenCancelListener(this)).show();
      }
    }
  }
}
