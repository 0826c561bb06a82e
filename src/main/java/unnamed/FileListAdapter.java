/*
 * Binds the file browser's entries to list rows. Each row gets an alternating background colour
 * plus a touch listener and a click listener keyed by its position. Row 0 is drawn as the
 * parent-directory entry. Later rows are built from File objects made from FileListActivity's
 * entry list and show either a folder icon or a plain-file icon with modification time and size.
 * The items list passed to the constructor drives getCount and the null check, while the displayed
 * paths come from the activity's entries, so the two are read index for index.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.FileListActivity;
import cn.raldevex.maimaibao.client1557291.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter
  extends BaseAdapter
{
  /**
   * Package-visible because FileItemClickListener reads the activity's entries and calls showFiles
   * through it.
   */
  final FileListActivity activity;
  private int itemLayoutId;
  private ArrayList items;
  private LayoutInflater layoutInflater;
  
  public FileListAdapter(FileListActivity activity, Context context, ArrayList items)
  {
    this.activity = activity;
    this.items = items;
    this.itemLayoutId = R.layout.file_list_item;
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
    this.layoutInflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
  }
  
  public final int getCount()
  {
    return this.items.size();
  }
  
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }
  
  public final long getItemId(int position)
  {
    // Row ids are plain positions, so they are not stable when the list is rebuilt.
    return position;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View localView = convertView;
    // A recycled row still holds the previous row's icon, text and visibility. That is why the
    // steps below set each of these fields again.
    if (convertView == null) {
      localView = this.layoutInflater.inflate(this.itemLayoutId, parent, false);
    }
    // A null item returns the row without binding anything on it.
    if (this.items.get(position) == null) {
      return localView;
    }
    // Odd positions get list_row_odd and even ones list_row_even; for example row 3 takes the odd
    // colour.
    if (position % 2 == 1) {
      localView.setBackgroundColor(localView.getResources().getColor(R.color.list_row_odd));
    } else {
      localView.setBackgroundColor(localView.getResources().getColor(R.color.list_row_even));
    }
    // New listeners are attached on every bind so they carry this position, not the one the
    // recycled view last held.
    localView.setOnTouchListener(new FileItemTouchListener(this, position));
    TextView localTextView = (TextView)localView.findViewById(R.id.row_title);
    // 0 is View.VISIBLE; the 8s used below are View.GONE.
    localTextView.setVisibility(0);
    // Positions above zero are real entries; position 0 is the parent-directory row.
    if (position > 0)
    {
      File localFile = new File((String)FileListActivity.getEntries(this.activity).get(position));
      if (localFile.isDirectory())
      {
        ((ImageView)localView.findViewById(R.id.row_image)).setImageDrawable(localView.getResources().getDrawable(R.drawable.file_folder));
        // Folder rows hide the info line, so no date or size is shown for them.
        localView.findViewById(R.id.row_info).setVisibility(8);
      }
      else
      {
        ((ImageView)localView.findViewById(R.id.row_image)).setImageDrawable(localView.getResources().getDrawable(R.drawable.file_plain));
        TextView localInfoView = (TextView)localView.findViewById(R.id.row_info);
        Date localDate = new Date(localFile.lastModified());
        Calendar localCalendar = Calendar.getInstance();
        localCalendar.setTime(localDate);
        // Calendar fields 1, 2, 5, 11 and 12 are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY and
        // MINUTE. MONTH is zero-based, hence the +1. The result looks like yyyy-MM-dd HH:mm with
        // zero padding.
        String str = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", new Object[] { Integer.valueOf(localCalendar.get(1)), Integer.valueOf(localCalendar.get(2) + 1), Integer.valueOf(localCalendar.get(5)), Integer.valueOf(localCalendar.get(11)), Integer.valueOf(localCalendar.get(12)) });
        // Integer division rounds down. 1023 shows the raw count with the byte unit, 1536 shows
        // "1KB", and 3,500,000 shows "3MB" (3500000/1024 = 3417, then 3417/1024 = 3).
        long l = localFile.length();
        // modification time followed by the size in bytes, KB or MB
        localInfoView.setText(str + "    " + (l < 1024L ? String.format("%d\u5b57\u8282", new Object[] { Long.valueOf(l) }) : l >= 1024L && l < 1048576L ? String.format("%dKB", new Object[] { Long.valueOf(l / 1024L) }) : l >= 1048576L ? String.format("%dMB", new Object[] { Long.valueOf(l / 1024L / 1024L) }) : ""));
        localInfoView.setVisibility(0);
      }
      // Only the file name is shown, not the full path.
      localTextView.setText(localFile.getName());
    }
    else
    {
      ((ImageView)localView.findViewById(R.id.row_image)).setImageDrawable(localView.getResources().getDrawable(R.drawable.file_parent));
      // The parent row uses a fixed label and the parent icon, and its info line is hidden.
      localTextView.setText(R.string.file_parent_dir);
      localView.findViewById(R.id.row_info).setVisibility(8);
    }
    // Both kinds of row are given at least two text lines, and the extra view is always hidden.
    localTextView.setMinLines(2);
    localView.findViewById(R.id.row_extra).setVisibility(8);
    localView.setOnClickListener(new FileItemClickListener(this, position));
    return localView;
  }
}
