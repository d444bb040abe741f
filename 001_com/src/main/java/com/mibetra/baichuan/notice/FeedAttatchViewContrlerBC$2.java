package com.mibetra.baichuan.notice;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.mibetra.baichuan.qixin.beans.RichtextInfo;

class FeedAttatchViewContrlerBC$2 implements View.OnClickListener
{
	final FeedAttatchViewContrlerBC owner;
	final RichtextInfo info;

	FeedAttatchViewContrlerBC$2(FeedAttatchViewContrlerBC bc, RichtextInfo richtextinfo)
	{
		super();
		owner = bc;
		info = richtextinfo;
	}

	@Override
	public void onClick(View arg0)
	{
		// Opens RichTextWebViewActivity with the title and a relative page path. The path is built
		// from RichtextID with type=1 and passed as webUrl.
		Intent intent = new Intent(owner.context, RichTextWebViewActivity.class);
		intent.putExtra("title", info.Title);
		String path = "/mob/partnerNoticeRichText.html?sourceId=" + info.RichtextID + "&type=1";
		Log.e("", (new StringBuilder()).append(path).toString());
		intent.putExtra("webUrl", path);
		owner.context.startActivity(intent);
	}
}
