/*
 * Measures and empties the app's internal and external cache folders by walking each tree
 * recursively. getTotalCacheSize sums both trees through sizeOf and formats the total.
 * clearAllCache deletes everything inside both folders through deleteContents, but keeps the two
 * folders themselves.
 */
package com.RallaLor.jywl.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache folders: their size and emptying them.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null, and sizeOf counts a null or missing folder as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // For example, 1000 bytes gives "1000B", 1536 gives "1.50KB", and 3145728 gives "3.00MB".
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024.0);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the folder can't be listed, and that folder then adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A folder's children are emptied first, so the folder is already empty when delete is
            // called on it.
            deleteContents(child);
            child.delete();
        }
    }
}
