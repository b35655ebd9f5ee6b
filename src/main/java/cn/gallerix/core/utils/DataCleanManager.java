/*
 * Measures and clears the app's cache. The internal cache folder and, when getExternalCacheDir
 * returns one, the external cache folder are sized through FileTools.sizeOf. The byte total is
 * formatted in 1024 steps to two decimals. Clearing empties both folders recursively but keeps the
 * folders themselves.
 */
package cn.gallerix.core.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The app's cache: its size for display and clearing it.
 */
public class DataCleanManager {

    /**
     * Size of the internal and external cache folders, e.g. "0K", "512.5KB", "1.25MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = FileTools.sizeOf(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            size += FileTools.sizeOf(external);
        }
        return getFormatSize(size);
    }

    /**
     * Deletes everything in the internal and external cache folders (the folders stay).
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            deleteContents(external);
        }
    }

    private static void deleteContents(File dir) {
        // listFiles gives null for a non-folder or on a read error; there is nothing to delete
        // then.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A folder's contents are removed first because File.delete fails on a non-empty
                // folder.
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * For example, 1,310,720 bytes gives kb 1280, then mb 1.25, which is "1.25MB"; anything under
     * 1024 bytes is "0K".
     */
    static String getFormatSize(double bytes) {
        double kb = bytes / 1024;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return round(kb) + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return round(mb) + "MB";
        }
        double tb = gb / 1024;
        if (tb < 1) {
            return round(gb) + "GB";
        }
        return round(tb) + "TB";
    }

    private static String round(double value) {
        // stripTrailingZeros turns 1.50 into 1.5, and toPlainString writes 1000.00 as "1000"
        // rather than "1E+3".
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
