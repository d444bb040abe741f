/*
 * Binds the messages of one chat session, held in a LinkedList sorted by ascending message id, to
 * a ListView whose row class depends on the message type and on whether the sender is the current
 * user. The session, self id, image loader, loading view and listeners are read by getView,
 * createView and the history loaders, so they must be set before rows are drawn. Older messages
 * arrive through a scroll listener: when the top row is reached it waits a second, fetches server
 * history plus locally stored messages, and restores the scroll position after prepending. Newer
 * or changed messages come in through mergeMessages, appendLocalMessage and updateOrAppend. Row
 * views are tracked in maps keyed by view, local id or server id, so progress, read marks and
 * audio playback can rebind one row without a full redraw, and an edit mode shows per-row check
 * boxes whose state lives in a selection map.
 */
package com.mibetra.baichuan.qixin.message.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.adapter.SyncBaseAdapter;
import com.mibetra.baichuan.fw.contact.BaichuanContact;
import com.mibetra.baichuan.fw.contact.ContactsHelper;
import com.mibetra.baichuan.mine.XPersonDetailEditActivity;
import com.mibetra.baichuan.qixin.beans.AEmpSimpleEntity;
import com.mibetra.baichuan.qixin.beans.EmpShortEntity;
import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;
import com.mibetra.baichuan.qixin.datacontroller.ImgLoaderWithFcp;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.qixin.message.ShowSpeakerCallBack;
import com.mibetra.baichuan.qixin.message.views.CustomContextMenu;
import com.mibetra.baichuan.qixin.message.views.MsgAudioViewItem;
import com.mibetra.baichuan.qixin.message.views.MsgCommonViewHolder;
import com.mibetra.baichuan.qixin.message.views.MsgDocumentViewItem;
import com.mibetra.baichuan.qixin.message.views.MsgEmotionGifViewItem;
import com.mibetra.baichuan.qixin.message.views.MsgImgViewItem;
import com.mibetra.baichuan.qixin.message.views.MsgLocationViewItem;
import com.mibetra.baichuan.qixin.message.views.MsgNoTextViewItem;
import com.mibetra.baichuan.qixin.message.views.MsgSysViewItem;
import com.mibetra.baichuan.qixin.message.views.MsgTextViewItem;
import com.mibetra.baichuan.qixin.message.views.MsgViewBase;
import com.mibetra.baichuan.qixin.message.views.MsgWorkItemViewItem;
import com.mibetra.baichuan.qixin.message.views.MsgWorkNoticeViewItem;
import com.mibetra.baichuan.qixin.message.views.MsgWorkScheduleViewItem;
import com.mibetra.baichuan.utils.StringUtils;
import com.mibetra.baichuan.utils.ToastUtils;
import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxdblib.beans.SessionMessageTemp;
import com.sybefen.fxdblib.utils.DbToolsApi;
import com.sybefen.fxlog.FCLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the IAudioPlayCtrler given to every audio row that createView builds, so a row can
 * ask for the next incoming audio message and have start and stop rebind it.
 */
public class SessionMsgAdapter extends SyncBaseAdapter implements IAudioPlayCtrler {

	private final static String TAG = SessionMsgAdapter.class.getSimpleName();

	Activity activity;
	String selfId;
	ImgLoaderWithFcp imgLoader;
	Handler handler;

	/**
	 * Row views of messages still being sent, keyed by local message id; getView adds an entry
	 * only while the data controller reports the message as sending.
	 */
	Map<Long, MsgViewBase> localMsgViews = new HashMap<Long, MsgViewBase>();
	/**
	 * Row views keyed by server message id, filled by getView for messages whose local id is zero
	 * or less; updateMessage looks rows up here.
	 */
	Map<Long, MsgViewBase> serverMsgViews = new HashMap<Long, MsgViewBase>();

	// 多选相关
	ViewStatus viewStatus = ViewStatus.normal;
	/**
	 * Used as a set: a key that is present means the message is ticked, and the Object value is
	 * only a placeholder. Keys rely on SessionMessage equality, and HashMap order is not message
	 * order.
	 */
	Map<SessionMessage, Object> selectedMessages = new HashMap<SessionMessage, Object>();
	/**
	 * Check box most recently bound to each message in edit mode, so toggleChecked can flip a row
	 * by its position.
	 */
	Map<SessionMessage, CheckBox> checkBoxes = new HashMap<SessionMessage, CheckBox>();
	/**
	 * Message currently bound to each row view; a recycled view is overwritten with its new
	 * message, which is what findViewFor, updateProgress and release depend on.
	 */
	Map<MsgViewBase, SessionMessage> viewMessages = new HashMap<MsgViewBase, SessionMessage>();

	/**
	 * Shared long-click handler for all rows; it also remembers the long-pressed message, which
	 * enterEditMode ticks in advance.
	 */
	MsgContextMenu contextMenu = new MsgContextMenu(this);
	ShowSpeakerCallBack speakerCallBack;

	private LayoutInflater inflater;
	ListView listView;

	IAdapterAction actionListener;
	ListView messageList;

	SessionListRec session;
	/**
	 * The same list passed to the superclass; methods read and edit it in place, and the scans in
	 * insertMessages, isAcked and prepareAudio assume ascending message id order.
	 */
	LinkedList<SessionMessage> messages;
	View loadingView;

	/**
	 * Set by setAtBottom; mergeMessages only advances the read mark while this is true. It is a
	 * separate field from the scroll listener's own flag of the same name.
	 */
	boolean atBottom;

	/**
	 * Guards tryLoadPrevious so that only one delayed load is queued at a time.
	 */
	boolean loadingMore;

	@Override
	public Object getItem(int position) {
		return getMessage(position);
	}

	public SessionMsgAdapter(Activity hostActivity,
			LinkedList<SessionMessage> sessions, ListView listView) {
		super(hostActivity, listView, sessions);
		this.listView = listView;
		activity = hostActivity;
		messages = sessions;
		// Sorting the caller's list by message id here sets up the ascending order that later
		// scans rely on.
		Collections.sort(messages, new ComparatorSessionMsg(this));
		handler = new Handler();
		inflater = LayoutInflater.from(hostActivity);
		messageList = listView;
		// The listener does two jobs: it keeps the list pinned to new rows only while the last row
		// is in view, and it starts loading older history when the user drags or flings at the
		// top.
		messageList
				.setOnScrollListener(new AbsListView.OnScrollListener() {

					// Local to the listener and true whenever the first visible row is position 0,
					// which is what lets a gesture at the top start tryLoadPrevious.
					private boolean atBottom;

					@Override
					public void onScroll(AbsListView view, int firstVisibleItem,
							int visibleItemCount, int totalItemCount) {

						// With no rows visible, all rows visible, or the last row showing,
						// ALWAYS_SCROLL makes new rows pull the list down; otherwise auto-scroll
						// is disabled so reading older messages is not interrupted. The mode is
						// only set when it changes.
						if (visibleItemCount == 0
								|| visibleItemCount == totalItemCount
								|| (firstVisibleItem + visibleItemCount == totalItemCount)) {
							if (listView.getTranscriptMode() != ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL)
								listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
						} else {
							if (listView.getTranscriptMode() != ListView.TRANSCRIPT_MODE_DISABLED)
								listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
						}

						if (firstVisibleItem == 0)
							atBottom = true;
						else
							atBottom = false;
					}

					private int scrollState;

					@Override
					public void onScrollStateChanged(AbsListView view,
							int scrollState) {
						switch (scrollState) {
						// A drag that starts while the top row is visible loads older messages.
						case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
							if (atBottom)
								tryLoadPrevious();
							break;
						// On coming to rest, a load starts only if the motion was a fling; the
						// stored previous state tells a fling apart from a plain drag release.
						case OnScrollListener.SCROLL_STATE_IDLE:
							if (this.scrollState == OnScrollListener.SCROLL_STATE_FLING
									&& atBottom)
								tryLoadPrevious();
							break;
						}
						this.scrollState = scrollState;

					}
				});
	}

