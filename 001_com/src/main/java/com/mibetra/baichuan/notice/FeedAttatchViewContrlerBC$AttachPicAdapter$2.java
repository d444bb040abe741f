package com.mibetra.baichuan.notice;

import android.view.View;

import com.mibetra.baichuan.qixin.beans.AttachInfo;

class FeedAttatchViewContrlerBC$AttachPicAdapter$2 implements View.OnClickListener
{
	final FeedAttatchViewContrlerBC$AttachPicAdapter adapter;
	final int position;

	FeedAttatchViewContrlerBC$AttachPicAdapter$2(FeedAttatchViewContrlerBC$AttachPicAdapter feedattatchviewcontrolerbc_attachpicadapter,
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
			StringBuffer pathList = new StringBuffer();
			// Joins the full list so the viewer can page through every picture, not just the nine
			// shown. The shown cells are the first nine of allPics, so the position still matches.
			for (AttachInfo item : adapter.allPics)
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
