package com.rockerhieu.emojicon.emoji;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One face of the pickers: a unicode emoji, a custom face with its drawable (typed in text as
 * "[name]"), or a GIF emotion with its index and unpacked file.
 */
public class Emojicon implements Serializable {
    private static final long serialVersionUID = 1L;

    public enum IconType {
        emoji, icon, gif
    }

    /** Custom faces by name, filled by fromNameAndIcon. */
    private static final Map<String, Emojicon> customFacesCache = new HashMap<String, Emojicon>();

    private IconType type;
    private int icon;
    private String emoji;
    private String gifPath;
    private int index;

    /** A custom face; it also becomes known by name to the text that shows "[name]". */
    public static Emojicon fromNameAndIcon(String name, int icon) {
        Emojicon emojicon = new Emojicon();
        emojicon.type = IconType.icon;
        emojicon.emoji = name;
        emojicon.icon = icon;
        customFacesCache.put(name, emojicon);
        return emojicon;
    }

    static Emojicon fromGif(int index, String gifPath) {
        Emojicon emojicon = new Emojicon();
        emojicon.type = IconType.gif;
        emojicon.index = index;
        emojicon.gifPath = gifPath;
        return emojicon;
    }

    public static Map<String, Emojicon> getCustomFacesCache() {
        return customFacesCache;
    }

    public IconType getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public String getEmoji() {
        return emoji;
    }

    public String getGifPath() {
        return gifPath;
    }

    public int getIndex() {
        return index;
    }
}
