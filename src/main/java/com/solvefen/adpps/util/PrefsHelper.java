package com.solvefen.adpps.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Lee y guarda valores en las preferencias por defecto segun su tipo. Sin valor guardado devuelve
 * null para String y 0 o false para los demas.
 */
public final class PrefsHelper {

    private PrefsHelper() {
    }

    public static Object get(Context context, String key, Class<?> type) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (type == Integer.class) {
            return prefs.getInt(key, 0);
        } else if (type == Long.class) {
            return prefs.getLong(key, 0L);
        } else if (type == Boolean.class) {
            return prefs.getBoolean(key, false);
        } else if (type == Float.class) {
            return prefs.getFloat(key, 0f);
        }
        return prefs.getString(key, null);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.commit();
    }
}
