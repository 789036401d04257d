/*
 * Static helpers that read and write values in the app's private SharedPreferences file named
 * FILE_NAME, which every accessor here uses except getSP_APPLevel. setParam stores primitive
 * wrappers natively, and getParam reads them back, using its default value to pick the getter.
 * Lists become one comma-joined string. setObject Java-serializes and Base64-encodes an object,
 * and getObject restores it; Parcelables go through Gson JSON. setParam and clearInfo reuse the
 * shared static sp and editor fields and write with commit, while the other writers use apply.
 * clearInfo wipes the whole file and then hands off to UserManager.logout.
 */
package com.galbevio.kbdao.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * SharePreference工具类
 */
public class SPUtils {

    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME = "galbevio";
    public static final String USER_LEVEL_FILE_NAME = "user_level";
    public static final String APP_LEVEL_FILE_NAME = "app_level";
    /**
     * Shared by setParam and clearInfo, which each reassign them before use, so they hold only the
     * last file and editor those calls opened.
     */
    private static android.content.SharedPreferences sp;
    private static android.content.SharedPreferences.Editor editor;

    /**
     * 保存数据的方法，拿到数据保存数据的基本类型，然后根据类型调用不同的保存方法
     *
     * @param context
     * @param key
     * @param object
     */
    public static void setParam(Context context, String key, Object object) {

        // The stored type comes from the runtime class's simple name, so a null object throws
        // NullPointerException here. Any class other than the five wrappers below, such as Double,
        // matches no branch, so nothing is written, though commit still runs.
        String type = object.getClass().getSimpleName();
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();

        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }

        // commit writes synchronously and blocks until the file is saved, unlike the apply used by
        // most other writers here.
        editor.commit();
    }

    /**
     * 得到保存数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     *
     * @param context
     * @param key
     * @param defaultObject
     * @return
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        // Without a default there is no way to tell which typed getter to use, so null is returned
        // at once even if the key holds a value.
        if (defaultObject == null) {
            return null;
        }
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        // The default must match the type the key was written with: passing 0 for a key stored as
        // a String makes SharedPreferences throw ClassCastException rather than return the
        // default. A default of another class, such as a Double, falls through to null.
        if ("String".equals(type)) {
            return sp.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    /**
     * 保存List<String>
     *
     * @param context
     * @param key
     * @param stringList
     */
    public static void setListString(Context context, String key, List<String> stringList) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Each element is followed by a comma, so [a, b] is stored as "a,b," and an empty list as
        // the empty string.
        String value = "";
        for (String string : stringList) {
            value += string + ",";
        }
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * 获取List<String>
     *
     * @param context
     * @param key
     * @return
     */
    public static List<String> getListString(Context context, String key) {
        List<String> stringList = new ArrayList<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String value = sharedPreferences.getString(key, null);
        // A missing key and a stored empty list both come back as a new, empty, mutable list,
        // never null.
        if (value == null || value.isEmpty())
            return stringList;

        // String.split drops trailing empty strings, so the final comma written by setListString
        // adds no element: "a,b," gives [a, b]. An element that itself contained a comma comes
        // back split in two.
        String[] strArray = value.split(",");
        for (String str : strArray)
            stringList.add(str);

        return stringList;
    }

    /**
     * 保存实体需要Serializable接口
     *
     * @param context
     * @param key
     * @param object
     */
    public static void setObject(Context context, String key, Object object) {
        android.content.SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new java.io.ObjectOutputStream(bos);
            // writeObject needs the whole object graph to be Serializable; otherwise it throws
            // NotSerializableException, an IOException, which is caught below, so nothing is
            // stored for the key.
            oos.writeObject(object);
            // The serialized bytes are Base64-encoded because SharedPreferences can only hold them
            // as a String; getObject reverses this with Base64.decode.
            String objBase64 = new String(Base64.encode(bos.toByteArray()));
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, objBase64);
            editor.apply();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // The value was already handed to the editor, so closing the streams here only
                // releases their buffers.
                bos.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the same FILE_NAME preferences the other methods here use, so keys written through
     * it are removed by clearInfo and logout.
     */
    public static SharedPreferences getSP_UserLevel(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * APP_LEVEL_FILE_NAME is a separate file, so its keys survive clearInfo and
     * UserManager.logout, which clear only FILE_NAME.
     */
    public static android.content.SharedPreferences getSP_APPLevel(Context context) {
        return context.getSharedPreferences(APP_LEVEL_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveParcelable(Context context, String key, android.os.Parcelable parcelable) {
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        // Gson serializes the Parcelable's fields reflectively into JSON; the Parcelable interface
        // methods are not used.
        editor.putString(key, gson.toJson(parcelable));
        editor.apply();
    }

    public static android.os.Parcelable getParcelable(Context context, String key) {
        android.content.SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String liveJson = sharedPreferences.getString(key, null);
        if (!android.text.TextUtils.isEmpty(liveJson)) {
            Gson gson = new Gson();
            // Whatever Parcelable was saved, the JSON is always read back as
            // LinearLayoutManager.SavedState, so only that type round-trips through this pair.
            return gson.fromJson(liveJson, LinearLayoutManager.SavedState.class);
        }
        return null;
    }

    /**
     * 得到保存的实体
     *
     * @param context
     * @param key
     * @return
     */
    public static <T> T getObject(Context context, String key) {
        android.content.SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // A missing key returns null without decoding; a present key is expected to hold a string
        // written by setObject.
        if (sharedPreferences.contains(key)) {
            String objBase64 = sharedPreferences.getString(key, null);
            byte[] base64Bytes = Base64.decode(objBase64);
            java.io.ByteArrayInputStream bais = new java.io.ByteArrayInputStream(base64Bytes);
            ObjectInputStream ois = null;
            try {
                ois = new java.io.ObjectInputStream(bais);
                // The cast to T is unchecked and erased, so a type mismatch surfaces as
                // ClassCastException where the caller assigns the result, not here.
                return (T) ois.readObject();
            } catch (java.io.StreamCorruptedException e) {
                e.printStackTrace();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                // Corrupt bytes, read errors or a class not on the classpath are printed and fall
                // through to the null return.
                e.printStackTrace();
            } finally {
                try {
                    bais.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 清空某个key
     *
     * @param context
     * @param key
     */
    public static void clearKey(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Only keys that are present are removed, so a missing key opens no editor and writes
        // nothing.
        if (sharedPreferences.contains(key)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(key);
            editor.apply();
        }
    }

    /**
     * 清空用户信息
     */
    public static void clearInfo(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();
        // clear removes every key in FILE_NAME, not just user data, and commit finishes this
        // before logout runs. logout then clears the same file again and resets UserManager's
        // in-memory state.
        editor.clear();
        editor.commit();
        //退出登录
        UserManager.sharedInstance().logout(context);
    }

}
