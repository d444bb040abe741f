/*
 * Holds a shared map from string keys to softly referenced bitmaps, which the garbage collector
 * may clear under memory pressure, plus RGB_565 decode options.
 */
package com.mibetra.baichuan.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public final class HeadImgCache {
	public static final Map<String, SoftReference<Bitmap>> bitmapCache = new HashMap<>();
	private final static BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
	static {
		// RGB_565 stores two bytes per pixel with no alpha, half of ARGB_8888.
		decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
	}
}
