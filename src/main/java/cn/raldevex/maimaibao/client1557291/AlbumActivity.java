/*
 * Hosts the photo album screen inside the frame BaseActivity provides: onCreate swaps the
 * inherited content layout's children for a single AlbumView that receives this activity twice.
 * Other code reaches the private gallery, title view, adapter and item array only through the
 * static getters and setters, which take the activity as their first argument.
 */
package cn.raldevex.maimaibao.client1557291;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumView;

public class AlbumActivity extends BaseActivity{
	
	private Gallery gallery;
	private TextView titleView;
	private AlbumAdapter adapter;
	private String[] items;
	public static String[] getItems(AlbumActivity activity) {
		return activity.items;
	}
	/**
	 * Each setter returns the value it stored, so a caller can assign the field and keep using the
	 * value in one expression.
	 */
	public static String[] setItems(AlbumActivity activity, String[] items) {
		activity.items = items;
		return items;
	}
	public static TextView getTitleView(AlbumActivity activity) {
		return activity.titleView;
	}
	public static AlbumAdapter getAdapter(AlbumActivity activity) {
		return activity.adapter;
	}
	
	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}
	public static Gallery setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
		return gallery;
	}
	public static TextView setTitleView(AlbumActivity activity, TextView titleView) {
		activity.titleView = titleView;
		return titleView;
	}
	public static AlbumAdapter setAdapter(AlbumActivity activity, AlbumAdapter adapter) {
		activity.adapter = adapter;
		return adapter;
	}
	
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();//先移除所有view
		contentLayout.addView(new AlbumView(this,this));//再new画廊视图
		
	}
	
	
	
}
