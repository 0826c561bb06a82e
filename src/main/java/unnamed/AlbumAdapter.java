/*
 * Gallery adapter that turns an array of image URLs into cells, one per entry. Each cell is an
 * inflated image layout whose ImageView is cached in the view's tag for reuse. Sizing and loading
 * go through the owning AlbumActivity: its imageSize sets both width and height, and its
 * imageLoader fetches a resized URL with defaultImage as the placeholder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.raldevex.maimaibao.client1557291.AlbumActivity;
import cn.raldevex.maimaibao.client1557291.R;

public final class AlbumAdapter extends BaseAdapter {

    private ImageView viewImage;
    private Context applicationContext;
    private String[] imageUrl;
    private LayoutInflater inflater;
    private AlbumActivity albumActivity;

    public AlbumAdapter(AlbumActivity albumActivity, Context applicationContext, String[] imageUrl) {
    	super();
	    this.albumActivity = albumActivity;
		this.applicationContext = applicationContext;
		this.imageUrl = imageUrl;
		this.inflater = (LayoutInflater)applicationContext.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        return imageUrl.length;
    }

    @Override
    public final Object getItem(int p1) {
        // Returns the whole array for every position, not the entry at p1.
        return imageUrl;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View oldView, ViewGroup p3) {
        
		String url = imageUrl[position];
		View ret = oldView;
		// An empty URL reuses oldView unchanged; with none, an empty cell is made.
		if (!url.equals("")) {
			// A recycled view without a tag holds no cached ImageView, so a fresh layout is
			// inflated in that case too.
			if (oldView == null || oldView.getTag() == null) {
				ret = inflater.inflate(R.layout.image, null);
		        viewImage = (ImageView) ret.findViewById(R.id.imagegallery_image);
		        ret.setTag(viewImage);
		    } else {
		    	viewImage = (ImageView) oldView.getTag();
		    }
	        // Show the image thumbnail in the ImageView
			viewImage.getLayoutParams().width = albumActivity.imageSize;
			viewImage.getLayoutParams().height = albumActivity.imageSize;
		    // The URL is first rewritten by buildResizedImageUrl with limitWidth set to imageSize
		    // and limitHeight 0.
		    albumActivity.imageLoader.loadImage(applicationContext, ContentHelper.buildResizedImageUrl(applicationContext, url, albumActivity.imageSize, 0), viewImage, albumActivity.defaultImage, albumActivity.imageSize, 0, null, 0);
		}
		return ret != null ? ret : inflater.inflate(R.layout.image, null);
		
    }
}
