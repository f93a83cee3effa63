/*
 * Persists the app's Settings object as a Gson JSON string under the settings key in the
 * sh_settings preferences file. The static loadSettings reads it back, or returns a new default
 * Settings when nothing is stored. The instance method saveSettings writes whatever
 * App.getInstance().getSettings() currently returns, not an object passed in.
 */
package ru.bs.bsgo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import ru.bs.bsgo.App;
import ru.bs.bsgo.Settings;

public class SettingsStore {
	
	private Context context;
	
	public SettingsStore(Context context) {
		this.context = context;
	}

	public static Settings loadSettings(Context context) {

		SharedPreferences shPref = context.getSharedPreferences("sh_settings", Context.MODE_PRIVATE);
		if ( shPref.contains( "settings" ) ) {
			Gson gson = new Gson();
			return gson.fromJson(shPref.getString("settings", ""), Settings.class);
		} else {
			return new Settings();
		}
	}
	
	public void saveSettings() {
		SharedPreferences shPref = context.getSharedPreferences("sh_settings", Context.MODE_PRIVATE);
		Gson gson = new Gson();
		shPref.edit().putString( "settings",  gson.toJson( App.getInstance().getSettings() ) ).apply();
	}
}
