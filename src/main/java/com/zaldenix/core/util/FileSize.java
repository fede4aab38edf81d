/*
 * Measures the bytes under a file or folder by walking it recursively and formats the total with a
 * binary unit; the one lazily made shared instance holds no state.
 */
package com.zaldenix.core.util;

import java.io.File;
import java.text.DecimalFormat;

/** Size of a folder on disk, as a short text (e.g. "1.5MB"). */
public class FileSize {
    private static FileSize instance;

    public static synchronized FileSize getInstance() {
        if (instance == null) {
            instance = new FileSize();
        }
        return instance;
    }

    public String getFormatFolderSize(File folder) {
        return format(getFolderSize(folder));
    }

    /**
     * A null or missing file gives 0, and a plain file gives its length. A folder gives the sum of
     * its children, and an unreadable folder, whose listFiles returns null, adds nothing.
     */
    public long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private String format(long bytes) {
        // Units step by 1024 with at most two decimals, so 1536 bytes is 1.5KB and 1572864 bytes
        // is 1.5MB.
        DecimalFormat df = new DecimalFormat("#.##");
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            return df.format(bytes / 1024.0) + "KB";
        } else if (bytes < 1024L * 1024 * 1024) {
            return df.format(bytes / (1024.0 * 1024)) + "MB";
        }
        return df.format(bytes / (1024.0 * 1024 * 1024)) + "GB";
    }
}
