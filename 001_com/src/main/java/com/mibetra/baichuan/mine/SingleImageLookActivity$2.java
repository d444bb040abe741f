package com.mibetra.baichuan.mine;

import android.view.View;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;
import com.mibetra.baichuan.utils.ToastUtils;

/**
 * Download callback. path is the key ending in ".jpg" built in loadUrlImage.
 */
class SingleImageLookActivity$2 implements ITaskListener{
	final SingleImageLookActivity activity;
	final String path;
	SingleImageLookActivity$2( SingleImageLookActivity activity, String path ){
		super();
		this.activity = activity;
		this.path = path;
	}
	@Override
	public void onTaskStart(Object resultOfTaskStart) {
		// Posted to mImageView so the view updates run on the UI thread.
		activity.mImageView.post(new SingleImageLookActivity$2$1(this, resultOfTaskStart));
	}
	@Override
	public void onTaskProgress(Object resultOfTaskStart, int current,
			int totalBytes) {
		
	}
	@Override
	public void onTaskComplete(Object resultOfTaskStart) {
		// Always shows the network-unavailable toast and the failure image, whatever the result.
		activity.pBar.setVisibility(View.GONE);
		ToastUtils.show("当前网络不佳或不可用");
		activity.relativeLayout.setVisibility(View.VISIBLE);
		activity.mImageView.setImageResource(R.drawable.icon_kqloadfailed);
	}
}
