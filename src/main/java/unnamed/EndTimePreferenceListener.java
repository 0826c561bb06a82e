/*
 * Saves the chosen end time under endtime and shows it in the preference summary.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.raldevex.maimaibao.client1557291.LocalSettingsActivity;
import cn.raldevex.maimaibao.client1557291.R;

public final class EndTimePreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public EndTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference changedPreference, Object newValue) {
		// The summary is the raw value followed by the timepoint string, so "22" shows as "22"
		// plus that text.
		this.preference.setSummary((String) newValue + this.activity.getString(R.string.timepoint));

		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.raldevex.maimaibao.client1557291_preferences", 0).edit();
		editor.putString("endtime", (String) newValue);
		editor.commit();
		// Returning true lets the preference take the new value too.
		return true;
	}
}
