package com.mibetra.baichuan.qixin.message.adapter;

import android.graphics.drawable.Drawable;

import com.mibetra.baichuan.qixin.draft.ImageObjectVO;

/**
 * 异步线程加载图片完成后的回调接口
 */
public interface SyncPhotoLoader$OnImageLoadListener {
	/**
	 * 当图片加载成功后回调
	 */
	public void onLoadSucceeded(ImageObjectVO im, Drawable drawable);

	/**
	 * 当图片加载失败后回调
	 */
	public void onLoadFailed(ImageObjectVO im);
}
