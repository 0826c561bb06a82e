/*
 * Builds the screen from the local_settings XML, then gives each of its five preferences a summary
 * drawn from its current value and a change listener that gets both this activity and the
 * preference. The interval values and labels are read from resources before the screen is built
 * and stay in public fields. Only the background switch is reset from storage here; the others
 * keep what the preference framework loaded.
 */
package cn.raldevex.maimaibao.client1557291;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import com.nd.analytics.NdAnalytics;

import unnamed.BackgroundNotifyPreferenceListener;
import unnamed.ContentHelper;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * Notification settings in the default preferences: background check on/off, vibrate, the hours
 * between which notifications may come, and the check interval. The listeners store each change
 * and restart the check service where needed.
 */
public class LocalSettingsActivity extends PreferenceActivity
{
	/** Check intervals in ms as strings, and their labels (same order). */
	public String[] intervalValues, intervalLabels;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.activityManager.addActivity(this);
		if (getString(R.string.analytics_type).equals("2"))
		{
			ContentHelper.onActivityCreate(this);
		}
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalLabels = getResources().getStringArray(R.array.interval_labels);
		addPreferencesFromResource(R.xml.local_settings);
		// This name is the package name plus "_preferences", the file Android uses for an app's
		// default preferences, so it is the same store the checkboxes write to.
		SharedPreferences prefs = getSharedPreferences("cn.raldevex.maimaibao.client1557291_preferences", MODE_PRIVATE);

		CheckBoxPreference notify = (CheckBoxPreference) findPreference("bgnotification");
		// With nothing stored, notification_default decides: "1" checks the box, any other value,
		// such as "0", leaves it unchecked and the summary then shows refuse.
		notify.setChecked(prefs.getBoolean("bgnotification", getString(R.string.notification_default).equals("1")));
		// Set after setChecked so the summary matches the state just restored.
		notify.setSummary(notify.isChecked() ? R.string.accept : R.string.refuse);
		notify.setOnPreferenceChangeListener(new BackgroundNotifyPreferenceListener(this, notify));

		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		// Vibrate is not reread from prefs; it keeps the checked state the framework loaded.
		vibrate.setSummary(vibrate.isChecked() ? R.string.accept : R.string.refuse);
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));

		ListPreference start = (ListPreference) findPreference("starttime");
		// The summary is the raw stored value followed by the timepoint string, not the list
		// entry's label.
		start.setSummary(start.getValue() + getString(R.string.timepoint));
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));

		ListPreference end = (ListPreference) findPreference("endtime");
		end.setSummary(end.getValue() + getString(R.string.timepoint));
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));

		ListPreference interval = (ListPreference) findPreference("interval");
		// Unlike the hour lists, the interval shows its label (getEntry), not the millisecond
		// value.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Same analytics choice as onResume in the other screens: "1" NdAnalytics, "2"
		// ContentHelper.
		if (getString(R.string.analytics_type).equals("1"))
		{
			NdAnalytics.onStartSession(this);
		}
		else if (getString(R.string.analytics_type).equals("2"))
		{
			ContentHelper.onActivityResume(this);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (getString(R.string.analytics_type).equals("1"))
		{
			NdAnalytics.onStopSession(this);
		}
		else if (getString(R.string.analytics_type).equals("2"))
		{
			ContentHelper.onActivityPause(this);
		}
	}
}
