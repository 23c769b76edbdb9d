package com.melmeno.assets;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values: the signed-in user's id, name, email and mobile, and the day's viral
 * news read count with its date.
 */
public class PreferenceHelper {
    private static final String PREFS = "melmeno_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when the key was never set, since Volley refuses a null request parameter.
     */
    public static String getStringPreference(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void setStringPreference(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getViralNewsCount(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void setViralNewsCount(Context context, String key, int count) {
        prefs(context).edit().putInt(key, count).apply();
    }

    public static String getViralNewsCountDate(Context context, String key) {
        return getStringPreference(context, key);
    }

    public static void setViralNewsCountDate(Context context, String key, String date) {
        setStringPreference(context, key, date);
    }
}
