package com.mibetra.baichuan.notice;

import android.view.View;

import com.mibetra.baichuan.qixin.beans.AttachInfo;

class FeedAttatchViewContrlerBC$AttachPicAdapter$1 implements View.OnClickListener
{
	final FeedAttatchViewContrlerBC$AttachPicAdapter adapter;
	final int position;

	FeedAttatchViewContrlerBC$AttachPicAdapter$1(FeedAttatchViewContrlerBC$AttachPicAdapter feedattatchviewcontrolerbc_attachpicadapter,
			int i)
	{
		super();
		this.adapter = feedattatchviewcontrolerbc_attachpicadapter;
		this.position = i;
	}

	@Override
	public void onClick(View v)
	{
		if (adapter.picItems != null)
		{
			// Joins the shown items' paths with commas and opens the viewer at this cell, e.g.
			// paths a, b, c at cell 1 give "a,b,c" and "1".
			StringBuffer pathList = new StringBuffer();
			for (AttachInfo item : adapter.picItems)
			{
				if (pathList.length() > 0)
					pathList.append(",");
				pathList.append(item.AttachPath);
			}
			FeedAttatchViewContrlerBC$AttachPicAdapter.launchImageActivity(adapter, pathList.toString(),
					(new StringBuilder()).append(position).append("").toString());
		}
	}
}
