package com.mibetra.baichuan.notice;

import com.mibetra.baichuan.utils.ToastUtils;

class FeedAttatchViewContrlerBC$6$3 implements Runnable
{
	final FeedAttatchViewContrlerBC$6 parent;

	FeedAttatchViewContrlerBC$6$3(FeedAttatchViewContrlerBC$6 listener)
	{
		super();
		this.parent = listener;
	}

	@Override
	public void run()
	{
		// Shows a toast when playback fails. It is posted so it runs on the UI thread.
		ToastUtils.show("\u8BFB\u53D6\u5F55\u97F3\u9519\u8BEF!");
	}
}
