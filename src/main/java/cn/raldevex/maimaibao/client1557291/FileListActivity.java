/*
 * Shows a directory listing inside BaseActivity's frame: onCreate installs a FileListLayout, and
 * showFiles later fills the public listView with an adapter over the directory name followed by
 * each file's path.
 */
package cn.raldevex.maimaibao.client1557291;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListLayout;

@SuppressWarnings("unchecked")
public class FileListActivity extends BaseActivity{

	private ArrayList				entries = null;
	public ListView listView;
	/**
	 * @return the entries
	 */
	public static ArrayList getEntries(FileListActivity activity) {
		return activity.entries;
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();//先移除所有view
		contentLayout.addView(new FileListLayout(this,this));
		
	}
	
	/**
	 * The entries list is rebuilt on every call, with dirName at index 0 and the files after it in
	 * array order. A null array or an unset listView throws, and the exception's message is shown
	 * in a toast instead.
	 */
	public static void showFiles(FileListActivity activity,String dirName,File[] listFile){
		try{
			activity.titleText.setText(dirName);
			activity.entries = new ArrayList();
			activity.entries.add(dirName);
			for (File someFile : listFile) {
				activity.entries.add(someFile.getPath());
			}
			activity.listView.setAdapter(new FileListAdapter(activity, activity, activity.entries));
			
		}catch(Exception e){
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

}
