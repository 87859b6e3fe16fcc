// Stand-in for the settings library: named values in the app's shared preferences.
package lib.core.util;

import android.content.SharedPreferences;

import com.talvinia.comicsd.App;

public final class Prefs {
    public static SharedPreferences preferences = App.getPreferences("settings");

    public static boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public static void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public static void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static String getString(String key) {
        return preferences.getString(key, null);
    }

    public static void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
