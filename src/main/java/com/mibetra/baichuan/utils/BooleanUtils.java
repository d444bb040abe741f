/*
 * Holds a global enabled flag plus helpers for storage state, file existence and human-readable
 * sizes of directory trees.
 */
package com.mibetra.baichuan.utils;

import android.os.Environment;
import android.text.SpannableString;

import java.io.File;
import java.math.BigDecimal;

public class BooleanUtils {
    public static boolean enabled = false;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    /**
     * Sums getFileSize over each entry, so each should be a directory; an empty array formats as
     * 0.0KB.
     */
    public static String formatFilesSize(File[] files) {
        long size = 0;
        for (int i = 0; i < files.length; i++) {
            size += getFileSize(files[i]);
        }
        return formatSize(size);
    }

    public static boolean isSdCardMounted() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks every file without stopping early; an empty array gives true.
     */
    static public boolean allFilesExist(File[] files) {
        boolean res = true;
        for (int i = 0; i < files.length; i++) {
            if (!files[i].exists()) {
                res = false;
            }
        }
        return res;
    }

    public static long getFileSize(File f) {
        long size = 0;
        // listFiles returns null for a plain file or an unreadable path, which then counts as 0
        // bytes.
        File[] flist = f.listFiles();
        if (flist != null) {
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFileSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        }
        return size;
    }

    public static String formatSize(long size) {
        BigDecimal bSize = new BigDecimal(size);
        BigDecimal bBase = new BigDecimal(1048576);
        float mSize = bSize.divide(bBase, 2, BigDecimal.ROUND_UP)
                .floatValue();

        // Sizes above 1 MB use MB, rounded up to two places; exactly 1048576 bytes gives 1.0,
        // which is not above 1, so it prints 1024.0KB, while 3145728 bytes prints 3.0MB.
        if (mSize > 1) {
            return (mSize + "MB");
        }

        bBase = new BigDecimal(1024);
        mSize = bSize.divide(bBase, 2, BigDecimal.ROUND_UP).floatValue();
        return (mSize + "KB");
    }

    private static SpannableString cachedText = null;

}
