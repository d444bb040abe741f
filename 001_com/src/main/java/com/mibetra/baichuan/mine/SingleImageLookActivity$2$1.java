package com.mibetra.baichuan.mine;

import android.graphics.Bitmap;
import android.view.View;

import com.mibetra.baichuan.adapter.SyncImageLoader;
import com.mibetra.baichuan.utils.PhotoUtils;

/**
 * Runs on the UI thread, posted through mImageView from onTaskStart.
 */
class SingleImageLookActivity$2$1 implements Runnable{
	final SingleImageLookActivity$2 listener;
	final Object result;
	SingleImageLookActivity$2$1( SingleImageLookActivity$2 listener, Object result ){
		super();
		this.listener = listener;
		this.result = result;
	}
	@Override
	public void run() {
		listener.activity.pBar.setVisibility(View.GONE);
		// A null result means no image: show relativeLayout instead.
		if(result == null){
			listener.activity.relativeLayout.setVisibility(View.VISIBLE);
		}else {
			// Decodes the downloaded file from its disk cache path within imagePix, then caches it
			// under imagename + "_f". Decode exceptions are swallowed.
			String localpath = SyncImageLoader.getDiskCachePath(listener.path);
			try{
				Bitmap bm = null;
				bm = PhotoUtils.decodeWithSampleSize(localpath, listener.activity.imagePix);
				if(bm != null && listener.activity.mImageView != null){
					listener.activity.mImageView.setImageBitmap(bm);
					SyncImageLoader.saveBitmap(listener.activity.imagename+listener.activity.imageTag, bm);
					listener.activity.setOnClick(listener.activity.mImageView);
				}else {
					listener.activity.relativeLayout.setVisibility(View.VISIBLE);
				}
			}catch(Exception e){
			}
		}
	}
}
