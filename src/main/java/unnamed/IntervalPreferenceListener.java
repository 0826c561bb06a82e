/*
 * Applies a new check interval: it shows the matching label, stores the value under interval and,
 * in http mode, restarts CheckNewService.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.raldevex.maimaibao.client1557291.CheckNewService;
import cn.raldevex.maimaibao.client1557291.LocalSettingsActivity;
import cn.raldevex.maimaibao.client1557291.R;

public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public IntervalPreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference changedPreference, Object newValue) {
		int i = 0;
		// Looks up newValue among indices 0 to 2 of intervalValues. If it equals
		// intervalValues[1], the summary becomes intervalLabels[1], so the two arrays must line up
		// by index.
		while ((i < 3) && (!this.activity.intervalValues[i].equals(newValue)))
			i++;
		this.preference.setSummary(this.activity.intervalLabels[i]);

		SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.raldevex.maimaibao.client1557291_preferences", 0).edit();
		editor.putString("interval", (String) newValue);
		editor.commit();

		if (this.activity.getString(R.string.client_mode).equals("http")) {
			// The restart happens after commit, so the new value is already stored when the
			// service starts; in other modes no service is touched.
			this.activity.stopService(new Intent(this.activity, CheckNewService.class));
			this.activity.startService(new Intent(this.activity, CheckNewService.class));
		}
		return true;
	}
}
