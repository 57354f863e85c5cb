/*
 * Saves and reads simple values in the private "config" preferences file, and whole objects in a
 * named preferences file. Objects are written with Java serialization, Base64-encoded and stored
 * as a string. getObject decodes and deserializes that string, or returns null when the key holds
 * nothing. Every write commits synchronously.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 关于偏好设置缓存操作的简单保存和读取
 */
public final class PreferenceUtils {

    /**
     * commit writes synchronously.
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "config", Context.MODE_PRIVATE).edit();

        editor.putString(key, value);
        editor.commit();
    }

    public static void putObject(Context context, String preferenceName, String key,
                                 Object value) throws IOException {

        SharedPreferences  preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        // The value must be Serializable, or writeObject throws and nothing is stored.
        oos.writeObject(value);

        // Base64.DEFAULT inserts line breaks, which the decode in getObject accepts.
        String value64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        preferences.edit().putString(key, value64).commit();
        oos.close();
    }


    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "config", Context.MODE_PRIVATE).edit();

        editor.putBoolean(key, value);
        editor.commit();
    }


    public static String getString(Context context, String key, String defValue) {
        SharedPreferences preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return preferences.getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defValue);
    }


    public static Object getObject(Context context, String preferencesName, String key)
            throws IOException, ClassNotFoundException {

        SharedPreferences preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

        Object object = null;
        String productBase64 = preferences.getString(key, "");

        // A missing key reads as "", so it returns null without deserializing anything.
        if (productBase64.length() <= 0) {
            return null;
        }

        byte[] productBytes = Base64.decode(productBase64.toString().getBytes(), Base64.DEFAULT);

        ByteArrayInputStream bais = new ByteArrayInputStream(productBytes);
        ObjectInputStream ois = new ObjectInputStream(bais);
        // The stored class must still be loadable and compatible, or a ClassNotFoundException or
        // IOException reaches the caller.
        object = ois.readObject();
        ois.close();

        return object;
    }

}
