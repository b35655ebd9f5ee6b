package cn.gallerix.business.dailysupervision.builder;

import android.content.Context;

import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps one CheckTableEntity per file name in app-private storage using Java serialization.
 */
public class CheckCacheUtils {

    /**
     * writeCache
     *
     * @param context context
     * @param o       data
     * @param name    name
     */
    public static void write(Context context, CheckTableEntity o, String name) {
        // Any failure is only printed; the caller is not told whether the write happened.
        // MODE_PRIVATE replaces an existing file of the same name rather than appending.
        try (FileOutputStream fos = context.openFileOutput(name, Context.MODE_PRIVATE);
             ObjectOutputStream oos = new ObjectOutputStream(fos)) {
            oos.writeObject(o);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * readCache
     *
     * @param context context
     * @param name    name
     * @return data
     */
    public static CheckTableEntity read(Context context, String name) {
        // Stays null when the file is missing or cannot be read back as a CheckTableEntity.
        CheckTableEntity student = null;
        try (FileInputStream fis = context.openFileInput(name);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            student = (CheckTableEntity) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both branches return student, so null always means no readable cache.
        if (student != null) {
            return student;
        } else {
            return null;
        }
    }


}
