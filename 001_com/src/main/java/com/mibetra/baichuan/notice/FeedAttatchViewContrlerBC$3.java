package com.mibetra.baichuan.notice;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.mibetra.baichuan.qixin.beans.RichtextInfo;

class FeedAttatchViewContrlerBC$3 implements View.OnClickListener
{
	final FeedAttatchViewContrlerBC owner;
	final RichtextInfo info;

	FeedAttatchViewContrlerBC$3(FeedAttatchViewContrlerBC bc, RichtextInfo richtextinfo)
	{
		super();
		owner = bc;
		info = richtextinfo;
	}

	@Override
	public void onClick(View arg0)
	{
		// Same page launch as the per-item rich text row, here used for the single-item summary
		// row.
		Intent intent = new Intent(owner.context, RichTextWebViewActivity.class);
		intent.putExtra("title", info.Title);
		String path = "/mob/partnerNoticeRichText.html?sourceId=" + info.RichtextID + "&type=1";
		Log.e("", (new StringBuilder()).append(path).toString());
		intent.putExtra("webUrl", path);
		owner.context.startActivity(intent);
	}
}
