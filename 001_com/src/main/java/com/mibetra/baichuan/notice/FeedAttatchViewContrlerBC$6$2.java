package com.mibetra.baichuan.notice;

import android.graphics.drawable.AnimationDrawable;

class FeedAttatchViewContrlerBC$6$2 implements Runnable
{
	final FeedAttatchViewContrlerBC$6 parent;

	FeedAttatchViewContrlerBC$6$2(FeedAttatchViewContrlerBC$6 listener)
	{
		super();
		this.parent = listener;
	}

	@Override
	public void run()
	{
		parent.view.setImageResource(2130838961);
		// The resource set here must be an AnimationDrawable, or this cast throws
		// ClassCastException.
		AnimationDrawable anim = (AnimationDrawable) parent.view.getDrawable();
		anim.start();
	}
}
