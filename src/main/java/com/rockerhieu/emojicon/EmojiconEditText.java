/*
 * Passes the whole editable text to CustomFaceHandler.replaceCustomFace after every text change,
 * not just the changed range. The face size comes from the view's current text size, and faces are
 * aligned to the bottom of the line.
 */
package com.rockerhieu.emojicon;

import android.content.Context;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input box that shows custom faces typed as "[name]" as their images, at the text size.
 */
public class EmojiconEditText extends EditText {

    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Checks for a null editable so the handler is never given null.
        if (getText() != null) {
            // The text size in pixels is cut to an int, so 42.5f becomes 42. The start and length
            // arguments are not used, so every face in the buffer is processed again on each
            // change.
            CustomFaceHandler.replaceCustomFace(getContext(), getText(), (int) getTextSize(),
                    DynamicDrawableSpan.ALIGN_BOTTOM);
        }
    }
}
