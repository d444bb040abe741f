package com.sybefen.fxdblib.utils;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * In-memory bitmap cache keyed by path. It keeps at most maxCount bitmaps and, when maxBytes > 0,
 * at most maxBytes of pixels; past either the eldest entry is dropped. With accessOrder a read
 * makes an entry the newest (least recently used goes first), otherwise the first added goes first.
 */
public class ImgCache {
	final int maxCount;
	final int maxBytes;
	int bytes;
	final LinkedHashMap<String, Bitmap> map;

	public ImgCache(int maxCount, int maxBytes, boolean accessOrder) {
		this.maxCount = maxCount;
		this.maxBytes = maxBytes;
		map = new LinkedHashMap<String, Bitmap>(16, 0.75f, accessOrder);
	}

	public synchronized Bitmap getBitmapFromCache(String key) {
		return key == null ? null : map.get(key);
	}

	public synchronized void addBitmap2Cache(String key, Bitmap bitmap) {
		if (key == null || bitmap == null) {
			return;
		}
		Bitmap old = map.put(key, bitmap);
		if (old != null) {
			bytes -= old.getByteCount();
		}
		bytes += bitmap.getByteCount();
		while (map.size() > 1 && (map.size() > maxCount || (maxBytes > 0 && bytes > maxBytes))) {
			Map.Entry<String, Bitmap> eldest = map.entrySet().iterator().next();
			bytes -= eldest.getValue().getByteCount();
			map.remove(eldest.getKey());
		}
	}

	public synchronized void clear() {
		map.clear();
		bytes = 0;
	}
}
