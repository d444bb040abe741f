/*
 * Chat row for work-item messages. The constructor nests the work-item content into the shared
 * received or sent bubble layout, chosen by viewtype 0 or other. setMessage then fills the title,
 * icon and detail from the message's WorkItemMsgData and wires click handling according to the
 * view status. The row's only menu entry is "更多", and choosing it asks the adapter for edit mode.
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
import com.sybefen.fxdblib.beans.WorkItemMsgData;

import java.util.Date;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MsgWorkItemViewItem extends MsgViewBase {
	TextView titleText;
	TextView detailText;
	ImageView iconView;
	View itemLayout;

	public MsgWorkItemViewItem(Context context, LayoutInflater inflater, int viewtype) {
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

		// Must run after the content is added so the shared ids are found in the finished tree.
		initViewHolder(rootView);

		itemLayout = rootView.findViewById(R.id.item_root);
		// Both the item and root views carry this object as their tag; release clears both.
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

	/**
	 * Only "P", "W" and "A" set an icon; any other type leaves the image the view already showed.
	 */
	public void setIconByType(String type) {
		if (type.equals("P")) {
			iconView.setImageResource(R.drawable.work_projicon);
		} else if (type.equals("W")) {
			iconView.setImageResource(R.drawable.work_taskicon);
		} else if (type.equals("A")) {
			iconView.setImageResource(R.drawable.work_aticon);
		}
	}

	/**
	 * Builds the prompt, rewrites log prompts, then removes all square brackets from the result.
	 */
	public String getPromptText(WorkItemMsgData w) {
		String prompt = WorkItemMsgData.makePromptData(w);
		return formatLogPrompt(prompt).replace("[", "").replace("]", "");
	}

	/**
	 * A prompt containing "[日志]" must have a numeric millisecond time as its second
	 * comma-separated field, or Long.valueOf or the index throws. For example "[日志],T" becomes
	 * "[<month-day of T>的日志]". Other prompts are returned unchanged.
	 */
	public static String formatLogPrompt(String prompt) {
		// 日志提示中逗号后的第二段为时间
		if (prompt.contains("[日志]")) {
			String[] values = prompt.split(",");
			long time = Long.valueOf(values[1]);
			prompt = "[" + DateTimeUtils.formatMonthDay(new Date(time)) + "的日志]";
		}
		return prompt;
	}

	@Override
	public void setMessage(SessionMessage msg) {
		super.setMessage(msg);
		// updateStatus reads session, so setSession must be called before setMessage.
		updateStatus(msg);
		if (msg.getWorkItemMsgData() != null) {
			titleText.setText(getPromptText(msg.getWorkItemMsgData()));
			setIconByType(msg.getWorkItemMsgData().T);
			detailText.setText(msg.getWorkItemMsgData().C);
			// Normal mode attaches the adapter's context menu and a click listener. Edit mode
			// turns both off. Any other status leaves the earlier listeners in place.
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
				// Action 0 is the index of the single "更多" entry returned by getMenuItems.
				action.showEditMode();
			}
		}
			break;
		default:
			break;
		}
	}

	static class ItemLayoutClickListener implements View.OnClickListener {
	    final MsgWorkItemViewItem item;

	    ItemLayoutClickListener(MsgWorkItemViewItem item) {
	        this.item = item;
	    }
		@Override
		public void onClick(View v) {

		}
	}
}
