package com.rockerhieu.emojicon;

import android.content.Context;

/**
 * Drawables of unicode emoji.
 */
public class EmojiconHandler {

    /**
     * The drawable named "emoji_" plus the code point in lower-case hex, or 0 when the app has none.
     */
    public static int getEmojiResource(Context context, int codePoint) {
        return context.getResources().getIdentifier("emoji_" + Integer.toHexString(codePoint), "drawable",
                context.getPackageName());
    }
}
