/*
 * Chat row for schedule messages. It is built like the other work rows, nesting the work-item
 * content into the received or sent bubble. setMessage titles the row with the schedule's start
 * time formatted as month, day and time plus "的日程", shows its content and a fixed schedule icon,
 * and sets click handling by view status.
 */
package com.mibetra.baichuan.qixin.message.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.qixin.message.adapter.SessionMsgAdapter;
import com.mibetra.baichuan.utils.DateTimeUtils;
import com.sybefen.fxdblib.beans.SessionMessage;

import java.util.Date;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MsgWorkScheduleViewItem extends MsgViewBase {
	TextView titleText;
	TextView detailText;
	ImageView iconView;
	View itemLayout;

	public MsgWorkScheduleViewItem(Context context, LayoutInflater inflater, int viewtype) {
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
		this.detailText = (TextView) rootView.findViewById(R.id.detail);
		this.iconView = (ImageView) rootView.findViewById(R.id.icon);
		this.rootView = rootView;
		this.rootView.setTag(this);
	}

	@Override
	public void release() {
		// Clears the item view's tag after the base release, so neither tagged view keeps pointing
		// at this row.
		super.release();
		itemLayout.setTag(null);
		itemLayout = null;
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
		if (msg.getWorkScheduleMsgData() != null) {
			// ST is used as milliseconds for Date.
			titleText.setText(DateTimeUtils.formatMonthDayTime(new Date(msg.getWorkScheduleMsgData().ST)) + "的日程");
			detailText.setText(msg.getWorkScheduleMsgData().C);
			iconView.setImageResource(R.drawable.work_scheduleicon);
			// Normal mode enables the context menu and click listener; edit mode disables both;
			// other statuses leave them unchanged.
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
				// Action 0 corresponds to the single "更多" entry.
				action.showEditMode();
			}
		}
			break;
		default:
			break;
		}
	}

	static class ItemLayoutClickListener implements View.OnClickListener {
	    final MsgWorkScheduleViewItem item;

	    ItemLayoutClickListener(MsgWorkScheduleViewItem item) {
	        this.item = item;
	    }
		@Override
		public void onClick(View v) {

		}
	}
}
