/*
 * Chat row for work-notice messages. It is built like the other work rows: the work-item content
 * is nested into the received or sent bubble layout, and shared widgets are bound through
 * initViewHolder. setMessage shows the notice's title and content and sets click handling by view
 * status. parseNoticeData turns a JSON string into WorkNoticeMsgData.
 */
package com.mibetra.baichuan.qixin.message.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.qixin.message.adapter.SessionMsgAdapter;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxdblib.beans.WorkNoticeMsgData;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MsgWorkNoticeViewItem extends MsgViewBase {
	TextView titleText;
	TextView contentText;
	View itemLayout;

	public MsgWorkNoticeViewItem(Context context, LayoutInflater inflater, int viewtype) {
		super(context, viewtype);
		View rootView = null;
		View workItem = null;
		// viewtype 0 uses the receive layouts; any other value uses the send layouts.
		if (viewtype == 0) {
			rootView = inflater.inflate(R.layout.chat_view_receive, null);
			workItem = inflater.inflate(R.layout.chat_workitem_content_layout, null);
		} else {
			rootView = inflater.inflate(R.layout.chat_view_send, null);
			workItem = inflater.inflate(R.layout.chat_workitem_content_out_layout, null);
		}

		LinearLayout contentlayout = (LinearLayout) rootView.findViewById(R.id.chat_contentLayout);

		contentlayout.addView(workItem);

		initViewHolder(rootView);

		itemLayout = rootView.findViewById(R.id.item_root);
		itemLayout.setTag(this);
		viewHolder.itemView = itemLayout;

		this.titleText = (TextView) rootView.findViewById(R.id.title);
		this.contentText = (TextView) rootView.findViewById(R.id.detail);
		this.rootView = rootView;
		this.rootView.setTag(this);
	}

	/**
	 * Returns null when the JSON is malformed, because JSONException is caught.
	 */
	public static WorkNoticeMsgData parseNoticeData(String value) {
		WorkNoticeMsgData data = null;
		try {
			data = JSON.parseObject(value, WorkNoticeMsgData.class);
		} catch (JSONException e) {
		}
		return data;
	}

	@Override
	public View getRootView() {
		return rootView;
	}

	@Override
	public MsgCommonViewHolder getViewHolder() {
		return viewHolder;
	}

	@Override
	public void setMessage(SessionMessage msg) {
		super.setMessage(msg);
		// session must be set before this call, since updateStatus reads it.
		updateStatus(msg);
		if (msg.getWorkNoticeMsgData() != null) {
			titleText.setText(msg.getWorkNoticeMsgData().getT());
			contentText.setText(msg.getWorkNoticeMsgData().getC());
			// Normal mode enables the context menu and click listener; edit mode disables both;
			// other statuses leave them as they were.
			if (viewStatus == SessionMsgAdapter.ViewStatus.normal) {
				itemLayout.setOnLongClickListener(contextMenu);
				itemLayout.setOnClickListener(new ItemLayoutClickListener(this));
			} else if (viewStatus == SessionMsgAdapter.ViewStatus.edit) {
				itemLayout.setLongClickable(false);
				itemLayout.setClickable(false);
			}

		}
	}

	@Override
	public void onMenuClick(int position) {

	}

	@Override
	public String[] getMenuItems() {
		return new String[] { "更多" };
	}

	@Override
	public void onMenuAction(int actionID, SessionMsgAdapter.IAdapterAction action) {
		SessionMessage msg = this.message;

		switch (actionID) {
		case 0: {
			if (action != null) {
				// Action 0 matches the only entry in getMenuItems.
				action.showEditMode();
			}
		}
			break;
		default:
			break;
		}
	}

	static class ItemLayoutClickListener implements View.OnClickListener {
	    final MsgWorkNoticeViewItem item;

	    ItemLayoutClickListener(MsgWorkNoticeViewItem item) {
	        this.item = item;
	    }
		@Override
		public void onClick(View v) {

		}
	}
}
