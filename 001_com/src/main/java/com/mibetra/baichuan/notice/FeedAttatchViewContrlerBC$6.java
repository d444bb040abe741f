package com.mibetra.baichuan.notice;

import android.widget.ImageView;

import com.mibetra.baichuan.fw.audio.Player;

/**
 * Each callback posts its UI work to the icon view, so it runs on the UI thread whatever thread
 * the player uses.
 */
class FeedAttatchViewContrlerBC$6 implements Player.OnPlayListener
{
	final FeedAttatchViewContrlerBC owner;
	final ImageView view;

	FeedAttatchViewContrlerBC$6(FeedAttatchViewContrlerBC bc, ImageView imageview)
	{
		super();
		owner = bc;
		view = imageview;
	}

	@Override
	public void onPlayStop()
	{

	}

	@Override
	public void onPlayComplete()
	{
		view.post(new FeedAttatchViewContrlerBC$6$1(this));
	}

	@Override
	public void onPlayStart(int arg0)
	{
		view.post(new FeedAttatchViewContrlerBC$6$2(this));
	}

	@Override
	public void onPlayError()
	{
		view.post(new FeedAttatchViewContrlerBC$6$3(this));
	}
}
