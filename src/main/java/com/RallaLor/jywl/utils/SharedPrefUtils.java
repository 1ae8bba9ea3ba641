/*
 * Every method opens the same private preferences file through prefs(), so all keys share one
 * namespace, and every write uses apply(). put() picks the storage by runtime type. Objects go
 * through putObject, which turns the value's Java serialisation bytes into Base64 text and stores
 * it as an ordinary string under the key. getObject reverses this, so a stored object must be
 * Serializable and still readable as its class.
 */
package com.RallaLor.jywl.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's settings in one preferences file; objects are stored Java-serialised as Base64 text.
 */
public class SharedPrefUtils {
    private static final String FILE_NAME = "RallaLor_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key gives null, and getObject takes that as "nothing stored".
        return prefs(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Strings and booleans are stored as such, anything else as an object.
     */
    public static void put(Context context, String key, Object value) {
        // A null value is neither Boolean nor String, so put(ctx, "k", null) reaches putObject,
        // which removes "k".
        if (value instanceof Boolean) {
            putBoolean(context, key, (Boolean) value);
        } else if (value instanceof String) {
            putString(context, key, (String) value);
        } else {
            putObject(context, key, value);
        }
    }

    public static void putObject(Context context, String key, Object value) {
        // Null removes the key instead of storing anything, so a later getObject returns null.
        if (value == null) {
            prefs(context).edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            putString(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            // If the value can't be serialised, the error is only logged and nothing is written.
            e.printStackTrace();
        }
    }

    /**
     * Null when nothing is stored under the key or it can't be read back.
     */
    public static Object getObject(Context context, String key) {
        String text = getString(context, key);
        if (text == null) {
            return null;
        }
        try {
            // A key that holds a plain string written by putString fails here while decoding or
            // deserialising, and the catch returns null.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
