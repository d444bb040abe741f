package com.mibetra.baichuan.notice;

import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;

class FeedAttatchViewContrlerBC$1$1 implements ITaskListener
{
	final FeedAttatchViewContrlerBC$1 parent;

	FeedAttatchViewContrlerBC$1$1(FeedAttatchViewContrlerBC$1 owner)
	{
		super();
		this.parent = owner;
	}

	@Override
	public void onTaskStart(Object result)
	{
		// The non-null result's string form is used as the local file path to play. Progress and
		// completion are ignored.
		if (result != null)
		{
			parent.owner.playVoice(result.toString(), parent.view);
		}
	}

	@Override
	public void onTaskProgress(Object arg0, int arg1, int arg2)
	{

	}

	@Override
	public void onTaskComplete(Object arg0)
	{

	}
}
