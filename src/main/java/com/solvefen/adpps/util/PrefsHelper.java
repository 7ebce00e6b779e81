package com.solvefen.adpps.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Lee y guarda valores Integer o String en las preferencias por defecto. Sin valor guardado
 * devuelve 0 para Integer y null para String.
 */
public final class PrefsHelper {

    private PrefsHelper() {
    }

    public static Object get(Context context, String key, Class<?> type) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (type == Integer.class) {
            return prefs.getInt(key, 0);
        }
        return prefs.getString(key, null);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.commit();
    }
}
