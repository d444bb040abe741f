package com.mibetra.baichuan.utils;

/**
 * File-name helpers.
 */
public class ToolUtils {

    /** Extension after the last dot, without it; "" when there is none. */
    public static String getFileExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }

    /** Whether the path's extension is suffix, ignoring case. */
    public static boolean hasSuffix(String path, String suffix) {
        return path != null && getFileExtension(path).equalsIgnoreCase(suffix);
    }
}
