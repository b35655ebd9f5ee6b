/*
 * Persists app data in two ways: key-value entries in the SharedPreferences file named by
 * AppConstant.SP_NAME through SPUtils, and a CacheDataEntity written to app-private storage with
 * Java serialization. saveObject and getObject layer Gson on the string entries, storing an object
 * as JSON under its key and parsing it back into a given class. Errors in the object and file
 * methods are caught, so callers get a blank entry, null or no effect instead of an exception.
 */
package cn.gallerix.core.utils;

import android.content.Context;

import cn.gallerix.core.base.AppConstant;
import cn.gallerix.core.bean.CacheDataEntity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SaveUtils {

    public static void save(String key, Boolean value) {
        SPUtils.getInstance(AppConstant.SP_NAME).put(key, value);
    }

    public static Boolean getBoolean(String key, Boolean defaultValue) {
        return SPUtils.getInstance(AppConstant.SP_NAME).getBoolean(key, defaultValue);
    }

    public static void save(String key, String value) {
        SPUtils.getInstance(AppConstant.SP_NAME).put(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return SPUtils.getInstance(AppConstant.SP_NAME).getInt(key, defaultValue);
    }

    public static void save(String key, int value) {
        SPUtils.getInstance(AppConstant.SP_NAME).put(key, value);
    }

    /**
     * Without a default argument, SPUtils returns an empty string for a missing key.
     */
    public static String getString(String key) {
        return SPUtils.getInstance(AppConstant.SP_NAME).getString(key);
    }

    public static String getString(String key, String defaultValue) {
        return SPUtils.getInstance(AppConstant.SP_NAME).getString(key, defaultValue);
    }

    public static void remove(String key) {
        SPUtils.getInstance(AppConstant.SP_NAME).remove(key);
    }

    /**
     * 保存对象
     */
    public static void saveObject(String key, Object obj) {
        // If JSON conversion throws, the key is overwritten with an empty string, so a later
        // getObject no longer sees the old value.
        try {
            // 保存对象
            save(key, GsonUtils.toJson(obj));
        } catch (Exception e) {
            // 保存的时候发生错误，重置保存的对象为空
            save(key, "");
        }
    }

    /**
     * 获取保存的Object对象
     */
    public static <T> T getObject(String key, Class<T> cl) {
        try {
            // A missing key passes an empty string to Gson; any parse exception is logged and the
            // method falls through to return null.
            return GsonUtils.fromJson(getString(key), cl);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        return null;
    }

    /**
     * 序列化本地数据
     */
    public static void saveAsSerializable(Context context, CacheDataEntity cacheDataEntity, String fileName) {
        // MODE_PRIVATE replaces any existing file of that name in the app's own files directory.
        try (FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            //用对象流封装文件流
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            //写入数据
            oos.writeObject(cacheDataEntity);
            //关闭流
            oos.close();
            // Closing the object stream first flushes its buffered data to the file;
            // try-with-resources then closes fos again.
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 反序列化本地数据
     */
    public static CacheDataEntity readAsSerializable(Context context, String fileName) {
        CacheDataEntity newObject = null;
        // A missing file, unreadable data or a wrong type in the cast all land in the catch,
        // leaving newObject null.
        try (FileInputStream fis = context.openFileInput(fileName)) {
            ObjectInputStream ois = new ObjectInputStream(fis);
            newObject = (CacheDataEntity) ois.readObject();
            //关闭流
            ois.close();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (newObject != null) {
            return newObject;
        }
        return null;
    }
}
