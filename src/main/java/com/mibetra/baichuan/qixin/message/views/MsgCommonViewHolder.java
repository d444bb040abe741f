/*
 * Keeps references to the shared views of one chat row so they are looked up once and then reused;
 * release drops every reference at once.
 */
package com.mibetra.baichuan.qixin.message.views;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The views every chat row shares, filled by MsgViewBase.initViewHolder and the row classes.
 */
public class MsgCommonViewHolder {
	public TextView senderText;
	public TextView timeText;
	public TextView sendFailedView;
	public TextView readStatusText;
	public ImageView avatarView;
	public CheckBox checkBox;
	public View timeLayout;
	public View anchorView;
	public View contentView;
	public View itemView;
	public ProgressBar progressBar;

	/**
	 * Sets all eleven fields to null, so the holder no longer keeps the row's views alive; any
	 * field read afterwards stays null until the holder is filled again.
	 */
	public void release() {
		senderText = null;
		timeText = null;
		sendFailedView = null;
		readStatusText = null;
		avatarView = null;
		checkBox = null;
		timeLayout = null;
		anchorView = null;
		contentView = null;
		itemView = null;
		progressBar = null;
	}
}
