/*
 * Stores a CheckTableEntity in the app's private file storage with Java object serialization and
 * reads it back by file name. Writing and reading are independent static calls that share only the
 * file name. Any failure is printed and swallowed rather than thrown. A failed write deletes the
 * file, and a failed read returns null.
 */
package cn.gallerix.business.dailysupervision.data;

import android.content.Context;

import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class DailySuperviseUtil {

    /**
     * Writes replace any earlier contents of fileName. On any exception the streams are closed and
     * the file is deleted, so a half-written file is not left for readAsSerializable to find.
     */
    public static void saveAsSerializable(Context context, CheckTableEntity checkTableEntity, String fileName) {
        // 保存对象
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            fos = context.openFileOutput(fileName, context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(checkTableEntity);
            // The explicit close flushes the object before success is assumed; the finally block
            // then closes again, which closeQuietly tolerates.
            oos.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            closeQuietly(oos);
            closeQuietly(fos);
            // Deletion happens after closing so the file is no longer held open when it is
            // removed.
            context.deleteFile(fileName);
        } finally {
            closeQuietly(oos);
            closeQuietly(fos);
        }
    }

    /**
     * Accepts null because either stream may never have been created when an earlier step threw.
     * Close errors are printed, not propagated.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the file does not exist, cannot be deserialized, or holds an object of
     * another class, since the cast failure is caught along with the rest.
     */
    public static CheckTableEntity readAsSerializable(Context context, String fileName) {
        CheckTableEntity checkTableEntity = null;
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = context.openFileInput(fileName);
            ois = new ObjectInputStream(fis);
            checkTableEntity = (CheckTableEntity) ois.readObject();
            ois.close();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(ois);
            closeQuietly(fis);
        }
        if (checkTableEntity != null) {
            return checkTableEntity;
        } else {
            return null;
        }
    }
}
