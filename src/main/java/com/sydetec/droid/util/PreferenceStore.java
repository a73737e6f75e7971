package com.sydetec.droid.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed settings kept in the app's shared preferences, one preferences file per group name (e.g.
 * "SelroTra", "GoogleBilling"). The get*2 forms are the names some callers use for the same reads.
 */
public class PreferenceStore {
    private static PreferenceStore instance;

    public static synchronized PreferenceStore getInstance() {
        if(instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }

    private SharedPreferences group(String group) {
        return AppContext.getContext().getSharedPreferences(group, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String group, String key, boolean defValue) {
        return group(group).getBoolean(key, defValue);
    }

    public int getInt(String group, String key, int defValue) {
        return group(group).getInt(key, defValue);
    }

    public long getLong(String group, String key, long defValue) {
        return group(group).getLong(key, defValue);
    }

    public String getString(String group, String key, String defValue) {
        return group(group).getString(key, defValue);
    }

    public boolean getBoolean2(String group, String key, boolean defValue) {
        return getBoolean(group, key, defValue);
    }

    public int getInt2(String group, String key, int defValue) {
        return getInt(group, key, defValue);
    }

    public long getLong2(String group, String key, long defValue) {
        return getLong(group, key, defValue);
    }

    public String getString2(String group, String key, String defValue) {
        return getString(group, key, defValue);
    }

    public void putBoolean(String group, String key, boolean value) {
        group(group).edit().putBoolean(key, value).commit();
    }

    public float getFloat2(String group, String key, float defValue) {
        return group(group).getFloat(key, defValue);
    }
    public void putFloat(String group, String key, float value) {
        group(group).edit().putFloat(key, value).commit();
    }
    public void putInt(String group, String key, int value) {
        group(group).edit().putInt(key, value).commit();
    }

    public void putLong(String group, String key, long value) {
        group(group).edit().putLong(key, value).commit();
    }

    public void putString(String group, String key, String value) {
        group(group).edit().putString(key, value).commit();
    }
}
