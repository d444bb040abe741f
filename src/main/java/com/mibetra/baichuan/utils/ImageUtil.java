/*
 * All three conversion methods delegate to StringUtils.dip2px, so they return the same value for
 * the same input.
 */
package com.mibetra.baichuan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * dp-to-pixel conversion (dpToPx, dipToPx and a are one job) and rounded bitmaps.
 */
public class ImageUtil {

    public static int dpToPx(Context context, float dp) {
        return StringUtils.dip2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int a(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** A copy of bitmap with corners rounded by pixels. */
    public static Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
        // The output is a new ARGB_8888 bitmap of the source's size, so its cut corners can be
        // transparent even if the source has no alpha.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The rounded rectangle is drawn first as a mask, and SRC_IN then keeps source pixels only
        // where the mask is opaque, which cuts off the corners. With pixels 0 the mask covers the
        // whole rectangle and the copy is not rounded.
        canvas.drawRoundRect(new RectF(rect), pixels, pixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
