/*
 * Streams one asset zip entry by entry through a single 4 KB buffer and rebuilds its folder tree
 * under outputDirectory. Directory entries are created. File entries are written, or skipped when
 * the file exists and isReWrite is false. The zip stream and each output stream are closed in
 * finally blocks, and an IOException goes to the caller.
 */
package com.mibetra.baichuan.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a zip from the assets into a folder.
 */
public class UnzipAssets {

    /**
     * Files already there are kept unless isReWrite is true.
     */
    public static void unzip(Context context, String assetName, String outputDirectory, boolean isReWrite)
            throws IOException {
        File outDir = new File(outputDirectory);
        outDir.mkdirs();
        ZipInputStream zip = new ZipInputStream(context.getAssets().open(assetName));
        try {
            byte[] buffer = new byte[4096];
            ZipEntry entry;
            // getNextEntry moves the stream to the next entry's data, so zip.read below reads only
            // that entry and returns -1 at its end.
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(outDir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else if (isReWrite || !file.exists()) {
                    // Parent folders are made here because a file entry may come before its
                    // directory entry, or have none.
                    file.getParentFile().mkdirs();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        int n;
                        while ((n = zip.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        out.close();
                    }
                }
            }
        } finally {
            // Closes the asset stream even when a write fails part-way.
            zip.close();
        }
    }
}
