/*
 * Returns from the image viewer list to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.raldevex.maimaibao.client1557291.main;

final class MainLaunchListener implements View.OnClickListener {
	private ImageListAdapter adapter;

	MainLaunchListener(ImageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.context, main.class);
		// 67108864 is FLAG_ACTIVITY_CLEAR_TOP and 536870912 is FLAG_ACTIVITY_SINGLE_TOP, so an
		// existing main screen is reused and the activities above it are closed.
		intent.setFlags(67108864);
		intent.addFlags(536870912);
		this.adapter.context.startActivity(intent);
	}
}
