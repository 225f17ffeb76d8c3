/*
 * Static helpers that store strings, booleans and Gson-encoded objects in the SharedPreferences
 * file named after the app package, one key per call. Each method fetches the file again and
 * reassigns the shared static preferences or editor field before use, so those fields only ever
 * hold the last handle opened. Object and list helpers turn values into JSON text on write and
 * parse it on read, so a key should be read by the helper for the type it was written with. Writes
 * use commit, which blocks until stored, or apply, which updates memory at once and disk later.
 */
package com.dalletix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalletix.model.cartresponse.CartResult;
import com.dalletix.model.login.LoginResultData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;

public class Preferences {
    /**
     * Overwritten by every getter; it is not a cached handle, since each call fetches the file
     * again.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public static void saveBoolean(Context context, String key, boolean value) {
        editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return preferences.getBoolean(key, false);
    }

    /**
     * Plain string write with commit; because all methods share one file, getUserType, getValue,
     * getToken or getuserName read it back under the same key.
     */
    public static void saveUserType(Context context, String key, String value) {
        editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString(key, value).commit();
    }

    /**
     * Returns an empty string, not null, when the key is absent.
     */
    public static String getUserType(Context context, String key) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    /**
     * Returns 0 when the key is absent.
     */
    public static int getInt(Context context, String key) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return preferences.getInt(key, 0);
    }

    /**
     * Gson writes the object's fields as a JSON string under key; readObject parses it back.
     */
    public static void writeObject(Context context, String key, LoginResultData loginResult) throws IOException {
        Gson gson = new Gson();
        String json = gson.toJson(loginResult);
        editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString(key, json).commit();
    }

    public static void saveString(Context context, String key, String value) {
        editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString(key, value).commit();
    }

    /**
     * An absent key yields "", and Gson returns null for empty input, so callers get null rather
     * than an exception.
     */
    public static LoginResultData readObject(Context context, String key) throws IOException,
            ClassNotFoundException {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String jsonText = preferences.getString(key, "");
        return gson.fromJson(jsonText, LoginResultData.class);
    }

    /**
     * Same JSON encoding as saveVenueTypeArrayList, written with apply, so the disk write may
     * finish after this returns.
     */
    public static void writeVenueTypeObject(Context context, String key, ArrayList<String> venuetype) throws IOException {
        Gson gson = new Gson();
        String json = gson.toJson(venuetype);
        editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString(key, json).apply();
    }

    public static void saveVenueTypeArrayList(Context context, ArrayList<String> list, String key) {
        editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();

        Gson gson = new Gson();
        String json = gson.toJson(list);

        editor.putString(key, json);
        // Without apply or commit, the editor's change is discarded and nothing is stored.
        editor.apply();     // This line is IMPORTANT !!!
    }

    /**
     * The TypeToken keeps the generic type, so elements come back as Strings; an absent key gives
     * a null string and Gson returns null for it. Stored text ["a","b"] yields a list of two
     * entries.
     */
    public static ArrayList<String> getVenueTypeArrayList(Context context, String key) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        Gson gson = new Gson();
        String json = preferences.getString(key, null);
        return gson.fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void saveCityArrayList(Context context, ArrayList<String> list, String key) {
        editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();

        Gson gson = new Gson();
        String json = gson.toJson(list);

        editor.putString(key, json);
        editor.apply();     // This line is IMPORTANT !!!
    }

    /**
     * Reads lists written by saveCityArrayList and returns null for an absent key, as
     * getVenueTypeArrayList does.
     */
    public static ArrayList<String> getCityArrayList(Context context, String key) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        Gson gson = new Gson();
        String json = preferences.getString(key, null);
        return gson.fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
    }

    /**
     * The Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
     */
    public static void savepermisionDialogValue(Context context, String key, Boolean permissionDialogValue) {
        editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();

        editor.putBoolean(key, permissionDialogValue).apply();
    }

    /**
     * Boxes the stored boolean; false when the key is absent, never null.
     */
    public static Boolean getpermisionDialogValue(Context context, String key) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        return preferences.getBoolean(key, false);
    }


    public static void saveToken(Context context, String key, String value) {
        editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString(key, value).apply();
    }

    /**
     * Same empty-string default as getValue; after saveToken(ctx, "t", "x"), getValue(ctx, "t")
     * also returns "x".
     */
    public static String getToken(Context context, String key) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    public static void saveuserName(Context context, String key, String value) {
        editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString(key, value).apply();
    }

    public static String getuserName(Context context, String key) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    public static void setValue(Context context, String prefname, String value) {
        editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString(prefname, value).apply();
    }

    public static String getValue(Context context, String prefName) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return preferences.getString(prefName, "");
    }


    /*Saving Cart Data*/

    public static void saveDetails(Context context, String key, CartResult results) throws IOException {
        // The cart result is stored as JSON with commit, so it is on disk when this returns;
        // getDetails reads it back.
        Gson gson = new Gson();
        String json = gson.toJson(results);
        editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString(key, json).commit();

    }

    /**
     * As with readObject, an absent key gives null, because Gson parses the empty default as no
     * value.
     */
    public static CartResult getDetails(Context context, String key) throws IOException,
            ClassNotFoundException {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String jsonText = preferences.getString(key, "");
        return gson.fromJson(jsonText, CartResult.class);

    }
}
