/*
 * Caches one row's child views in the row's tag so NoticeBCAdapter looks them up once per inflated
 * row, not on every bind.
 */
package com.mibetra.baichuan.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {
	ImageView avatar;
	TextView nameText;

	TextView contentText;
	public View detailsArea;

	View replyArea; // 评论区域
	TextView replyCountText;
	public TextView typeText;

	public TextView cancelLabel;

	TextView readStatusText;

	LinearLayout attachmentContainer;

	TextView unreadMark;

	TextView sourceText;
	TextView timeText;
	
	public View searchBar;
}
