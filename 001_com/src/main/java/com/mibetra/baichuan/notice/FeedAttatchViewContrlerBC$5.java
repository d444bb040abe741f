package com.mibetra.baichuan.notice;

import android.view.View;

import com.mibetra.baichuan.office.FsUtils;
import com.mibetra.baichuan.qixin.beans.AttachInfo;

class FeedAttatchViewContrlerBC$5 implements View.OnClickListener
{
	final FeedAttatchViewContrlerBC owner;
	final AttachInfo info;

	FeedAttatchViewContrlerBC$5(FeedAttatchViewContrlerBC bc, AttachInfo attachinfo)
	{
		super();
		owner = bc;
		info = attachinfo;
	}

	@Override
	public void onClick(View v)
	{
		// Opens this row's attachment through FsUtils with the controller's context.
		FsUtils.openAttachment(owner.context, info);
	}
}
