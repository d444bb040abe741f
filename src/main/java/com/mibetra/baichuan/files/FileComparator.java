/*
 * Orders FileInfo entries with folders before files, then by name compared in upper case.
 */
package com.mibetra.baichuan.files;

import java.util.Comparator;

public class FileComparator implements Comparator {
    public int compare(Object first, Object second)
    {
        return compareFileInfos((FileInfo) first, (FileInfo) second);
    }

    public int compareFileInfos(FileInfo first, FileInfo second)
    {
        // Sorting uses only the sign, so ±1000 simply puts folders ahead of files.
        if ((first.IsDirectory) && (!second.IsDirectory))
            return -1000;

        if ((!first.IsDirectory) && (second.IsDirectory))
            return 1000;
        return first.Name.toUpperCase().compareTo(second.Name.toUpperCase());
    }
}
