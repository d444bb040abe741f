package com.mibetra.baichuan.qixin.message.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.util.LruCache;

/**
 * Entries are sized in bytes, so the max size from createMemoryCache is a byte budget.
 */
final class SyncImageLoader$1 extends LruCache {

    protected Object create(Object key)
    {
        return createBitmap((String) key);
    }

    protected void entryRemoved(boolean flag, Object key, Object oldValue, Object newValue)
    {
        onEntryRemoved(flag, (String) key, (Bitmap) oldValue, (Bitmap) newValue);
    }

    protected int sizeOf(Object key, Object value)
    {
        return sizeOfBitmap((String) key, (Bitmap) value);
    }

    protected Bitmap createBitmap(String s)
    {
        return (Bitmap)super.create(s);
    }

    protected void onEntryRemoved(boolean flag, String s, Bitmap bitmap, Bitmap bitmap1)
    {
        super.entryRemoved(flag, s, bitmap, bitmap1);
    }

    @SuppressLint("NewApi")
    protected int sizeOfBitmap(String s, Bitmap bitmap)
    {
        int ret;
        // getAllocationByteCount needs API 19. Before that, row bytes times height is used; for
        // example, 100x100 ARGB_8888 gives 400 * 100 = 40,000 bytes.
        if(android.os.Build.VERSION.SDK_INT < 19)
            ret = bitmap.getRowBytes() * bitmap.getHeight();
        else
            ret = bitmap.getAllocationByteCount();
        return ret;
    }

    SyncImageLoader$1(int i)
    {
        super(i);
    }
}
