/*
 * Finds custom-face keys written as "[key]" in text and covers each with an image span. It also
 * offers helpers that detect text ending in a complete key, or in an unfinished "[" whose content
 * starts a key. Three regex patterns are built from the keys in Emojicon.getCustomFacesCache() on
 * the first call to initPatten, which every entry point calls first. Once built they are never
 * rebuilt, so keys added to the cache afterwards are not matched.
 */
package com.rockerhieu.emojicon;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.rockerhieu.emojicon.emoji.Emojicon;
import com.rockerhieu.emojicon.emoji.FxFace;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomFaceHandler {

    /**
     * s_FacePatten matches a bracketed key anywhere in the text, while s_isFaceEndPatten matches
     * one only at the very end.
     */
    static Pattern s_FacePatten;

    static Pattern s_isFaceEndPatten;
    static Pattern s_isHalfFaceEndPatten;

    static void initPatten() {
        if (s_FacePatten == null) {
            Emojicon[] customFaces = FxFace.DATA;
            StringBuilder sb = new StringBuilder();
            sb.append("(");
            boolean isFirst = true;
            // Keys are inserted into the pattern unquoted, so any regex metacharacter in a key
            // acts as pattern syntax. For example, keys "smile" and "cry" give
            // (\[smile\]|\[cry\]).
            for (String key : Emojicon.getCustomFacesCache().keySet()) {
                if (isFirst) {
                    sb.append("\\[").append(key).append("\\]");
                    isFirst = false;
                } else {
                    sb.append("|\\[").append(key).append("\\]");
                }
            }
            sb.append(")");
            s_FacePatten = Pattern.compile(sb.toString());
        }


        if (s_isFaceEndPatten == null) {
            Emojicon[] customFaces = FxFace.DATA;
            StringBuilder sb = new StringBuilder();
            boolean isFirst = true;
            for (String key : Emojicon.getCustomFacesCache().keySet()) {
                if (isFirst) {
                    sb.append("\\[").append(key).append("\\]$");
                    isFirst = false;
                } else {
                    sb.append("|\\[").append(key).append("\\]$");
                }
            }
            s_isFaceEndPatten = Pattern.compile(sb.toString());
        }
        if (s_isHalfFaceEndPatten == null) {
            // Matches a "[" followed by non-bracket characters up to the end. For "hi [sm", group
            // 1 is "sm" and the match starts at 3.
            s_isHalfFaceEndPatten = Pattern.compile("\\[([^\\[\\]]*)$");
        }

    }


    /**
     * Trims an unfinished key from the end of the text. With "hi [sm" and a cached key "smile",
     * the result is "hi ". With no bracket, or a fragment that starts no key, ssb is returned as
     * is. A lone trailing "[" gives an empty fragment, which every key starts with.
     */
    public static SpannableStringBuilder processCustomFaceSuffix(SpannableStringBuilder ssb) {
        initPatten();

        Matcher matchers = s_isHalfFaceEndPatten.matcher(ssb);
        if (matchers.find()) {
            String key = matchers.group(1);
            int start = matchers.start(0);
            for (String cacheKey : Emojicon.getCustomFacesCache().keySet()) {
                if (cacheKey.startsWith(key)) {
                    CharSequence c = ssb.subSequence(0, start);
                    return (SpannableStringBuilder) c;
                }
            }
        }
        return ssb;
    }

    /**
     * Returns the index of the "[" of a complete key at the end of the text, or -1 if there is
     * none. For "ok[cry]" the result is 2.
     */
    static int isStringEndWidthFace(CharSequence ssb) {
        initPatten();
        Matcher matcher = s_isFaceEndPatten.matcher(ssb);
        if (matcher.find()) {
            int start = matcher.start(0);
            return start;
        }
        return -1;

    }

    static void replaceCustomFace(Context context, Spannable spannable, int size, int alignment) {
        initPatten();
        Matcher matches = s_FacePatten.matcher(spannable);
        while (matches.find()) {
            int start = matches.start(0);
            String matchChar = matches.group(0);
            String key = matchChar.substring(1, matchChar.length() - 1);
            // The key is the match with its brackets stripped, and its cache entry supplies the
            // icon resource drawn at the given size and alignment.
            FsFaceSpan span = new FsFaceSpan(context, Emojicon.getCustomFacesCache().get(key).getIcon(), size, alignment);
            spannable.setSpan(span,
                    start,
                    start + matchChar.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * The whole text is treated as one "[key]" placed at start in spannable; the matcher only
     * decides whether text contains a face. Each match sets a span over the same range start to
     * start + text.length().
     */
    static void replaceCustomFace(Context context, Spannable spannable, int start, String text, int size, int alignment) {
        initPatten();
        Matcher matches = s_FacePatten.matcher(text);
        while (matches.find()) {
            String matchChar = text;
            String key = matchChar.substring(1, matchChar.length() - 1);
            FsFaceSpan span = new FsFaceSpan(context, Emojicon.getCustomFacesCache().get(key).getIcon(), size, alignment);
            spannable.setSpan(span,
                    start,
                    start + matchChar.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
