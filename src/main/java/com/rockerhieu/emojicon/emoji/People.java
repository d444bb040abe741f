package com.rockerhieu.emojicon.emoji;

import com.rockerhieu.emojicon.FileGifComparator;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The GIF emotion set. App unpacks the asset FSB-0.zip into GIFFIREFLY_EXT_DIR/FSB-0; the files
 * there, sorted by name, are the faces with index 0, 1, ..., which chat messages carry.
 */
public class People extends GifFolder {

    public static final Map<Integer, String> gifFileMap = new HashMap<Integer, String>();

    public static final Emojicon[] DATA;

    static {
        String[] names = new File(GIFFIREFLY_EXT_DIR, "FSB-0").list();
        if (names == null) {
            names = new String[0];
        }
        Arrays.sort(names, new FileGifComparator());
        DATA = new Emojicon[names.length];
        for (int i = 0; i < names.length; i++) {
            String path = new File(new File(GIFFIREFLY_EXT_DIR, "FSB-0"), names[i]).getAbsolutePath();
            gifFileMap.put(i, path);
            DATA[i] = Emojicon.fromGif(i, path);
        }
    }
}
