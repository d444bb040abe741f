package com.mibetra.baichuan.files;

import android.os.Bundle;
import android.os.Environment;

/**
 * Entry of the file picker: the file browser, opened at the external storage root unless a start
 * folder is given, with the limits the picking screens check.
 */
public class FileMainActivity extends FileBrowserActivity {
    /** Extra telling what a returned list holds: 1 images, FILEINFOTYPE_KEY files from the browser. */
    public static final String FILEINFOTYPE = "fileinfo_type";
    public static final int FILEINFOTYPE_KEY = 2;
    /** At most fileCount files are picked, each under fileSize bytes. */
    public static int fileCount = 10;
    public static long fileSize = 20L * 1024 * 1024;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getIntent().getStringExtra(FILEPAHT) == null) {
            getIntent().putExtra(FILEPAHT, Environment.getExternalStorageDirectory().getPath());
        }
        super.onCreate(savedInstanceState);
    }
}
