/*
 * Offers static typed get and put pairs over any named private SharedPreferences file, reached
 * through App.getInstance(). Each put commits synchronously on the calling thread and drops
 * commit's boolean result. Each get returns the given default when the key is absent. Reading a
 * key with a different getter type than the one it was stored with throws ClassCastException.
 */
package com.mibetra.baichuan.utils;

import android.content.Context;

import com.mibetra.baichuan.App;

public class SharedPreferencesUtil {

    public static void putBoolean2(String sharedPreferencesName, String key, boolean value) {
        // commit() writes to disk before returning, so calling it on the main thread blocks until
        // the write is done.
        App.getInstance().getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE).edit().putBoolean(key, value)
                .commit();
    }
    
    public static boolean getBoolean2(String sharedPreferencesName, String key, boolean defValue) {
        return App.getInstance().getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
                .getBoolean(key, defValue);
    }
    
    public static void putInt2(String sharedPreferencesName, String key, int value) {
        App.getInstance().getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE).edit().putInt(key, value)
                .commit();
    }
    
    public static int getInt2(String sharedPreferencesName, String key, int defValue) {
        return App.getInstance().getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE).getInt(key, defValue);
    }
    
    public static void putLong2(String sharedPreferencesName, String key, long value) {
        App.getInstance().getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE).edit().putLong(key, value)
                .commit();
    }
    
    public static long getLong2(String sharedPreferencesName, String key, long defValue) {
        return App.getInstance().getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
                .getLong(key, defValue);
    }
    
    public static void putString2(String sharedPreferencesName, String key, String value) {
        App.getInstance().getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE).edit().putString(key, value)
                .commit();
    }
    
    public static String getString2(String sharedPreferencesName, String key, String defValue) {
        return App.getInstance().getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
                .getString(key, defValue);
    } 
}
