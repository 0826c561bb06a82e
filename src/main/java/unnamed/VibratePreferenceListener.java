/*
 * Saves the vibrate checkbox state under vibrate and sets the summary to the accept or refuse
 * text.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.raldevex.maimaibao.client1557291.LocalSettingsActivity;
import cn.raldevex.maimaibao.client1557291.R;

public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public VibratePreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference changedPreference, Object newValue) {
		// newValue is the checkbox's new state as a Boolean.
		this.preference.setSummary(((Boolean) newValue).booleanValue() ? this.activity.getString(R.string.accept) : this.activity.getString(R.string.refuse));

		// Mode 0 is MODE_PRIVATE, the same preferences file the other settings listeners use.
		SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.raldevex.maimaibao.client1557291_preferences", 0).edit();
		editor.putBoolean("vibrate", ((Boolean) newValue).booleanValue());
		editor.commit();
		// Returning true lets the checkbox take the new state.
		return true;
	}
}
