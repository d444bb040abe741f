/*
 * Base class for chat message rows. It holds one message, its session, read and delivered flags
 * and the current view status, and binds the parts every row shares: sender name, time divider,
 * the sending spinner or failure icon with tap-to-retry, the read receipt and the avatar
 * long-press. The subclasses here inflate a layout, call initViewHolder, store rootView, then call
 * updateStatus from setMessage. setSession, setRead, setDelivered and setViewStatus must run
 * before that, because updateSendState, updateReadText and bindLongClick read those fields.
 * shouldRefresh lets the adapter skip a rebind when the same message returns under the same view
 * status.
 */
package com.mibetra.baichuan.qixin.message.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.fw.contact.BaichuanContact;
import com.mibetra.baichuan.fw.contact.ContactsHelper;
import com.mibetra.baichuan.qixin.beans.AEmpSimpleEntity;
import com.mibetra.baichuan.qixin.beans.EmpShortEntity;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.qixin.message.SelectSessionActivity;
import com.mibetra.baichuan.qixin.message.adapter.SessionMsgAdapter;
import com.mibetra.baichuan.utils.DateTimeUtils;
import com.mibetra.baichuan.utils.ToastUtils;
import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxdblib.beans.SessionMessageTemp;
import com.sybefen.fxdblib.utils.DbToolsApi;
import com.sybefen.fxlog.FCLog;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class MsgViewBase {
	static String TAG = "MsgViewBase";
	int viewType;
	/**
	 * Last message handed to setMessage; shouldRefresh compares incoming messages against it and
	 * the nested listeners read it.
	 */
	SessionMessage message;

	/**
	 * Passed to saveLocalMsgStatus whenever a pending message is marked failed.
	 */
	boolean retry;
	Context context;
	boolean read;
	boolean delivered;
	View rootView;
	MsgCommonViewHolder viewHolder = new MsgCommonViewHolder();
	SessionMsgAdapter.MsgContextMenu contextMenu;
	/**
	 * Starts as normal; only normal enables the retry tap and avatar long-press listeners, and any
	 * other status disables them.
	 */
	SessionMsgAdapter.ViewStatus viewStatus = SessionMsgAdapter.ViewStatus.normal;
	SessionListRec session;

	String extraText;

	/**
	 * findViewById returns null for ids a layout does not contain, which is why bindSender,
	 * bindTime and updateReadText null-check these fields.
	 */
	void initViewHolder(View v) {
		viewHolder.senderText = (TextView) v.findViewById(R.id.sender);
		viewHolder.timeText = (TextView) v.findViewById(R.id.timetext);
		viewHolder.sendFailedView = (TextView) v.findViewById(R.id.sendfailedtext);
		viewHolder.readStatusText = (TextView) v.findViewById(R.id.readstatustext);
		viewHolder.avatarView = (ImageView) v.findViewById(R.id.avatar);
		viewHolder.checkBox = (CheckBox) v.findViewById(R.id.checkbox);
		viewHolder.timeLayout = v.findViewById(R.id.timelayout);
		viewHolder.progressBar = (ProgressBar) v.findViewById(R.id.progressbar);
	}

	/**
	 * Clears rootView's tag so the view no longer points back at this object; rootView must
	 * already be set, since it is dereferenced without a check.
	 */
	public void release() {
		context = null;
		rootView.setTag(null);
		rootView = null;
		viewHolder.release();
		contextMenu = null;
	}

	public MsgViewBase(Context context, int viewtype) {
		this.viewType = viewtype;
		this.context = context;
	}

	public View getRootView() {
		return rootView;
	}

	public MsgCommonViewHolder getViewHolder() {
		return viewHolder;
	}

	public void setMessage(SessionMessage msg) {
		this.message = msg;
	}

	public void setRetry(boolean retry) {
		this.retry = retry;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public void setDelivered(boolean delivered) {
		this.delivered = delivered;
	}

	public boolean isRead() {
		return this.read;
	}

	public boolean isDelivered() {
		return this.delivered;
	}

	public void setSession(SessionListRec session) {
		this.session = session;
	}

	public void setExtraText(String extra) {
		this.extraText = extra;
	}

	/**
	 * Returns false only when the view status is unchanged and the message matches the stored one.
	 * A local id above 0 decides the match; otherwise the server message id does. Example: stored
	 * local id 12, incoming local id 12 with the same status gives false. A changed status always
	 * returns true and records the new status.
	 */
	public boolean shouldRefresh(SessionMessage curmsg, SessionMsgAdapter.ViewStatus curViewStatus) {
		boolean need = true;
		if (curViewStatus != this.viewStatus) {
			this.viewStatus = curViewStatus;
		} else if (curmsg.getLocalMsgid() > 0) {
			if (this.message != null && curmsg.getLocalMsgid() == this.message.getLocalMsgid()) {
				FCLog.i(FCLog.debug_multipic_upload, "not need refreshViews localid:" + message.getLocalMsgid() + " serid:" + message.getMessageId());
				need = false;
			}
		} else {
			if (this.message != null && curmsg.getMessageId() == this.message.getMessageId()) {
				FCLog.i(FCLog.debug_multipic_upload, "not need refreshViews localid:" + message.getLocalMsgid() + " serid:" + message.getMessageId());
				need = false;
			}
		}
		if (need) {
			if (message == null) {
				FCLog.i(FCLog.debug_multipic_upload, "need refreshViews pre is null");
			} else {
				FCLog.i(FCLog.debug_multipic_upload, "need refreshViews pre:" + message.getMessageId() + " cur:" + curmsg.getMessageId());
			}
		}
		return need;
	}

	void updateStatus(SessionMessage message) {
		updateSendState(message);
		updateReadText(message);
	}

	public abstract void onMenuAction(int actionID, SessionMsgAdapter.IAdapterAction action);

	public abstract void onMenuClick(int position);

	/**
	 * In normal mode, received rows (viewType 0) in category "D" sessions get an avatar long-press
	 * that mentions the sender, and other received rows lose any earlier listener. Sent rows get a
	 * listener that only consumes the press. Other modes turn avatar long-press off.
	 */
	public void bindLongClick(SessionMessage msg, SessionMsgAdapter.IAdapterAction action) {
		if (viewStatus == SessionMsgAdapter.ViewStatus.normal) {
			if (viewType == 0) {
				if (session.getSessionCategory().equals("D")) {
					viewHolder.avatarView.setOnLongClickListener(new AtSenderLongClickListener(this, action));
				} else {
					viewHolder.avatarView.setOnLongClickListener(null);
				}

			} else {
				viewHolder.avatarView.setOnLongClickListener(new ConsumeLongClickListener(this));

			}
		} else {
			viewHolder.avatarView.setLongClickable(false);
		}
	}

	public String[] getMenuItems() {
		return null;
	}

	/**
	 * Messages with status 1 or 2 only show a toast; any other status opens SelectSessionActivity
	 * with the message under the "sessionmsg" extra.
	 */
	protected void forward(SessionMessage msg) {
		if (msg.getMsgSendingStatus() == 1 || msg.getMsgSendingStatus() == 2) {
			ToastUtils.show("请发送成功后再转发");
		} else {
			Intent intent = new Intent(context, SelectSessionActivity.class);
			intent.putExtra("sessionmsg", msg);
			context.startActivity(intent);
		}
	}

	/**
	 * With an empty senderName the contact is looked up; getSenderContact never returns null, but
	 * an unknown sender yields an entity with no name.
	 */
	public void bindSender(SessionMessage message, boolean showSender, String senderName) {
		if (viewHolder.senderText != null && showSender) {
			viewHolder.senderText.setVisibility(View.VISIBLE);

			if (TextUtils.isEmpty(senderName)) {
				EmpShortEntity entity = null;
				entity = getSenderContact(message.getSenderId());
				viewHolder.senderText.setText(entity == null ? "" : entity.name);
			} else {
				viewHolder.senderText.setText(senderName);
			}

		} else if (viewHolder.senderText != null) {
			viewHolder.senderText.setVisibility(View.GONE);
		}
	}

	/**
	 * Maps the sending status to the spinner or the failure icon. isReSend records whether the
	 * failure should offer a tap to retry.
	 */
	protected void updateSendState(SessionMessage msg) {
		MsgCommonViewHolder propx = viewHolder;
		boolean isReSend = false;
		// 1: 发送中, 2: 发送失败
		if (msg.getMsgSendingStatus() == 1) {
			showSending(propx);
			// In a temporary session, a status-1 message whose session is not being created is
			// marked failed (2), saved, and shown as failed.
			if (session.isTempSession()) {
				if (MsgDataController.getInstance(context).isCreatingSession(msg)) {
				} else {
					msg.setMsgSendingStatus(2);
					MsgDataController.getInstance(context).saveLocalMsgStatus(msg, retry);
					showSendFailed(propx);
					isReSend = true;
				}
			} else {
				// refreshSendingStatus may change msg's status in place; if it becomes 2, the
				// failure is saved and shown.
				MsgDataController.getInstance(context).refreshSendingStatus(msg);
				if (msg.getMsgSendingStatus() == 2) {
					MsgDataController.getInstance(context).saveLocalMsgStatus(msg, retry);
					showSendFailed(propx);
					isReSend = true;
				}
			}
		} else if (msg.getMsgSendingStatus() == 2) {
			showSendFailed(propx);
			isReSend = true;
		} else if (msg.getMsgSendingStatus() == 3) {
			showSending(propx);
		} else if (msg.getMsgSendingStatus() == 4) {
			showSendFailed(propx);
		} else {
			propx.sendFailedView.setVisibility(View.GONE);
			propx.progressBar.setVisibility(View.GONE);
		}

		// The message goes into the view's tag, where RetrySendClickListener reads it back.
		if (isReSend && viewStatus == SessionMsgAdapter.ViewStatus.normal) {
			propx.sendFailedView.setTag(msg);
			propx.sendFailedView.setOnClickListener(new RetrySendClickListener(this));
		} else {
			propx.sendFailedView.setClickable(false);
		}
	}

	void showSendFailed(MsgCommonViewHolder viewHold) {
		// Empties the text so only the failure background drawable is visible.
		viewHold.sendFailedView.setText("");
		viewHold.sendFailedView.setBackgroundResource(R.drawable.msg_send_failed_s);
		viewHold.sendFailedView.setVisibility(View.VISIBLE);
		viewHold.progressBar.setVisibility(View.GONE);
	}

	void showSending(MsgCommonViewHolder viewHold) {
		viewHold.sendFailedView.setVisibility(View.GONE);
		viewHold.progressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * Only category "S" sessions show a receipt, and only if the holder has the view. Read shows
	 * the formatted session ack time followed by " 已读"; delivered but unread shows "已送达". Neither
	 * flag hides the view.
	 */
	public void updateReadText(SessionMessage msg) {
		if (session.getSessionCategory().equals("S")) {
			boolean needShow = false;
			if ((read || delivered) && viewHolder.readStatusText != null) {
				needShow = true;
			} else if (viewHolder.readStatusText != null) {
				viewHolder.readStatusText.setVisibility(View.GONE);
			}

			if (needShow) {
				viewHolder.readStatusText.setVisibility(View.VISIBLE);

				// Uses the session's ack time rather than the message's own time.
				String pre = formatTime(new Date(session.getAckMessageTime()));
				String readText = "已送达";
				if (read) {
					readText = " 已读";
				}
				String result = readText;
				if (read) {
					result = pre + readText;
				}
				viewHolder.readStatusText.setText(result);
			}
		}
	}

	/**
	 * One static formatter shared by every call; formatTime reapplies the pattern each time before
	 * formatting.
	 */
	static SimpleDateFormat dateFormat = new SimpleDateFormat();

	public static String formatTime(Date date) {
		// DateTimeUtils picks the pattern from the date itself, so different dates can format with
		// different patterns.
		String pattern = DateTimeUtils.formatDateTimeShort(date);
		dateFormat.applyPattern(pattern);
		return dateFormat.format(date);
	}

	/**
	 * Always returns an entity: it is filled from the contact when one is found and left empty
	 * otherwise.
	 */
	public static EmpShortEntity getSenderContact(String senderId) {

		BaichuanContact bc = ContactsHelper.getContactByPrefixedId(App.getInstance(), senderId);
		EmpShortEntity entity = null;
		if (bc != null) {
			entity = new EmpShortEntity();
			entity.name = bc.getName();
			entity.profileImage = bc.getProfileImage();
		} else {
			entity = new EmpShortEntity();
		}
		return entity;

	}

	public SessionMessage getMessage() {
		return message;
	}

	/**
	 * Stores the decision on the message, and isShowTime reads that flag back for close messages,
	 * so a divider that was shown stays shown on later rebinds.
	 */
	public void bindTime(SessionMessage message, SessionMessage pre) {
		if (this.viewHolder.timeLayout != null) {
			boolean showTime = isShowTime(message, pre);
			message.setIsShowTime(showTime);
			if (showTime) {
				viewHolder.timeLayout.setVisibility(View.VISIBLE);
				viewHolder.timeText.setText(DateTimeUtils.formatRelativeDay(new Date(message.getMessageTime()), true));
			} else {
				viewHolder.timeLayout.setVisibility(View.GONE);
			}
		}
	}

	public void setViewStatus(SessionMsgAdapter.ViewStatus viewStatus) {
		this.viewStatus = viewStatus;
	}

	public void setContextMenu(SessionMsgAdapter.MsgContextMenu contextMenu) {
		this.contextMenu = contextMenu;
	}

	/**
	 * A null predecessor, or a gap of 5 minutes or more, shows the time. Smaller gaps keep the
	 * message's stored flag. Example: 299,999 ms / 60000 = 4, so the flag is kept. A negative gap
	 * is also below 5.
	 */
	public static boolean isShowTime(SessionMessage msg, SessionMessage precontentEntity) {
		boolean isShowTime = msg.getIsShowTime();
		if (precontentEntity != null) {
			long diff = msg.getMessageTime() - precontentEntity.getMessageTime();
			long mins = diff / 60000;
			if (mins < 5) {
				isShowTime = msg.getIsShowTime();
			} else {
				isShowTime = true;
			}
		} else {
			isShowTime = true;
		}
		return isShowTime;
	}

	static class AtSenderLongClickListener implements View.OnLongClickListener {
		final MsgViewBase base;
		final SessionMsgAdapter.IAdapterAction action;

		AtSenderLongClickListener(MsgViewBase base, SessionMsgAdapter.IAdapterAction action) {
			this.base = base;
			this.action = action;
		}

		@Override
		public boolean onLongClick(View v) {
			if (action != null) {
				// Strips the "B." and "E." prefixes from the sender id before the contact lookup.
				BaichuanContact bcc = ContactsHelper.getContact(App.getInstance(), base.message.getSenderId().replace("B.", "").replace("E.", ""));
				if (bcc != null) {
					AEmpSimpleEntity empShortEntity = new AEmpSimpleEntity();
					empShortEntity.name = bcc.getName();
					action.atPeopleLongClick(empShortEntity);
					action.setTouch(true);
				}
			}
			// Returns true even when action or the contact is missing, so the long press is always
			// treated as handled.
			return true;
		}
	}

	/**
	 * Returning true marks the long press handled, so no further long-click handling runs for the
	 * avatar.
	 */
	static class ConsumeLongClickListener implements View.OnLongClickListener {
		final MsgViewBase base;

		ConsumeLongClickListener(MsgViewBase base) {
			this.base = base;
		}
		@Override
		public boolean onLongClick(View v) {
			return true;
		}
	}

	static class RetrySendClickListener implements View.OnClickListener {
		final MsgViewBase base;

		RetrySendClickListener(MsgViewBase base) {
			this.base = base;
		}
		@Override
		public void onClick(View v) {
			// The tag was set in updateSendState. Attributes are copied into a SessionMessageTemp,
			// and its id is set to the local message id so the resend carries that id.
			SessionMessage baseMsg = (SessionMessage) v.getTag();
			SessionMessageTemp realMsg = new SessionMessageTemp();
			DbToolsApi.copyAttribute(baseMsg, realMsg);
			realMsg.setId(baseMsg.getLocalMsgid());
			MsgDataController.getInstance(base.context).sendMessage(realMsg);// retry
		}
	}
}
