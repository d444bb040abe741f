package com.mibetra.baichuan.utils;

import android.content.Context;
import android.util.Base64;

import com.mibetra.baichuan.App;

import java.text.Normalizer;

/**
 * String checks and dp-to-pixel conversion. Several names are kept for one job: b and a are
 * isEmpty, toInt/dpToPx/dip2px(int) convert dp with the application's display.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNullOrEmpty(String s) {
        return isEmpty(s);
    }

    public static boolean b(String s) {
        return isEmpty(s);
    }

    public static boolean a(String s) {
        return isEmpty(s);
    }

    /** Empty or only whitespace. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        return dip2px(App.getInstance(), dp);
    }

    public static int dpToPx(float dp) {
        return dip2px(dp);
    }

    public static int toInt(float dp) {
        return dip2px(dp);
    }

    /** Unicode NFC form, so equal texts typed differently compare equal. */
    public static String normalize(String s) {
        return s == null ? null : Normalizer.normalize(s, Normalizer.Form.NFC);
    }

    /** Characters a file name can't hold become '_'; the length stays the same. */
    public static String formatFileName(String name) {
        return name == null ? null : name.replaceAll("[\\\\/:*?\"<>|\\r\\n\\t]", "_");
    }

    /** Decodes the Base64 payload of a download response. */
    public static byte[] f(String content) {
        return content == null ? null : Base64.decode(content, Base64.DEFAULT);
    }
}
