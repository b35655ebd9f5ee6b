package cn.gallerix.core.utils;

import android.content.Context;

import java.io.File;

/**
 * Clears the pictures compressed for upload once they are sent.
 */
public class FileUtils {

    /** The folder the image compressor writes into, under the app's cache folders. */
    private static final String COMPRESS_DIR = "luban_disk_cache";

    /**
     * Deletes every file in the compressed-picture folder of the internal and external cache.
     */
    public static void deleteAllCacheImage(Context context) {
        if (context == null) {
            return;
        }
        deleteFiles(new File(context.getCacheDir(), COMPRESS_DIR));
        File external = context.getExternalCacheDir();
        if (external != null) {
            deleteFiles(new File(external, COMPRESS_DIR));
        }
    }

    private static void deleteFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteFiles(f);
            }
            f.delete();
        }
    }
}
