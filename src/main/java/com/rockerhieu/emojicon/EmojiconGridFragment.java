package com.rockerhieu.emojicon;

import com.rockerhieu.emojicon.emoji.Emojicon;

/**
 * Holds the listener that the face grids report to.
 */
public class EmojiconGridFragment {

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon, int position);

        void onEmojiconLongClicked(Emojicon emojicon);
    }
}
