/*
 * Grid-view version of the image loader: it replaces the inherited queue and single-thread
 * executor with a pool whose queue ignores a request already waiting, and it leaves bitmaps
 * unchanged.
 */
package com.mibetra.baichuan.adapter;

import android.graphics.Bitmap;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SyncGridViewLoader extends SyncImageLoader {
	public SyncGridViewLoader() {
		super();
		taskQueue = new LinkedBlockingQueue<Runnable>() {
			private static final long serialVersionUID = 8199562390839021539L;
			// The contains check uses ImageRunnable.equals. A second request from this loader for
			// the same url and messageType is reported as queued but is not added.
			@Override
			public boolean offer(Runnable runnable) {
				/** 去除重复请求的Runnable */
				if (this.contains(runnable))
					return true;
				return super.offer(runnable);
			}
		};
		// 创建线程池 core为1  max 为100
		executor = new ThreadPoolExecutor(1, 100, 600, TimeUnit.SECONDS,
				taskQueue);
	}

	@Override
	public Bitmap processBitmap(Bitmap bitmap) {
		if (bitmap == null)
			return null;
		return bitmap;
	}

}
