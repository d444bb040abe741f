package com.rockerhieu.emojicon.emoji;

import android.os.Environment;

import java.io.File;

/**
 * Where App unpacks the GIF emotions. Declared apart from People, so that App naming the folder
 * does not load People's face list before the files are unpacked.
 */
public class GifFolder {
    public static final File GIFFIREFLY_EXT_DIR = new File(Environment.getExternalStorageDirectory(), "baichuan/giffirefly");
}
