package com.mibetra.baichuan.notice;

import android.view.View;

import com.mibetra.baichuan.office.AttachDialog;
import com.mibetra.baichuan.office.FsUtils;
import com.mibetra.baichuan.qixin.beans.AttachInfo;

import java.util.List;

class FeedAttatchViewContrlerBC$4 implements View.OnClickListener
{
	final FeedAttatchViewContrlerBC owner;
	final List attachs;

	FeedAttatchViewContrlerBC$4(FeedAttatchViewContrlerBC bc, List list)
	{
		super();
		owner = bc;
		attachs = list;
	}

	@Override
	public void onClick(View arg0)
	{
		// Several attachments open a chooser dialog and exactly one opens directly. A null or
		// empty list does nothing.
		if (attachs != null && !attachs.isEmpty())
			if (attachs.size() > 1)
				(new AttachDialog(owner.context, 2130903072, attachs, 0)).show();
			else
				FsUtils.openAttachment(owner.context, (AttachInfo) attachs.get(0));
	}
}
