/*
 * A text span that draws a drawable resource as a square of the given size, using
 * DynamicDrawableSpan's alignment constant. The drawable is loaded on the first getDrawable call
 * and then reused.
 */
package com.rockerhieu.emojicon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

class FsFaceSpan extends DynamicDrawableSpan {
    private Drawable drawable;
    private final int iconRes;
    private final Context context;

    private final int size;

    private final int alignment;

    public FsFaceSpan(Context context, int iconRes, int size, int alignment) {
        super(alignment);
        this.context = context;
        this.iconRes = iconRes;
        this.size = size;
        this.alignment = alignment;
    }

    @Override
    public Drawable getDrawable() {
        // If loading throws, the exception is dropped and null is returned. Because drawable stays
        // null, the next call tries to load it again.
        if (drawable == null) {
            try {
                drawable = context.getResources().getDrawable(iconRes);
                drawable.setBounds(0, 0, size, size);
            } catch (Exception e) {
                //swallow
            }
        }
        return drawable;
    }


}