	/**
	 * Returns early while a load is pending, or when the first message already links back to the
	 * session's epoch id so nothing older exists; an empty list uses 0 as its link. Otherwise it
	 * shows the spinner and schedules the fetch one second later on the main handler.
	 */
	void tryLoadPrevious() {
		if (loadingMore)
			return;
		long sessionBefore = messages.size() > 0 ? messages.getFirst()
				.getPreviousMessageId() : 0;
		if (sessionBefore != session.getEpochMessageId()) {
			showLoading();
			loadingMore = true;
			// 在一秒后再开始加载。
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					// A first message with a positive local id has no server id to page back from,
					// so the load ends here and the spinner is hidden.
					if( messages.size() > 0 && messages.getFirst().getLocalMsgid() > 0 ) {
						hideLoading();
						loadingMore = false;
						return;
					}
					long previousId = 0;
					long messageId = 0;
					if (messages.size() > 0) {
						previousId = messages.getFirst()
								.getPreviousMessageId();
						messageId = messages.getFirst().getMessageId();
					}
					// Fetches the run of server messages before the current first one. The
					// completion callback shows the controller's error toast and, on the UI
					// thread, hides the spinner and shows the load-failure text.
					List<SessionMessage> olds = MsgDataController.getInstance(
							activity).getContinueMsgs(session.getSessionId(),
							messageId, previousId,
							session.getEpochMessageId(),
							new ITaskListener() {

								@Override
								public void onTaskStart(Object task) {
								}

								@Override
								public void onTaskProgress(Object task,
										int current, int max) {
								}

								@Override
								public void onTaskComplete(Object task) {
									if (activity != null) {
										MsgDataController.showErrorToast(
												activity, task);
										activity.runOnUiThread(new Runnable() {

											@Override
											public void run() {
												hideLoading();
												ToastUtils
														.show((CharSequence) activity
																.getString(R.string.sessionmsgadapter_load_failure));
											}
										});
									}
								}
							});
					if (olds.size() > 0) {
						int origin = messages.size();
						// Each result is pushed onto the front in turn, so the last element of
						// olds becomes the new first message.
						for (SessionMessage m : olds) {
							messages.addFirst(m);
						}
						int from = olds.size();
						boolean top = false;
						// When the batch reaches the epoch or holds exactly 20 messages, local
						// messages are requested with 0 as the message id and restoreScroll later
						// hides the spinner; otherwise local messages are requested from the new
						// first id and the spinner stays visible.
						if (olds.get(olds.size() - 1).getPreviousMessageId() == session
								.getEpochMessageId()
								|| olds.size() == 20) {
							top = true;
							from += loadHistory(0);
						} else {
							from += loadHistory(messages.getFirst()
									.getMessageId());
						}
						// origin is the size before olds were added, so local messages merged
						// above also count as new rows when the view is held in place.
						restoreScroll(messages.size(), origin, top);
						FCLog.i(FCLog.debug_multipic_upload, "show more data");
					} else
						showLoading();
					// Cleared on every path that reaches here, including an empty result, where
					// the spinner stays visible.
					loadingMore = false;
				}
			}, 1000);
		}
	}

	/**
	 * Merges messages by their previous-message link and returns how many were added. A message
	 * goes right after the first existing entry whose id is at least its previous id: with ids 10,
	 * 20, 30 and a previous id of 20, the match is index 1, so it goes in at index 2. A previous
	 * id of 0 leaves insertAt at -1, so the message goes to index 0, and a message with no match
	 * is appended. An existing entry with the same local id causes a skip, and each inserted
	 * message gets selfId as its sender.
	 */
	int insertMessages(List<SessionMessage> messages) {
		int count = 0;
		for (SessionMessage m : messages) {
			int insertAt = -1;
			int i = 0;
			boolean exist = false;
			boolean found = false;
			if (m.getPreviousMessageId() != 0) {
				// The scan stops at a local-id duplicate, but it keeps the first id match found
				// before that point.
				for (SessionMessage e : this.messages) {
					if (e.getMessageId() >= m.getPreviousMessageId()) {
						if(!found) {
							insertAt = i;
							found = true;
						}
					}
					if (m.getLocalMsgid() == e.getLocalMsgid()) {
						exist = true;
						break;
					}
					i++;
				}
			} else {
				found = true;
				for (SessionMessage e : this.messages)
					if (m.getLocalMsgid() == e.getLocalMsgid())
						exist = true;
			}
			if (!exist && found) {
				m.setSenderId(selfId);
				this.messages.add(insertAt + 1, m);
				count++;
			} else if (!exist && !found) {
				m.setSenderId(selfId);
				this.messages.addLast(m);
				count++;
			}
		}
		return count;
	}

	/**
	 * Reads this session's stored messages for selfId, bounded by messageId, and merges them in;
	 * session and selfId must already be set.
	 */
	int loadHistory(long messageId) {
		List<SessionMessage> olds = MsgDataController.getInstance(activity)
				.getLocalMsgsBySession(session.getSessionId(), selfId,
						messageId);
		return insertMessages(olds);
	}

	/**
	 * While at the bottom with messages present, the session's read id is moved forward to the
	 * last message if it lags behind.
	 */
	public void setAtBottom(boolean atBottom) {
		this.atBottom = atBottom;
		if( this.atBottom && messages !=null && messages.size() >0 ) {
			if (session.getReadMessageId() < messages.getLast().getMessageId())
				MsgDataController.getInstance(activity).updateReadMessageId(
						session, messages.getLast().getMessageId());
		}
	}

	/**
	 * Must run before rows are drawn, because getView and the loaders read the session. If the
	 * first message already links to the epoch, local history is requested with 0; otherwise it is
	 * requested from the first message's id.
	 */
	public void setSession(SessionListRec session) {
		this.session = session;
		long messageId = 0;
		if( messages.size() > 0 ) {
			if( messages.getFirst().getPreviousMessageId() == session.getEpochMessageId()) {
				messageId = 0;
			}
			else
				messageId = messages.getFirst().getMessageId();
		}
		loadHistory(messageId);
	}

	public void setLoadingView(View loadingView) {
		this.loadingView = loadingView;
	}

	/**
	 * Both require setLoadingView first; loadingView has no default.
	 */
	void showLoading() {
		loadingView.setVisibility(View.VISIBLE);
	}

	void hideLoading() {
		loadingView.setVisibility(View.GONE);
	}

	/**
	 * Needed before image rows are created, because createView hands this loader to each image row
	 * and getView uses it for avatars.
	 */
	public void setImgLoader(ImgLoaderWithFcp imgLoader) {
		this.imgLoader = imgLoader;
	}

	public void setActionListener(IAdapterAction actionListener) {
		this.actionListener = actionListener;
	}

	public void setSpeakerCallBack(ShowSpeakerCallBack speakerCallBack) {
		this.speakerCallBack = speakerCallBack;
	}

	public void setSelfId(String selfId) {
		this.selfId = selfId;
	}

	@Override
	public int getCount() {
		int count = messages == null ? 0 : messages.size();
		FCLog.i(FCLog.debug_audio_play, "getCount:" + count);
		return count;
	}

	public SessionMessage getMessage(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int pos) {
		// Ids are positions, so they change whenever messages are prepended.
		return pos;
	}

	@Override
	public int getItemViewType(int position) {
		// ListView recycles convertViews by this value, while getView builds rows from
		// getViewType. The two mappings must agree, or a recycled row of the wrong class reaches
		// getView.
		int type = getViewTypeOf(messages.get(position));
		FCLog.i(FCLog.debug_audio_play, "getItemViewType:" + position
				+ " type:" + type);
		return type;
	}

	@Override
	public int getViewTypeCount() {
		// IMVT_COUNT is the last constant, so its ordinal, 23, equals the number of real view
		// types, 0 to 22.
		return IMsgViewType.IMVT_COUNT.ordinal();
	}

	int getViewTypeOf(SessionMessage message) {
		// Unknown types map to the no-text rows, as in getViewType. "S" and "ST" map to the system
		// row whatever the sender.
		int a = IMsgViewType.IMVT_COM_NO_MSG_text.ordinal();
		// Only messages from someone other than selfId get the incoming COM types.
		if (!message.getSenderId().equals(selfId)) {
			if (message.getMessageType().equals("T"))
				a = IMsgViewType.IMVT_COM_MSG_text.ordinal();
			else if (message.getMessageType().equals("I"))
				a = IMsgViewType.IMVT_COM_MSG_img.ordinal();
			else if (message.getMessageType().equals("A"))
				a = IMsgViewType.IMVT_COM_MSG_audio.ordinal();
			else if (message.getMessageType().equals("L"))
				a = IMsgViewType.IMVT_COM_MSG_location.ordinal();
			else if (message.getMessageType().equals("D"))
				a = IMsgViewType.IMVT_COM_MSG_document.ordinal();
			else if (message.getMessageType()
					.equals("LWN"))
				a = IMsgViewType.IMVT_COM_MSG_worknotice.ordinal();
			else if (message.getMessageType()
					.equals("LWI"))
				a = IMsgViewType.IMVT_COM_MSG_workitem.ordinal();
			else if (message.getMessageType().equals(
					"LWS"))
				a = IMsgViewType.IMVT_COM_MSG_schedule.ordinal();
			else if (message.getMessageType().equals("E"))
				a = IMsgViewType.IMVT_COM_MSG_emotion.ordinal();
			else if (message.getMessageType().equals("LWV"))
				a = IMsgViewType.IMVT_COM_MSG_vote.ordinal();
		} else {
			if (message.getMessageType().equals("T"))
				a = IMsgViewType.IMVT_TO_MSG_text.ordinal();
			else if (message.getMessageType().equals("I"))
				a = IMsgViewType.IMVT_TO_MSG_img.ordinal();
			else if (message.getMessageType().equals("A"))
				a = IMsgViewType.IMVT_TO_MSG_audio.ordinal();
			else if (message.getMessageType().equals("L"))
				a = IMsgViewType.IMVT_TO_MSG_location.ordinal();
			else if (message.getMessageType().equals("D"))
				a = IMsgViewType.IMVT_TO_MSG_document.ordinal();
			else if (message.getMessageType()
					.equals("LWN"))
				a = IMsgViewType.IMVT_TO_MSG_worknotice.ordinal();
			else if (message.getMessageType()
					.equals("LWI"))
				a = IMsgViewType.IMVT_TO_MSG_workitem.ordinal();
			else if (message.getMessageType().equals(
					"LWS"))
				a = IMsgViewType.IMVT_TO_MSG_schedule.ordinal();
			else if (message.getMessageType().equals("E"))
				a = IMsgViewType.IMVT_TO_MSG_emotion.ordinal();
			else if (message.getMessageType().equals("LWV"))
				a = IMsgViewType.IMVT_TO_MSG_vote.ordinal();
			else
				a = IMsgViewType.IMVT_TO_NO_MSG_text.ordinal();
		}
		if( message.getMessageType().equals("S")) {
			a = IMsgViewType.IMVT_SYS_MSG.ordinal();
		} else if( message.getMessageType().equals("ST")) {
			a = IMsgViewType.IMVT_SYS_MSG.ordinal();
		}
		return a;
	}

	IMsgViewType getViewType(SessionMessage message) {
		// Unknown types map to the no-text views.
		IMsgViewType vt = IMsgViewType.IMVT_COM_NO_MSG_text;
		// System types are tested first, so the sender id is only compared for other message
		// types.
		if( message.getMessageType().equals("S")) {
			vt = IMsgViewType.IMVT_SYS_MSG;
		} else if( message.getMessageType().equals("ST")) {
			vt =IMsgViewType.IMVT_SYS_MSG;
		} else if (!message.getSenderId().equals(selfId)) {
			if (message.getMessageType().equals("T"))
				vt = IMsgViewType.IMVT_COM_MSG_text;
			else if (message.getMessageType().equals("I"))
				vt = IMsgViewType.IMVT_COM_MSG_img;
			else if (message.getMessageType().equals("A"))
				vt = IMsgViewType.IMVT_COM_MSG_audio;
			else if (message.getMessageType().equals("L"))
				vt = IMsgViewType.IMVT_COM_MSG_location;
			else if (message.getMessageType().equals("D"))
				vt = IMsgViewType.IMVT_COM_MSG_document;
			else if (message.getMessageType()
					.equals("LWN"))
				vt = IMsgViewType.IMVT_COM_MSG_worknotice;
			else if (message.getMessageType()
					.equals("LWI"))
				vt = IMsgViewType.IMVT_COM_MSG_workitem;
			else if (message.getMessageType().equals(
					"LWS"))
				vt = IMsgViewType.IMVT_COM_MSG_schedule;
			else if (message.getMessageType().equals("E"))
				vt = IMsgViewType.IMVT_COM_MSG_emotion;
			else if (message.getMessageType().equals("LWV"))
				vt = IMsgViewType.IMVT_COM_MSG_vote;
		} else {
			if (message.getMessageType().equals("T"))
				vt = IMsgViewType.IMVT_TO_MSG_text;
			else if (message.getMessageType().equals("I"))
				vt = IMsgViewType.IMVT_TO_MSG_img;
			else if (message.getMessageType().equals("A"))
				vt = IMsgViewType.IMVT_TO_MSG_audio;
			else if (message.getMessageType().equals("L"))
				vt = IMsgViewType.IMVT_TO_MSG_location;
			else if (message.getMessageType().equals("D"))
				vt = IMsgViewType.IMVT_TO_MSG_document;
			else if (message.getMessageType()
					.equals("LWN"))
				vt = IMsgViewType.IMVT_TO_MSG_worknotice;
			else if (message.getMessageType()
					.equals("LWI"))
				vt = IMsgViewType.IMVT_TO_MSG_workitem;
			else if (message.getMessageType().equals(
					"LWS"))
				vt = IMsgViewType.IMVT_TO_MSG_schedule;
			else if (message.getMessageType().equals("E"))
				vt = IMsgViewType.IMVT_TO_MSG_emotion;
			else if (message.getMessageType().equals("LWV"))
				vt = IMsgViewType.IMVT_TO_MSG_vote;
			else
				vt = IMsgViewType.IMVT_TO_NO_MSG_text;
		}
		return vt;
	}

	/**
	 * Builds a fresh row for one view type. The int flag passed to each row class is 1 for the
	 * user's own TO rows and 0 for incoming COM rows and system rows. Vote types reuse the no-text
	 * row, and IMVT_COUNT falls to the default, which returns null.
	 */
	View createView(IMsgViewType vt) {
		View convertView = null;
		MsgViewBase viewBase = null;
		switch (vt) {
		case IMVT_TO_MSG_text: {
			viewBase = new MsgTextViewItem(activity, inflater, 1);
			convertView = viewBase.getRootView();
			break;
		}
		case IMVT_TO_MSG_img: {
			// Image rows need the loader before getView binds them.
			viewBase = new MsgImgViewItem(activity, inflater, 1);
			((MsgImgViewItem) (viewBase)).setImgLoader(imgLoader);
			convertView = viewBase.getRootView();
			break;
		}
		case IMVT_TO_MSG_audio: {
			// Audio rows get the speaker callback and this adapter as their playback controller.
			viewBase = new MsgAudioViewItem(activity, inflater, 1);
			((MsgAudioViewItem) (viewBase)).setSpeakerCallBack(speakerCallBack);
			((MsgAudioViewItem) (viewBase)).setAudioPlayCtrler(this);
			convertView = viewBase.getRootView();
			break;
		}
		case IMVT_TO_MSG_document: {
			viewBase = new MsgDocumentViewItem(activity, inflater, 1);
			convertView = viewBase.getRootView();
			break;
		}
		case IMVT_TO_MSG_location: {
			viewBase = new MsgLocationViewItem(activity, inflater, 1);
			convertView = viewBase.getRootView();
			break;
		}
		case IMVT_TO_MSG_workitem: {
			viewBase = new MsgWorkItemViewItem(activity, inflater, 1);
			convertView = viewBase.getRootView();
			break;
		}
		case IMVT_TO_MSG_worknotice: {
			viewBase = new MsgWorkNoticeViewItem(activity, inflater, 1);
			convertView = viewBase.getRootView();
			break;
		}
		case IMVT_TO_MSG_schedule: {
			viewBase = new MsgWorkScheduleViewItem(activity,
					inflater, 1);
			convertView = viewBase.getRootView();
			break;
		}
		case IMVT_TO_MSG_emotion: {
			viewBase = new MsgEmotionGifViewItem(activity,
					inflater, 1);
			convertView = viewBase.getRootView();
			break;
		}
		case IMVT_COM_MSG_text: {
			viewBase = new MsgTextViewItem(activity, inflater, 0);
			convertView = viewBase.getRootView();
			FCLog.i(FCLog.debug_audio_play, "text view create:" + viewBase.hashCode());
			break;
		}
		case IMVT_COM_MSG_img: {
			viewBase = new MsgImgViewItem(activity, inflater, 0);
			((MsgImgViewItem) (viewBase)).setImgLoader(imgLoader);
			convertView = viewBase.getRootView();
			break;
		}
		case IMVT_COM_MSG_audio: {
			viewBase = new MsgAudioViewItem(activity, inflater, 0);
			convertView = viewBase.getRootView();
			FCLog.i(FCLog.debug_audio_play, "audio view create:" + viewBase.hashCode());
			((MsgAudioViewItem) (viewBase)).setSpeakerCallBack(speakerCallBack);
			((MsgAudioViewItem) (viewBase)).setAudioPlayCtrler(this);
			break;
		}
		case IMVT_COM_MSG_document: {
			viewBase = new MsgDocumentViewItem(activity, inflater, 0);
			convertView = viewBase.getRootView();
			break;
		}
		case IMVT_COM_MSG_location: {
			viewBase = new MsgLocationViewItem(activity, inflater, 0);
			convertView = viewBase.getRootView();
			break;
		}
		case IMVT_COM_MSG_workitem: {
			viewBase = new MsgWorkItemViewItem(activity, inflater, 0);
			convertView = viewBase.getRootView();
			break;
		}
		case IMVT_COM_MSG_worknotice: {
			viewBase = new MsgWorkNoticeViewItem(activity,
					inflater, 0);
			convertView = viewBase.getRootView();
			break;
		}
		case IMVT_COM_MSG_schedule: {
			viewBase = new MsgWorkScheduleViewItem(activity,
					inflater, 0);
			convertView = viewBase.getRootView();
			break;
		}
		case IMVT_COM_MSG_emotion: {
			viewBase = new MsgEmotionGifViewItem(activity,
					inflater, 0);
			convertView = viewBase.getRootView();
			break;
		}
		case IMVT_COM_MSG_vote:
		case IMVT_COM_NO_MSG_text: {
			viewBase = new MsgNoTextViewItem(activity, inflater, 0);
			convertView = viewBase.getRootView();
			FCLog.i(FCLog.debug_audio_play, "text view create:" + viewBase.hashCode());
			break;
		}
		case IMVT_TO_MSG_vote:
		case IMVT_TO_NO_MSG_text: {
			viewBase = new MsgNoTextViewItem(activity, inflater, 1);
			convertView = viewBase.getRootView();
			FCLog.i(FCLog.debug_audio_play, "text view create:" + viewBase.hashCode());
			break;
		}
		case IMVT_SYS_MSG: {
			viewBase = new MsgSysViewItem(activity,
					inflater, 0);
			convertView = viewBase.getRootView();
			break;
		}
		default: {
			break;
		}
		}
		// Every row shares the one context menu and is given the session held at creation time.
		if(viewBase!=null) {
			viewBase.setContextMenu(contextMenu);
			viewBase.setSession(session);
		}
		return convertView;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final SessionMessage message = messages.get(position);
		IMsgViewType viewType = getViewType(message);

		if (convertView == null) {
			convertView = createView(viewType);
		}
		// Row classes are expected to store themselves as the root view's tag; getView depends on
		// that to reuse them.
		MsgViewBase vb = (MsgViewBase) convertView.getTag();

		FCLog.i(FCLog.debug_audio_play, "cur view:" + vb.hashCode() + " msg:" + message.getMessageId()+" pos:"+position );
		if (vb != null) {
			vb.setExtraText(selfId);
			viewMessages.put(vb, message);
			boolean read = isAcked(message, session.getAckMessageId());
			boolean delivered = isLastOwnMessage(message, position);
			// A change in either mark forces a rebind even when shouldRefresh finds the message
			// itself unchanged.
			boolean barChanged = vb.isRead() != read
					|| vb.isDelivered() != delivered;
			vb.setRead(read);
			vb.setDelivered(delivered);
			// Only the last row has retry enabled.
			if (position == getCount() - 1)
				vb.setRetry(true);
			else
				vb.setRetry(false);
			if (barChanged || vb.shouldRefresh(message, viewStatus)) {
				vb.setViewStatus(viewStatus);
				vb.setMessage(message);
			}
		}
		MsgCommonViewHolder viewHolder = vb.getViewHolder();

		// The previous message lets the row decide whether to show a time header; the first row
		// gets null.
		if (position == 0) {
			vb.bindTime(message, null);
		} else {
			vb.bindTime(message, getMessage(position - 1));
		}

		if (viewHolder.avatarView != null) {
			EmpShortEntity p = MsgViewBase.getSenderContact(message
					.getSenderId());
			if (p != null) {
				imgLoader.loadThumbnail(viewHolder.avatarView,
						p.profileImage == null ? "" : p.profileImage, null,
						R.drawable.image_circle_loading);
				// The click target depends on the sender: the user's own avatar opens the profile
				// editor with employeeID, and other avatars open contact detail when the id is not
				// blank.
				viewHolder.avatarView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (message.getSenderId().equals(selfId)) {
							Intent intent = new Intent(activity,
									XPersonDetailEditActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("employeeID", message.getSenderId());
							intent.putExtras(bundle);
							activity.startActivity(intent);
						}else {
							//点开非自己的人员界面,都调用新通讯录详情
							if(!StringUtils.isBlank(message.getSenderId())) {
								ContactsHelper.openContactDetail(activity, message.getSenderId());
							}
						}
					}

				});
			} else {
				imgLoader.loadImageFromUrl(viewHolder.avatarView, "",
						null, R.drawable.image_circle_loading);
				viewHolder.avatarView.setClickable(false);
			}
			// View status is applied after the contact lookup, so in normal mode the avatar ends
			// up clickable even when no contact was found.
			if (viewStatus == ViewStatus.normal) {
				viewHolder.checkBox.setVisibility(View.GONE);
				viewHolder.avatarView.setClickable(true);
			} else if (viewStatus == ViewStatus.edit) {
				viewHolder.avatarView.setClickable(false);
				viewHolder.checkBox.setVisibility(View.VISIBLE);
				// The tag is set before setChecked, so a listener left over from a recycled row
				// acts on this row's message. Because the checked state mirrors selectedMessages,
				// that call leaves the map unchanged.
				checkBoxes.put(message, viewHolder.checkBox);
				viewHolder.checkBox.setTag(message);
				if (selectedMessages.get(message) != null) {
					viewHolder.checkBox.setChecked(true);
				} else
					viewHolder.checkBox.setChecked(false);
				viewHolder.checkBox
						.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

							@Override
							public void onCheckedChanged(
									CompoundButton buttonView, boolean isChecked) {
								if (isChecked)
									selectedMessages.put(
											(SessionMessage) buttonView.getTag(),
											new Object());
								else
									selectedMessages.remove((SessionMessage) buttonView
											.getTag());
							}
						});
			}
			// Names are shown only on other people's messages, and only when the session enables
			// them.
			vb.bindSender(message,
					session.isSetShowNames()
							&& !message.getSenderId().equals(selfId),
					getSenderDisplayName(message));
			vb.bindLongClick(message, actionListener);
			// Rows of messages with status 1, the upload state that updateProgress reads, are
			// registered by local id while the controller still reports them as sending; rows
			// without a local id are registered by server id.
			if (message.getMsgSendingStatus() == 1
					&& MsgDataController.getInstance(activity)
							.isSending(message)) {
				localMsgViews.put((long) message.getLocalMsgid(), vb);
			}
			if (message.getLocalMsgid() <= 0) {
				serverMsgViews.put(message.getMessageId(), vb);
			}
		}
		return convertView;
	}
	
	/**
	 * Strips the B. and E. prefixes from the sender id before the contact lookup. It returns the
	 * name with a role suffix only for liaison and temporary contacts; every other case gives an
	 * empty string.
	 */
	private String getSenderDisplayName(SessionMessage message) {
		String senderName = "";
		BaichuanContact contact = ContactsHelper.getContact(App.getInstance(),message.getSenderId().replace("B.", "").replace("E.", ""));
		if(contact != null){
			String name = contact.getName();
			if(contact.getContactType() == BaichuanContact.ContactType.Liaison){
				senderName = name + "(接口人)";
			}else if(contact.getContactType() == BaichuanContact.ContactType.Temporary){
				senderName = name + "(业务参与人)";
			}
		}
		return senderName;
	}

	/**
	 * Drops all row views and references and cancels pending handler work, including a queued
	 * tryLoadPrevious. The adapter must not be used afterwards, since activity and handler are
	 * null.
	 */
	public void release() {
		for (MsgViewBase v : viewMessages.keySet()) {
			v.release();
		}
		viewMessages.clear();
		activity = null;
		localMsgViews.clear();
		serverMsgViews.clear();
		selectedMessages.clear();
		checkBoxes.clear();
		imgLoader = null;
		if (handler != null)
			handler.removeCallbacksAndMessages(null);
		handler = null;
		speakerCallBack = null;
	}

	/**
	 * Decides whether an own, sent message (status 0) carries the read mark for the given ack id.
	 * An exact match is read, and a later id is not. For an earlier id, own messages are scanned
	 * in ascending order up to the ack: with own ids 5, 8, 12 and ack 10, the scan stops at 12
	 * with 8 as the highest, so only 8 is marked. If an own message equals the ack, that message
	 * holds the mark and earlier ones return false.
	 */
	boolean isAcked(SessionMessage message, long maxReadMessageId) {
		boolean yes = false;
		if (message.getMsgSendingStatus() == 0
				&& message.getSenderId().equals(selfId)) {
			if (message.getMessageId() == maxReadMessageId)
				yes = true;
			else if (message.getMessageId() > maxReadMessageId)
				yes = false;
			else {
				SessionMessage cur_max_msg = null;
				boolean cur_max_read = false;
				for (SessionMessage m : messages) {
					if (m.getSenderId().equals(selfId)) {
						if (m.getMessageId() == maxReadMessageId) {
							cur_max_read = true;
						}
						if (m.getMessageId() > maxReadMessageId) {
							break;
						}
						cur_max_msg = m;
					}
				}
				if (cur_max_msg != null
						&& message.getMessageId() == cur_max_msg.getMessageId()
						&& !cur_max_read)
					yes = true;
				else
					yes = false;
			}
		}
		return yes;
	}

	/**
	 * Marks the newest own message that has a server id. An own message with a local id and no
	 * server id never gets the mark. The last position qualifies directly; any other message must
	 * equal the last own message with a positive id in the list.
	 */
	boolean isLastOwnMessage(SessionMessage message, int position) {
		boolean yes = false;
		if (message.getSenderId().equals(selfId)) {
			if (message.getLocalMsgid() > 0 && message.getMessageId() <= 0) {
				yes = false;
			} else {
				if (position == messages.size() - 1)
					yes = true;
				else {
					SessionMessage last_msg = null;
					for (SessionMessage m : messages) {
						if (m.getSenderId().equals(selfId)
								&& m.getMessageId() > 0) {
							last_msg = m;
						}
					}
					if (last_msg != null && message.getMessageId() > 0
							&& message.getMessageId() == last_msg.getMessageId())
						yes = true;
					else
						yes = false;
				}
			}
		}
		return yes;
	}

	/**
	 * Returns a new list in HashMap order, not message order.
	 */
	public List<SessionMessage> getSelectedMessages() {
		List<SessionMessage> msgs = new ArrayList<SessionMessage>();
		for (SessionMessage m : selectedMessages.keySet()) {
			msgs.add(m);
		}
		return msgs;
	}

	public void clearSelection() {
		selectedMessages.clear();
	}

	/**
	 * Only a last message with a positive local id can count, and it is matched against the
	 * selection by local id.
	 */
	public boolean isLastMessageSelected() {
		boolean yes = false;
		if (messages.size() == 0)
			return false;
		SessionMessage h = messages.getLast();
		if (h.getLocalMsgid() > 0) {
			for (SessionMessage m : selectedMessages.keySet()) {
				if (m.getLocalMsgid() == h.getLocalMsgid()) {
					yes = true;
				}
			}
		} else
			yes = false;
		return yes;
	}

	/**
	 * Copies the list, removes every selected message by equality, and returns the last one left;
	 * it returns null when every message is selected or the list is empty.
	 */
	public SessionMessage getLastUnselectedMessage() {
		LinkedList<SessionMessage> unselected = new LinkedList<SessionMessage>();
		for (SessionMessage m : messages) {
			unselected.add(m);
		}
		for (SessionMessage m : selectedMessages.keySet()) {
			unselected.remove(m);
		}
		SessionMessage m = null;
		if (unselected.size() > 0)
			m = unselected.getLast();
		return m;
	}

	/**
	 * Replaces the first entry with the same server id, calls onMenuClick with 1000 on the row
	 * registered in serverMsgViews, then rebinds the visible row.
	 */
	public void updateMessage(SessionMessage message) {
		int i = 0;
		for (SessionMessage m : messages) {
			if (m.getMessageId() == message.getMessageId()) {
				messages.set(i, message);
				break;
			}
			i++;
		}
		MsgViewBase mv = serverMsgViews.get(message.getMessageId());
		if (mv != null)
			mv.onMenuClick(1000);
		refreshView(message);
	}

	/**
	 * Removes messages by equality from both the list and the selection, then jumps to the last
	 * row; an empty argument does nothing.
	 */
	public void deleteMessages(List<SessionMessage> messages) {
		if (messages.size() == 0)
			return;
		for (SessionMessage m : messages) {
			this.messages.remove(m);
			selectedMessages.remove(m);
		}
		notifyDataSetChanged();
		messageList
				.setSelection(SessionMsgAdapter.this.messages.size() - 1);
	}

	public void clearMessages() {
		messages.clear();
		selectedMessages.clear();
		notifyDataSetChanged();
	}

	/**
	 * Merges fresh messages. Auto-scroll is decided before merging: with 50 messages and last
	 * visible position 48, 50 minus 47 is 3, so the list scrolls; at position 46 the gap is 5 and
	 * it does not.
	 */
	public void mergeMessages(List<SessionMessage> olds) {
		if (olds.size() == 0)
			return;
		boolean scroll = false;
		boolean read = false;
		boolean dataChanged = false;
		int last = messageList.getLastVisiblePosition();
		int bottom = messages.size();
		if (bottom - (last - 1) <= 3) {
			scroll = true;
		}
		Collections.sort(olds, new ComparatorSessionMsg(this));
		for (SessionMessage m : olds) {
			// A message with a local id replaces the matching local entry, matched by local id or
			// client post id, and then has its local id cleared so later lookups use its server
			// id. With no match, it is dropped.
			if (m.getLocalMsgid() > 0) {
				int i = 0;
				for (SessionMessage _m : this.messages) {
					if (_m.getLocalMsgid() == m.getLocalMsgid()
							|| (!StringUtils.isEmpty(_m.getClientPostId()) && _m
									.getClientPostId().equals(
											m.getClientPostId()))) {
						this.messages.set(i, m);
						m.setLocalMsgid(0);
						dataChanged = true;
						break;
					}
					i++;
				}
			} else {
				// Otherwise an entry with the same server id or client post id is replaced and its
				// row rebound in place. Only a new message is appended, and only that changes the
				// row count.
				int i = 0;
				boolean exist = false;
				for (SessionMessage _m : this.messages) {
					if (_m.getMessageId() == m.getMessageId()
							|| (!StringUtils.isEmpty(_m.getClientPostId()) && _m
									.getClientPostId().equals(
											m.getClientPostId()))) {
						exist = true;
						this.messages.set(i, m);
						refreshView(m);
						break;
					}
					i++;
				}
				if (!exist) {
					// A new message from someone else lets the read id advance, but only while
					// atBottom is set.
					if (!m.getSenderId().equals(selfId))
						read = true;
					messages.addLast(m);
					dataChanged = true;
				}
			}
		}
		if (read) {
			if (atBottom)
				MsgDataController.getInstance(activity).updateReadMessageId(
						session, messages.getLast().getMessageId());
		}
		// orgHeight is read before the redraw, but scrollToLast ignores it.
		int orgHeight = messageList.getHeight();
		if (dataChanged) {
			notifyDataSetChanged();
		}
		if (scroll) {
			scrollToLast(orgHeight);
		}
	}

	/**
	 * Rebinds the visible row for this message, if there is one. Position 0 is passed to
	 * isLastOwnMessage, so its last-position shortcut applies only to a one-message list.
	 */
	void refreshView(SessionMessage message) {
		MsgViewBase vb = findViewFor(message);
		if (vb != null) {
			vb.setRead(isAcked(message, session.getAckMessageId()));
			vb.setDelivered(isLastOwnMessage(message, 0));
			vb.setMessage(message);
		}
	}

	/**
	 * A row matches by local id when its bound message has one, and otherwise by server id; the
	 * first match in map order is returned.
	 */
	MsgViewBase findViewFor(SessionMessage message) {
		MsgViewBase vb = null;
		for (MsgViewBase b : viewMessages.keySet()) {
			SessionMessage _vm = viewMessages.get(b);
			if (_vm != null) {
				if ((_vm.getLocalMsgid() > 0
						&& message.getLocalMsgid() == _vm.getLocalMsgid() || (_vm
						.getLocalMsgid() <= 0 && message.getMessageId() == _vm
						.getMessageId()))) {
					vb = b;
					break;
				}
			}
		}
		return vb;
	}

	/**
	 * Status 1 reports upload progress and status 3 download progress; other statuses are ignored.
	 * The percent reaches the matching row through onMenuClick, matched as in findViewFor, and a
	 * message with no row on screen is only logged.
	 */
	void updateProgress(SessionMessage message) {
		MsgViewBase vb = null;
		int progress = 0;
		if (message.getMsgSendingStatus() == 1) {
			progress = message.getUploadProgress();
		} else if (message.getMsgSendingStatus() == 3) {
			progress = message.getDownloadProgress();
		} else
			return;
		boolean found = false;
		for (MsgViewBase b : viewMessages.keySet()) {
			vb = b;
			SessionMessage _vm = viewMessages.get(b);
			if (_vm != null) {
				if (_vm.getLocalMsgid() > 0
						&& message.getLocalMsgid() == _vm.getLocalMsgid()) {
					vb.onMenuClick(progress);
					found = true;
					break;
				} else if (_vm.getLocalMsgid() <= 0
						&& message.getMessageId() == _vm.getMessageId()) {
					vb.onMenuClick(progress);
					found = true;
					break;
				}
			}
		}
		if (!found) {
			FCLog.i(FCLog.debug_multipic_upload,
					"msg is not visiable " + message.getLocalMsgid());
		}
	}

	/**
	 * Only the ack id and time are copied into the held session; the full redraw then lets getView
	 * recompute every read mark.
	 */
	public void updateAck(SessionListRec session) {
		this.session.setAckMessageId(session.getAckMessageId());
		this.session.setAckMessageTime(session.getAckMessageTime());
		notifyDataSetChanged();
	}

	/**
	 * Sorts the batch, and drops the current first message when its id equals the batch's last id
	 * so it is not duplicated. It then prepends the batch, merges local history from the new first
	 * id, and restores the scroll with the spinner hidden.
	 */
	public void prependMessages(List<SessionMessage> olds) {
		if (olds.size() == 0)
			return;
		int oldCount = messages.size();
		Collections.sort(olds, new ComparatorSessionMsg(this));
		if (messages.size() > 0
				&& messages.getFirst().getMessageId() == olds.get(
						olds.size() - 1).getMessageId()) {
			messages.removeFirst();
		}
		messages.addAll(0, olds);
		loadHistory(messages.getFirst().getMessageId());
		restoreScroll(messages.size(), oldCount, true);
	}

	/**
	 * Keeps the row that was at the top in place after rows are added above it. Example: one
	 * header, first visible position 0 (bumped to 1), 20 rows before and 30 after give index 30 -
	 * 20 + 1 - 1 = 10, which is selected at list position 11. The offset is measured before
	 * notifyDataSetChanged, while the old child views are still laid out.
	 */
	void restoreScroll(int newCount, int oldCount, boolean gone) {
		int headerOffset = messageList.getHeaderViewsCount();
		int firstV = messageList.getFirstVisiblePosition();
		int fi = firstV;
		if (fi == 0)
			fi++;
		int index = newCount - oldCount + fi - headerOffset;
		int y = computeOffset(firstV, index);
		notifyDataSetChanged();
		if (gone)
			loadingView.setVisibility(View.GONE);
		messageList.setSelectionFromTop(index + headerOffset, y);
	}

	/**
	 * Reads the top of child 1 when position 0 is first visible, and of child 0 otherwise. If that
	 * row shows a time header that its message no longer needs after the prepend, the header's
	 * height and margins are added: a top of -40 with a 30-pixel header and 5-pixel margins gives
	 * 0. The cast requires the time view to sit inside a LinearLayout.
	 */
	private int computeOffset(int firstV, int index) {
		int y = 0;
		View view = null;
		if (firstV == 0) {
			view = messageList.getChildAt(1);
		} else
			view = messageList.getChildAt(0);
		if (view != null) {
			y = view.getTop();
			View timeView = view.findViewById(R.id.timelayout);
			if (timeView != null && timeView.getVisibility() == View.VISIBLE) {
				boolean show = MsgViewBase.isShowTime(messages.get(index),
						(index != 0 ? messages.get(index - 1) : null));
				if (show == false) {

					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) timeView
							.getLayoutParams();
					y += timeView.getHeight() + lp.topMargin + lp.bottomMargin;
				}
			}
		}
		return y;
	}

	/**
	 * Copies a temporary record into a SessionMessage whose localMsgid is the record's id. An
	 * entry with that local id is replaced and its row rebound; otherwise the copy is appended and
	 * the list jumps to the end.
	 */
	public void appendLocalMessage(SessionMessageTemp message) {
		boolean exist = false;
		int i = 0;
		for (SessionMessage m : messages) {
			if (m.getLocalMsgid() == message.getId()) {
				exist = true;
				SessionMessage mm = new SessionMessage();
				SessionMessageTemp mt = message;
				DbToolsApi.copyAttribute(mt, mm);
				mm.setLocalMsgid(mt.getId());
				FCLog.i(FCLog.debug_multipic_upload,
						"appendLocalMsg exist " + mm.getLocalMsgid());
				messages.set(i, mm);
				refreshView(mm);
				break;
			}
			i++;
		}
		if (!exist) {
			SessionMessage mm = new SessionMessage();
			SessionMessageTemp mt = message;
			DbToolsApi.copyAttribute(mt, mm);
			mm.setLocalMsgid(mt.getId());
			FCLog.i(FCLog.debug_multipic_upload,
					"appendLocalMsg not exist " + mm.getLocalMsgid());
			messages.addLast(mm);
			int orgHeight = messageList.getHeight();
			notifyDataSetChanged();
			scrollToLast(orgHeight);
		}
	}

	/**
	 * Matches by local id alone, replacing the entry in place or appending and scrolling to the
	 * end.
	 */
	public void updateOrAppend(SessionMessage message) {
		boolean exist = false;

		int i = 0;
		for (SessionMessage mm : messages) {
			if (message.getLocalMsgid() == mm.getLocalMsgid()) {
				exist = true;
				messages.set(i, message);
				refreshView(message);
				break;
			}
			i++;
		}
		if (!exist) {
			messages.addLast(message);
			int orgHeight = messageList.getHeight();
			notifyDataSetChanged();
			scrollToLast(orgHeight);
		}
	}

	/**
	 * orgHeight is unused; the list always jumps to the final row.
	 */
	void scrollToLast(int orgHeight) {
		messageList.setSelection(messages.size()-1);
	}

	public void setUploadProgress(SessionMessage message, int current, int max) {
		// Integer percent: 3 of 8 gives 37. A max of 0 throws ArithmeticException here, before the
		// try block.
		int progress = current * 100 / max;
		message.setUploadProgress(progress);
		try {
			if (message == null) {
				FCLog.i("msg is null", 0);
			}
			// The percent is pushed to the visible row through updateProgress; a
			// NullPointerException on the way is caught and ignored.
			updateProgress(message);
		} catch (NullPointerException ne) {
		}
	}

	/**
	 * Uses the same integer percent as setUploadProgress, but the row is rebound with refreshView
	 * instead of updateProgress.
	 */
	public void setDownloadProgress(SessionMessage message, int current, int max) {
		int progress = current * 100 / max;
		try {
			message.setDownloadProgress(progress);
			if (message == null) {
				FCLog.i("msg is null", 0);
			}
			refreshView(message);
		} catch (NullPointerException ne) {

		}
	}

	public ViewStatus getViewStatus() {
		return viewStatus;
	}

	/**
	 * Both refreshMessage and redrawMessage only rebind the visible row.
	 */
	public void refreshMessage(SessionMessage message) {
		refreshView(message);
	}

	public void redrawMessage(SessionMessage message) {
		refreshView(message);
	}

	@Override
	public SessionMessage prepareAudio(SessionMessage message) {
		// Finds the first message in list order, so the nearest later one, that has a higher id
		// than the given message, is of type A, comes from someone other than selfId, and has
		// userProperty0 empty or "0". Returns null if there is none.
		SessionMessage next = null;
		for (SessionMessage m : messages) {
			if (m.getMessageId() > message.getMessageId()
					&& m.getMessageType().equals("A")
					&& (StringUtils.isEmpty(m.getUserProperty0()) || m
							.getUserProperty0().equals("0"))
					&& !m.getSenderId().equals(selfId)) {
				next = m;
				break;
			}
		}
		return next;
	}

	@Override
	public void startAudio(SessionMessage message) {
		// Start and stop both just rebind the row so it can reflect the change.
		refreshMessage(message);
	}

	@Override
	public void stopAudio(SessionMessage message) {
		refreshMessage(message);
	}

	// -------------- 多选删除

	public void toggleChecked(int position) {
		// Works only for rows whose check box getView registered in edit mode; flipping it fires
		// the listener that updates selectedMessages.
		SessionMessage m = messages.get(position);
		CheckBox checkBox = checkBoxes.get(m);
		if (checkBox != null) {
			checkBox.setChecked(!checkBox.isChecked());
		}
	}

	/**
	 * Starts selection with the message last long-pressed in the context menu already ticked; the
	 * check box map is cleared and refilled as getView rebinds the rows.
	 */
	public void enterEditMode() {
		viewStatus = ViewStatus.edit;
		selectedMessages.clear();
		checkBoxes.clear();
		selectedMessages.put(contextMenu.getSelectedMessage(),
				new Object());
		notifyDataSetChanged();
	}

	/**
	 * Leaves selectedMessages as it is; only the view status changes.
	 */
	public void exitEditMode() {
		viewStatus = ViewStatus.normal;
		notifyDataSetChanged();
	}

	/**
	 * Orders messages by ascending message id, with equal ids comparing as 0; the adapter
	 * reference is kept but not read.
	 */
	public static class ComparatorSessionMsg implements Comparator {

		final SessionMsgAdapter adapter;

		public ComparatorSessionMsg(final SessionMsgAdapter owner) {
			adapter = owner;
		}

		@Override
		public int compare(Object lhs, Object rhs) {
			int ret = 1;
			SessionMessage m1 = (SessionMessage)lhs;
			SessionMessage m2 = (SessionMessage)rhs;
			if( m1.getMessageId() >  m2.getMessageId() )
				ret = 1;
			else if( m1.getMessageId() <  m2.getMessageId() )
				ret = -1;
			else ret = 0;
			return ret;
		}

	}

	/**
	 * 使用适配器，发生message事件的回调
	 */
	public interface IAdapterAction {

		/**
		 * 头像长按，@某人
		 */
		void atPeopleLongClick(AEmpSimpleEntity p);

		void showEditMode();

		/**
		 * 设置scrollerview是否响应touch事件
		 * @param afterEditTouch true "响应",false "不响应"
		 */
		void setTouch(boolean afterEditTouch);
	}

	/**
	 * The constants' ordinals are the view-type ints given to ListView, so a new type must go
	 * before IMVT_COUNT, which stays last as the count.
	 */
	enum IMsgViewType {
		IMVT_COM_MSG_text,
		IMVT_COM_MSG_img ,
		IMVT_COM_MSG_audio ,
		IMVT_COM_MSG_location ,
		IMVT_COM_MSG_document ,
		IMVT_COM_MSG_worknotice ,
		IMVT_COM_MSG_vote ,
		IMVT_COM_MSG_workitem ,
		IMVT_COM_MSG_schedule ,
		IMVT_COM_MSG_emotion ,
		IMVT_TO_MSG_text,
		IMVT_TO_MSG_img ,
		IMVT_TO_MSG_audio ,
		IMVT_TO_MSG_location ,
		IMVT_TO_MSG_document ,
		IMVT_TO_MSG_worknotice ,
		IMVT_TO_MSG_vote ,
		IMVT_TO_MSG_workitem ,
		IMVT_TO_MSG_schedule ,
		IMVT_TO_MSG_emotion ,
		IMVT_SYS_MSG,
		IMVT_COM_NO_MSG_text,
		IMVT_TO_NO_MSG_text,
		IMVT_COUNT
	}

	/**
	 * Long-click handler shared by all rows. It reads the row's MsgViewBase from the tag,
	 * remembers its message for enterEditMode, and shows that row's menu items.
	 */
	public static class MsgContextMenu implements View.OnLongClickListener {

		final SessionMsgAdapter adapter;

		SessionMessage selectedMessage;

		public MsgContextMenu(final SessionMsgAdapter owner) {
			adapter = owner;
		}

		public SessionMessage getSelectedMessage() {
			return selectedMessage;
		}

		@Override
		public boolean onLongClick(View v) {
			final MsgViewBase tag = (MsgViewBase)v.getTag();
			selectedMessage = tag.getMessage();
			String[] menus = tag.getMenuItems();
			CustomContextMenu customContextMenu = new CustomContextMenu(adapter.activity);
			// Header choice: own messages show the user's contact name, category D sessions show
			// the session name, and every other case shows the sender's contact name.
			if(tag.getMessage().getSenderId().equals(adapter.selfId)) {
				customContextMenu.setHeaderText(MsgViewBase.getSenderContact(adapter.selfId).name);
			}
			else if(adapter.session.getSessionCategory().equals("S")) {
				customContextMenu.setHeaderText(MsgViewBase.getSenderContact(tag.getMessage().getSenderId()).name);
			}
			else if(adapter.session.getSessionCategory().equals("D")){
				customContextMenu.setHeaderText(ShortMessageMainAdapter.getSessionName(adapter.selfId, adapter.activity, adapter.session));
			}
			else
				customContextMenu.setHeaderText(MsgViewBase.getSenderContact(tag.getMessage().getSenderId()).name);
			customContextMenu.setMenuItems(menus, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The chosen index goes back to the row, which performs the action with the
					// adapter's listener.
					tag.onMenuAction(which, adapter.actionListener);
				}
			});
			customContextMenu.show();
			return true;
		}

	}

	/**
	 * listview的状态
	 */
	public enum ViewStatus {
		normal, edit
	}
}
