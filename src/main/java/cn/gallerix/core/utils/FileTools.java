package cn.gallerix.core.utils;

import java.io.File;

/**
 * File sizes.
 */
public class FileTools {
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * The size of a file, or of everything in a folder, in the unit sizeType names (1 B, 2 KB,
     * 3 MB, 4 GB), rounded to two decimals. A missing path gives 0.
     */
    public static double getFileOrFilesSize(String path, int sizeType) {
        if (path == null) {
            return 0;
        }
        long bytes = sizeOf(new File(path));
        double size;
        switch (sizeType) {
            case SIZETYPE_KB:
                size = bytes / 1024d;
                break;
            case SIZETYPE_MB:
                size = bytes / (1024d * 1024);
                break;
            case SIZETYPE_GB:
                size = bytes / (1024d * 1024 * 1024);
                break;
            default:
                size = bytes;
                break;
        }
        return Math.round(size * 100) / 100d;
    }

    static long sizeOf(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }
}
