/*
 * Layout that wires up the album screen as it is constructed. It inflates the album layout and
 * stores the piclist extra and the found views into AlbumActivity through its static setters. It
 * then attaches an AlbumAdapter and an AlbumSelectionListener to the gallery.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.AlbumActivity;
import cn.raldevex.maimaibao.client1557291.R;

import java.util.ArrayList;

public final class AlbumView extends RelativeLayout {

    final AlbumActivity albumActivity;

	@SuppressWarnings("unchecked")
    public AlbumView(AlbumActivity albumActivity, Context applicationContext) {
        super(applicationContext);
        this.albumActivity = albumActivity;
        
        inflate(applicationContext, R.layout.album, this);

        Intent intent = albumActivity.getIntent();
    	// The piclist extra has to be present, because its length is read right below for the
    	// title and the adapter.
    	AlbumActivity.setItems(albumActivity,  intent.getStringArrayExtra("piclist"));
    	AlbumActivity.setGallery(albumActivity, (Gallery)findViewById(R.id.gallery));
    	AlbumActivity.setTitleView(albumActivity, (TextView)findViewById(R.id.text));
    	// The title starts at 1/N for the first item, and the selection listener updates it
    	// afterwards.
    	AlbumActivity.getTitleView(albumActivity).setText("1/" + AlbumActivity.getItems(albumActivity).length);
    	AlbumActivity.setAdapter(albumActivity, new AlbumAdapter(albumActivity, albumActivity, AlbumActivity.getItems(albumActivity)));
    	AlbumActivity.getGallery(albumActivity).setAdapter(AlbumActivity.getAdapter(albumActivity));
    	
    	AlbumActivity.getGallery(albumActivity).setOnItemSelectedListener(new AlbumSelectionListener(this, albumActivity));
    	
    	albumActivity.setTitleText((String) null, (ArrayList) null);
    	
    }

}
