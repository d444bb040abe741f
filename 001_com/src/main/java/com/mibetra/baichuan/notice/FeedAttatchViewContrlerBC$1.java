package com.mibetra.baichuan.notice;

import android.view.View;
import android.widget.ImageView;

import com.mibetra.baichuan.qixin.beans.AttachInfo;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;

/**
 * Click handler for the voice row. It asks MsgDataController for the clip at AttachPath and keeps
 * the icon so playback can animate it.
 */
class FeedAttatchViewContrlerBC$1 implements View.OnClickListener
{
	final FeedAttatchViewContrlerBC owner;
	final AttachInfo info;
	final ImageView view;

	FeedAttatchViewContrlerBC$1(FeedAttatchViewContrlerBC feedattatchviewcontrolerbc, AttachInfo attachinfo,
			ImageView imageview)
	{
		super();
		this.owner = feedattatchviewcontrolerbc;
		this.info = attachinfo;
		this.view = imageview;
	}

	@Override
	public void onClick(View v)
	{
		MsgDataController.getInstance(owner.context).downloadNotice(info.AttachPath,
				new FeedAttatchViewContrlerBC$1$1(this));
	}
}
