package com.mibetra.baichuan.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * getType 1 reads the disk cache; 3 tries the send directory, then the disk cache.
 */
public interface SyncImageLoader$OnImageLoadListener {
    // 需要对图片进行转换
    boolean needsTransform();

    BitmapFactory.Options getDecodeOptions();

    // 把图片缓存在内存中
    boolean shouldCache();

    // 加载完成图片
    void onImageLoaded(Object tag, Bitmap bmp);

    // 根据消息类型决定加载方式
    int getType();

    // 加载失败时调用
    void onLoadFailed(Object tag);
}
