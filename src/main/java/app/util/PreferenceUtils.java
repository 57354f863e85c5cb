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
     * Mode 0 is MODE_PRIVATE; commit writes synchronously.
     */
    public static void putString2(Context context, String key, String value) {
        SharedPreferences.Editor localEditor = context.getSharedPreferences(
                "config", 0).edit();

        localEditor.putString(key, value);
        localEditor.commit();
    }

    /**
     * value must be Serializable, or writeObject throws. It is stored as Base64 text under key.
     */
    public static void putObject(Context context, String preferenceName, String key,
                                 Object value) throws IOException {

        SharedPreferences  preferences = context.getSharedPreferences(preferenceName, 0);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(value);

        String value64 = new String(Base64.encode(baos.toByteArray(), 0));
        preferences.edit().putString(key, value64).commit();
        oos.close();
    }


    public static void putBoolean(Context context, String key, boolean isTrue) {
        SharedPreferences.Editor localEditor = context.getSharedPreferences(
                "config", 0).edit();

        localEditor.putBoolean(key, isTrue);
        localEditor.commit();
    }


    public static String getString2(Context context, String paramString1, String paramString2) {
        SharedPreferences localSP = context.getSharedPreferences("config", 0);
        return localSP.getString(paramString1, paramString2);
    }

    public static boolean getBoolean2(Context context, String key, boolean isTrue) {
        SharedPreferences localSP = context.getSharedPreferences("config", 0);
        return localSP.getBoolean(key, isTrue);
    }


    /**
     * Reads what putObject stored under the same preferencesName. A missing or empty value gives
     * null, and a class that no longer matches the stored data makes readObject throw.
     */
    public static Object getObject(Context context, String preferencesName, String key)
            throws IOException, ClassNotFoundException {

        SharedPreferences preferences = context.getSharedPreferences(preferencesName, 0);

        Object object = null;
        String productBase64 = preferences.getString(key, "");

        if (productBase64.length() <= 0) {
            return null;
        }

        byte[] productBytes = Base64.decode(productBase64.toString().getBytes(), 0);

        ByteArrayInputStream bais = new ByteArrayInputStream(productBytes);
        ObjectInputStream ois = new ObjectInputStream(bais);
        object = ois.readObject();
        ois.close();

        return object;
    }

}
