package com.mibetra.baichuan.notice;

class FeedAttatchViewContrlerBC$6$1 implements Runnable
{
	final FeedAttatchViewContrlerBC$6 parent;

	FeedAttatchViewContrlerBC$6$1(FeedAttatchViewContrlerBC$6 listener)
	{
		super();
		this.parent = listener;
	}

	@Override
	public void run()
	{
		// Resets the voice icon after playback completes. Runs on the UI thread via post.
		parent.view.setImageResource(2130839123);
	}
}
