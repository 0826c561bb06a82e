/*
 * Inflates the file-browser layout into itself and gives the found ListView to the activity's
 * listView field. It then clears the title and immediately lists the filesystem root "/". The
 * field is assigned before showFiles fills the browser with the root's children.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.raldevex.maimaibao.client1557291.FileListActivity;
import cn.raldevex.maimaibao.client1557291.R;

import java.io.File;

public final class FileListLayout
  extends RelativeLayout
{
  public FileListLayout(FileListActivity paramFileListActivity, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, R.layout.file_list, this);
    paramFileListActivity.listView = ((ListView)findViewById(R.id.file_listview));
    paramFileListActivity.setTitleText(null, null);
    FileListActivity.showFiles(paramFileListActivity, "/", new File("/").listFiles());
  }
}
