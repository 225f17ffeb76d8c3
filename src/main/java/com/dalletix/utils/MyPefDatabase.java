/*
 * Static wrappers over one private SharedPreferences file named by PREFS_NAME, offering typed
 * reads with caller defaults and typed writes that each open the file, edit one key and commit.
 * Because every call fetches the file again, methods can be called in any order, and a value saved
 * by one overload is read back by the getter of the same type under the same key. Values here stay
 * apart from those written by Preferences, which uses the package name as its file name.
 */
package com.dalletix.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPefDatabase {

    public static final String PREFS_NAME = "CONNECT-APP";

    //get from db
    public static String getFromDB(Context context, String key) {
        // A missing key returns null.
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(key, null);
    }

    /**
     * Returns defalt when the key is absent; a key saved as another type makes getString throw
     * ClassCastException.
     */
    public static String getFromDB(Context context, String key, String defalt) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(key, defalt);
    }

    public static boolean getFromDB(Context context, String key, boolean defalt) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(key, defalt);
    }

    /**
     * Reads a value written by the int saveInDB overload; getFromDB(ctx, "count", 0) returns 0
     * before any save.
     */
    public static int getFromDB(Context context, String key, int defalt) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getInt(key, defalt);
    }

    //save in db
    public static void saveInDB(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        // commit writes synchronously before returning; its boolean result is not passed back to
        // the caller.
        editor.commit();
    }

    /**
     * The Float is unboxed for putFloat, so a null value throws NullPointerException.
     */
    public static void saveInDB(Context context, String key, Float value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public static void saveInDB(Context context, String key, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void saveInDB(Context context, String key, int value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * After removal, each getFromDB overload returns its default for this key.
     */
    public static void CleanFromDB(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        editor.commit();
    }


}
