/*
 * Handles the background-notification checkbox. It starts or stops the service named by the
 * client_mode string resource and saves the choice under bgnotification. "http" selects
 * CheckNewService and "socket" selects TuisongService. Any other mode touches no service but still
 * updates the summary and the stored flag.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.raldevex.maimaibao.client1557291.CheckNewService;
import cn.raldevex.maimaibao.client1557291.LocalSettingsActivity;
import cn.raldevex.maimaibao.client1557291.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotifyPreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public BackgroundNotifyPreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference changedPreference, Object newValue) {
		// Mode 0 is MODE_PRIVATE; the other settings listeners write to this same file.
		SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.raldevex.maimaibao.client1557291_preferences", 0).edit();

		// newValue is the state the checkbox is changing to, not its current state.
		if ((Boolean) newValue) {
			if (this.activity.getString(R.string.client_mode).equals("http"))
				this.activity.startService(new Intent(this.activity, CheckNewService.class));
			if (this.activity.getString(R.string.client_mode).equals("socket"))
				this.activity.startService(new Intent(this.activity, TuisongService.class));

			this.preference.setSummary(this.activity.getString(R.string.accept));
			editor.putBoolean("bgnotification", true);
			editor.commit();
		} else {
			if (this.activity.getString(R.string.client_mode).equals("http"))
				this.activity.stopService(new Intent(this.activity, CheckNewService.class));
			if (this.activity.getString(R.string.client_mode).equals("socket"))
				this.activity.stopService(new Intent(this.activity, TuisongService.class));

			this.preference.setSummary(this.activity.getString(R.string.refuse));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		// Returning true lets the preference accept and store the change as well.
		return true;
	}
}
