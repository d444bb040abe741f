package com.mibetra.baichuan.notice;

import android.widget.ImageView;

import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;

class HorizontalScrollViewAdapter$1 implements ITaskListener
{
	final HorizontalScrollViewAdapter adapter;
	final ImageView view;
	final String tag;

	HorizontalScrollViewAdapter$1(HorizontalScrollViewAdapter horizontalscrollviewadapter, ImageView imageview,
			String s)
	{
		super();
		adapter = horizontalscrollviewadapter;
		view = imageview;
		tag = s;
	}

	/**
	 * Only onTaskStart carries the downloaded file path. Decoding and setting the bitmap are
	 * posted, so both run on the UI thread.
	 */
	@Override
	public void onTaskStart(Object result)
	{
		view.post(new HorizontalScrollViewAdapter$1$1(this, result));
	}

	@Override
	public void onTaskProgress(Object obj, int i, int j)
	{

	}

	@Override
	public void onTaskComplete(Object obj)
	{

	}
}
