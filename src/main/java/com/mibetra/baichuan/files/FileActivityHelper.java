/*
 * Lists a directory's visible entries as FileInfo records, sorted by FileComparator with folders
 * first and then by name ignoring case.
 */
package com.mibetra.baichuan.files;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class FileActivityHelper {
    public static ArrayList<FileInfo> listFiles2(Context context,String filePath)
    {
        File file = new File(filePath);
        File[] files = file.listFiles();
        ArrayList<FileInfo> fileList;
        // listFiles returns null for a path that is not a readable directory, so the caller gets
        // an empty list instead of an error.
        if (files == null) {
            fileList = new ArrayList<FileInfo>();
            return fileList;
        } else {
            fileList = new ArrayList<FileInfo>();
            for (int i = 0; i < files.length; i++) {
                File file2 = files[i];
                // Hidden entries are skipped, so on Android names that start with a dot never
                // appear.
                if (file2.isHidden()) {
                    continue;
                } else {
                    FileInfo mFileInfo = new FileInfo();
                    mFileInfo.Name = file2.getName();
                    mFileInfo.IsDirectory = file2.isDirectory();
                    mFileInfo.Path = file2.getPath();
                    mFileInfo.Size = file2.length();
                    mFileInfo.lastModified = file2.lastModified();
                    fileList.add(mFileInfo);
                }
            }
            Collections.sort(fileList, new FileComparator());
            return fileList;
        }
    }
}
