/*
 * Runs the chat screen of one session. openSession loads the newest stored page into a
 * SessionMsgAdapter and restores the text draft. The input bar builds SessionMessageTemp messages
 * of types T, I, A, L, D and E and hands them to MsgDataController.sendMessage, and the
 * controller's callbacks feed the results back into the adapter. State is shared through the
 * session field, which nearly every callback checks with isMine before touching the adapter, and
 * through the adapter that openSession replaces and onDestroy releases. The draft is saved when
 * the screen pauses or switches session, and voice recording runs an AmrRecorder on its own thread
 * and returns to the UI thread in onRecordStop.
 */
package com.mibetra.baichuan.qixin.message;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.fw.account.UserInfoFileUtil;
import com.mibetra.baichuan.fw.audio.Recorder;
import com.mibetra.baichuan.fw.audio.amr.AmrRecorder;
import com.mibetra.baichuan.network.beans.AttachHistoryInfo;
import com.mibetra.baichuan.qixin.beans.AEmpSimpleEntity;
import com.mibetra.baichuan.qixin.datacontroller.AudioController;
import com.mibetra.baichuan.qixin.datacontroller.IMsgDataListener;
import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;
import com.mibetra.baichuan.qixin.datacontroller.ImgLoaderWithFcp;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.qixin.message.adapter.ResizeViewController;
import com.mibetra.baichuan.qixin.message.adapter.SessionMsgAdapter;
import com.mibetra.baichuan.qixin.message.adapter.ShortMessageMainAdapter;
import com.mibetra.baichuan.qixin.message.image.ImageBean;
import com.mibetra.baichuan.qixin.message.image.ImageGridActivity;
import com.mibetra.baichuan.qixin.message.location.FSAddress;
import com.mibetra.baichuan.qixin.message.location.XLocationActivity;
import com.mibetra.baichuan.qixin.message.views.MsgEditText;
import com.mibetra.baichuan.qixin.message.views.MsgViewBase;
import com.mibetra.baichuan.utils.ActionBarHelper;
import com.mibetra.baichuan.utils.SpeakerUtils;
import com.mibetra.baichuan.utils.ToastUtils;
import com.mibetra.baichuan.widget.ResizeFrameLayout;
import com.mibetra.baichuan.widget.ResizeLayout;
import com.rockerhieu.emojicon.CustomFaceGridFragment;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.MyImageGridFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.rockerhieu.emojicon.emoji.FxFace;
import com.sybefen.fxdblib.beans.AudioMsgData;
import com.sybefen.fxdblib.beans.EmotionMsgData;
import com.sybefen.fxdblib.beans.FileMsgData;
import com.sybefen.fxdblib.beans.ImgMsgData;
import com.sybefen.fxdblib.beans.LocationMsgData;
import com.sybefen.fxdblib.beans.MsgEntity;
import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxdblib.beans.SessionMessageTemp;
import com.sybefen.fxdblib.beans.SessionParticipantSLR;
import com.sybefen.fxdblib.beans.TextDraft;
import com.sybefen.fxdblib.utils.DbToolsApi;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The chat screen of one session. It is opened with "sessioninfo" (a SessionListRec), optionally
 * with "sessionmsg" and "isrepost" to forward that message into it, or with
 * "singlesession_userid" to chat with one colleague. Being singleTop, a CLEAR_TOP start reaches
 * onNewIntent: ACTION_SEND with "com.mibetra.fs.ui.message.IMAGES" sends the picked images here.
 * The message list is SessionMsgAdapter; MsgDataController reports changes through
 * IMsgDataListener, on its worker thread, so every callback moves to the UI thread.
 */
public class SessionMsgActivity extends BaseActivity implements IMsgDataListener, SessionMsgAdapter.IAdapterAction,
		ShowSpeakerCallBack, MsgEditText.IEditAction, ResizeViewController.ILayoutAction,
		EmojiconGridFragment.OnEmojiconClickedListener {

	/**
	 * Extra key of the ACTION_SEND intent handled in onNewIntent, carrying an ArrayList of
	 * ImageBean parcelables.
	 */
	public static final String IMAGES = "com.mibetra.fs.ui.message.IMAGES";
	/**
	 * Request codes for startActivityForResult, told apart in onActivityResult.
	 */
	static final int REQUEST_GROUP_MANAGE = 1;
	static final int REQUEST_AT_PEOPLE = 2;
	static final int REQUEST_LOCATION = 3;
	static final int REQUEST_FILE = 4;

	/**
	 * The current user's id with the "B." prefix; newMessage writes it as sender id, and it is
	 * passed to the adapter and used to build the title.
	 */
	String selfId;
	/**
	 * The session on screen; null until openSession first succeeds, which is why onPause and
	 * isMine test it.
	 */
	SessionListRec session;
	SessionMsgAdapter adapter;
	ImgLoaderWithFcp imgLoader;
	/**
	 * Created on the UI thread, so its posts run there; it only schedules the speaker tip's
	 * hiding.
	 */
	Handler handler = new Handler();

	Toolbar mToolbar;
	ListView listView;
	View loadingView;
	TextView speakerTip;
	View sendBar, editBar, recordButton, sendButton, plusButton;
	MsgEditText editText;
	ResizeFrameLayout panelFrame;
	View plusPanel, emojiPanel;
	ResizeViewController resizeController = new ResizeViewController();

	AmrRecorder recorder;
	/**
	 * These belong to the current recording; onRecordStop copies the path into a final local
	 * before posting to the UI thread.
	 */
	String recordPath;
	long recordStartTime;
	/**
	 * Set by stopRecord before the recorder is stopped and read on the UI thread in onRecordStop
	 * to delete the file instead of sending it.
	 */
	boolean recordCanceled;
	Dialog recordDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.session_layout2);
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		ActionBarHelper.setupToolbar(this, mToolbar, "");
		// The prefixed form is the one every outgoing message carries as its sender.
		selfId = "B." + UserInfoFileUtil.getBaichuanUserId();
		imgLoader = ImgLoaderWithFcp.create(this);

		listView = (ListView) findViewById(R.id.session_msg_list);
		loadingView = findViewById(R.id.session_msg_loading);
		speakerTip = (TextView) findViewById(R.id.speaker_tip);
		sendBar = findViewById(R.id.send_bar);
		editBar = findViewById(R.id.edit_bar);
		editText = (MsgEditText) findViewById(R.id.msg_edit);
		recordButton = findViewById(R.id.btn_record);
		sendButton = findViewById(R.id.btn_send);
		plusButton = findViewById(R.id.btn_plus);
		panelFrame = (ResizeFrameLayout) findViewById(R.id.panel_frame);
		plusPanel = findViewById(R.id.plus_panel);
		emojiPanel = findViewById(R.id.emoji_panel);
		// The controller reports back through toBigger and toSmaller, and showPanel tells it
		// through setExpanded whether the panel is open.
		resizeController.setLayout((ResizeLayout) findViewById(R.id.session_root));
		resizeController.setFrameLayout(panelFrame);
		resizeController.setLayoutAction(this);
		initInputBar();

		// Registered before openSession, so callbacks for a message forwarded while opening
		// already reach this screen; onDestroy removes it.
		MsgDataController.getInstance(this).setDataListener(this);
		// With no session to show, the screen closes at once.
		if (!openSession(getIntent()))
			finish();
	}

	/**
	 * Shows the session the intent names and forwards "sessionmsg" into it when "isrepost" is set.
	 * Returns false when the intent names no session.
	 */
	boolean openSession(Intent intent) {
		SessionListRec rec = (SessionListRec) intent.getSerializableExtra("sessioninfo");
		String userId = intent.getStringExtra("singlesession_userid");
		// A "sessioninfo" extra wins; the user id is looked up only when no record was passed.
		if (rec == null && !TextUtils.isEmpty(userId))
			rec = findSingleSession(userId);
		if (rec == null)
			return false;
		// The previous session's unsent text is saved as its draft before the field is replaced,
		// which matters when onNewIntent switches sessions.
		if (session != null)
			saveDraft();
		session = rec;
		// The old adapter is released before a new one takes over the same ListView.
		if (adapter != null)
			adapter.release();
		MsgDataController controller = MsgDataController.getInstance(this);
		// The newest stored page; older pages load when the list is scrolled to its top.
		List<SessionMessage> stored = controller.getContinueMsgs(session.getSessionId(), 0, 0,
				session.getEpochMessageId(), errorListener);
		adapter = new SessionMsgAdapter(this, new LinkedList<SessionMessage>(stored), listView);
		adapter.setSelfId(selfId);
		adapter.setLoadingView(loadingView);
		adapter.setImgLoader(imgLoader);
		adapter.setActionListener(this);
		adapter.setSpeakerCallBack(this);
		adapter.setSession(session);
		listView.setAdapter(adapter);
		// Jumps to the newest message at the end of the list, and the next line marks the adapter
		// as scrolled to the bottom.
		listView.setSelection(adapter.getCount() - 1);
		adapter.setAtBottom(true);
		if ("D".equals(session.getSessionCategory()))
			editText.enableAtPeople();
		mToolbar.setTitle(ShortMessageMainAdapter.getSessionName(selfId, this, session));
		TextDraft draft = controller.getTextDraft(session.getSessionId());
		editText.setText(draft == null ? "" : draft.getContent());

		SessionMessage repost = (SessionMessage) intent.getSerializableExtra("sessionmsg");
		if (repost != null && intent.getBooleanExtra("isrepost", false)) {
			// The forwarded copy keeps the original's attributes but has its id reset to 0 and
			// gets this session, self as sender and this session's target user, so it goes out as
			// a new message of ours.
			SessionMessageTemp tmp = newMessage(repost.getMessageType());
			DbToolsApi.copyAttribute(repost, tmp);
			tmp.setId(0);
			tmp.setSessionid(session.getSessionId());
			tmp.setSenderId(selfId);
			tmp.setTargetUserId(session.getTargetUserId());
			controller.repeatMessage(repost, tmp);
		}
		return true;
	}

	/**
	 * The stored single session with that colleague, or a temporary one that the first message
	 * turns into a real session.
	 */
	SessionListRec findSingleSession(String userId) {
		// Looked up by sub-category, which for a single session holds the other user's id, as the
		// temporary record below also sets it.
		SessionListRec rec = MsgDataController.getInstance(this).getSessionBySubCategory(userId);
		if (rec == null) {
			rec = new SessionListRec();
			rec.setTargetUserId(userId);
			rec.setSessionSubCategory(userId);
			rec.setSessionCategory("S");
			List<SessionParticipantSLR> participants = new ArrayList<SessionParticipantSLR>();
			// The temporary session lists both the colleague and the current user as participants.
			for (String id : new String[] { userId, UserInfoFileUtil.getBaichuanUserId() }) {
				SessionParticipantSLR p = new SessionParticipantSLR();
				p.setParticipantId(id);
				participants.add(p);
			}
			rec.setParticipantList_nocopy(participants);
			// The temporary id comes from the record itself; onNewSingleSession later swaps in the
			// real record with the same target user.
			rec.setSessionId(rec.makeTempSessionId(userId));
		}
		return rec;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only ACTION_SEND sends images into the current session. Any other intent replaces the
		// screen's intent and opens the session it names; if it names none, openSession returns
		// false and the current session stays.
		if (Intent.ACTION_SEND.equals(intent.getAction())) {
			ArrayList<ImageBean> images = intent.getParcelableArrayListExtra(IMAGES);
			// Each picked image becomes its own message, in list order, and isFlagged decides
			// between original and compressed upload.
			if (images != null)
				for (ImageBean image : images)
					sendImage(image.getImageObject().data, image.isFlagged());
		} else {
			setIntent(intent);
			openSession(intent);
		}
	}

	void initInputBar() {
		editText.setEditAction(this);
		editText.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				// Whitespace-only text counts as empty: the send button hides and the plus button
				// shows in its place.
				boolean empty = s.toString().trim().length() == 0;
				sendButton.setVisibility(empty ? View.GONE : View.VISIBLE);
				plusButton.setVisibility(empty ? View.VISIBLE : View.GONE);
			}
		});
		// Starts hidden because the field starts empty; the draft that openSession restores
		// afterwards runs afterTextChanged and shows it when there is text.
		sendButton.setVisibility(View.GONE);
		sendButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sendText();
			}
		});
		findViewById(R.id.btn_voice).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Switches between the hold-to-talk button and the text field, and closes any open
				// panel either way.
				boolean voice = recordButton.getVisibility() != View.VISIBLE;
				recordButton.setVisibility(voice ? View.VISIBLE : View.GONE);
				editText.setVisibility(voice ? View.GONE : View.VISIBLE);
				showPanel(false);
			}
		});
		recordButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					startRecord();
					break;
				case MotionEvent.ACTION_UP:
					// Releasing above the button's top edge, where y relative to it is negative,
					// cancels the recording; releasing on or below that edge sends it.
					stopRecord(event.getY() < 0);
					break;
				case MotionEvent.ACTION_CANCEL:
					stopRecord(true);
					break;
				}
				// Returning true for DOWN keeps the later UP and CANCEL events coming to this
				// listener.
				return true;
			}
		});
		plusButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				togglePanel(plusPanel);
			}
		});
		findViewById(R.id.btn_emoji).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The faces (FxFace) and the GIF faces (People) fill their grids the first time it opens.
				if (getSupportFragmentManager().findFragmentById(R.id.gif_grid) == null) {
					// Runs only while the gif grid is still empty, so the transaction that fills
					// both grids is not repeated on later taps.
					CustomFaceGridFragment faces = new CustomFaceGridFragment();
					Bundle args = new Bundle();
					args.putSerializable("emojicons", FxFace.DATA);
					faces.setArguments(args);
					getSupportFragmentManager().beginTransaction().replace(R.id.face_grid, faces)
							.replace(R.id.gif_grid, new MyImageGridFragment()).commit();
				}
				togglePanel(emojiPanel);
			}
		});
		findViewById(R.id.panel_image).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(SessionMsgActivity.this, ImageGridActivity.class));
			}
		});
		findViewById(R.id.panel_location).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivityForResult(new Intent(SessionMsgActivity.this, XLocationActivity.class), REQUEST_LOCATION);
			}
		});
		findViewById(R.id.panel_file).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivityForResult(new Intent(SessionMsgActivity.this, MsgFileActivity.class), REQUEST_FILE);
			}
		});
		findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				deleteSelected();
			}
		});
		findViewById(R.id.btn_cancel_edit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				exitEditMode();
			}
		});
	}

	/** Opens the panel on the given page, or closes it when that page is already open. */
	void togglePanel(View page) {
		// Shows the frame unless it is already open on this same page. With the plus page open,
		// tapping emoji switches pages and keeps the frame open, while tapping plus again closes
		// it.
		boolean show = panelFrame.getVisibility() != View.VISIBLE || page.getVisibility() != View.VISIBLE;
		plusPanel.setVisibility(page == plusPanel ? View.VISIBLE : View.GONE);
		emojiPanel.setVisibility(page == emojiPanel ? View.VISIBLE : View.GONE);
		showPanel(show);
	}

	void showPanel(boolean show) {
		panelFrame.setVisibility(show ? View.VISIBLE : View.GONE);
		// Keeps the resize controller's expanded state in step with the frame's visibility.
		resizeController.setExpanded(show);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		ActionBarHelper.addTextAction("设置", new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(SessionMsgActivity.this, GroupManageIndexActivity.class);
				intent.putExtra("sessioninfo", session);
				startActivityForResult(intent, REQUEST_GROUP_MANAGE);
			}
		}, menu);
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_GROUP_MANAGE) {
			// The user left the discussion, or its members changed.
			if (resultCode == GroupManageIndexActivity.Action_type_exit)
				finish();
			else if (resultCode == GroupManageIndexActivity.Action_type_changeperson)
				mToolbar.setTitle(ShortMessageMainAdapter.getSessionName(selfId, this, session));
		} else if (requestCode == REQUEST_AT_PEOPLE && resultCode == RESULT_OK && data != null) {
			// The picked session's sub-category names the colleague, whose contact name is
			// inserted followed by a space.
			SessionListRec picked = (SessionListRec) data.getSerializableExtra("sessioninfo");
			if (picked != null)
				editText.insertText(MsgViewBase.getSenderContact(picked.getSessionSubCategory()).name + " ");
		} else if (requestCode == REQUEST_LOCATION && resultCode == XLocationActivity.REQUESTCODE_CUSTOMER
				&& data != null) {
			// Index 0 is the label and index 2 the FSAddress of the picked place; index 1 is not
			// read here.
			Object[] va = (Object[]) data.getSerializableExtra(XLocationActivity.send_tool_bar_location_var_key);
			sendLocation((String) va[0], (FSAddress) va[2]);
		} else if (requestCode == REQUEST_FILE && resultCode == 199 && data != null) {
			// Only this result code, with data present, sends the picked file.
			sendHistoricalAttach((AttachHistoryInfo) data.getSerializableExtra(MsgFileActivity.MSG_FILE_RESULT_KEY));
		}
	}

	// -------------- sending

	SessionMessageTemp newMessage(String type) {
		// Sessionid and target user are read from the session at call time, so a message made
		// after onNewSingleSession uses the real session.
		SessionMessageTemp tmp = new SessionMessageTemp();
		tmp.setMessageType(type);
		tmp.setSenderId(selfId);
		tmp.setSessionid(session.getSessionId());
		tmp.setTargetUserId(session.getTargetUserId());
		return tmp;
	}

	void sendText() {
		String content = editText.getText().toString();
		// Whitespace-only text is refused with a toast, but real text is sent untrimmed.
		if (content.trim().length() == 0) {
			ToastUtils.show(getString(R.string.send_msg_none));
			return;
		}
		SessionMessageTemp tmp = newMessage("T");
		tmp.setContent(content);
		MsgDataController.getInstance(this).sendMessage(tmp);
		// The sent text leaves both the field and the stored draft, so reopening the session shows
		// an empty field.
		editText.setText("");
		MsgDataController.getInstance(this).deleteTextDraft(session.getSessionId());
	}

	/**
	 * The picked file is entity 2 (HD); MsgDataController makes the copy it uploads, the original
	 * when "original" was ticked and a compressed one otherwise.
	 */
	void sendImage(String path, boolean original) {
		SessionMessageTemp tmp = newMessage("I");
		ImgMsgData data = new ImgMsgData();
		data.IsSendingSrc = original ? 1 : 0;
		tmp.setImgMsgData(data);
		tmp.addEntity(newEntity(path, 2));
		MsgDataController.getInstance(this).sendMessage(tmp);
	}

	void sendAudio(String path, int seconds) {
		SessionMessageTemp tmp = newMessage("A");
		AudioMsgData data = new AudioMsgData();
		data.File = path;
		data.Duration = seconds;
		tmp.setAudioMsgData(data);
		// The recording's path goes both into AudioMsgData and into an entity of type 0; Duration
		// is whole seconds, at most 60 as onRecordStop caps it.
		tmp.addEntity(newEntity(path, 0));
		MsgDataController.getInstance(this).sendMessage(tmp);
	}

	void sendLocation(String text, FSAddress address) {
		SessionMessageTemp tmp = newMessage("L");
		LocationMsgData data = new LocationMsgData();
		// Only latitude, longitude and the label are sent; other FSAddress fields are not copied.
		data.Latitude = address.getLatitude();
		data.Longitude = address.getLongitude();
		data.Text = text;
		tmp.setLocationMsgData(data);
		MsgDataController.getInstance(this).sendMessage(tmp);
	}

	void sendHistoricalAttach(AttachHistoryInfo attach) {
		// Unlike images and voice, no MsgEntity is added; the message carries only the
		// attachment's path, name and size.
		SessionMessageTemp tmp = newMessage("D");
		FileMsgData data = new FileMsgData();
		data.setFile(attach.AttachPath);
		data.setName(attach.AttachName);
		data.setSize((int) attach.AttachSize);
		tmp.setFileMsgData(data);
		MsgDataController.getInstance(this).sendMessage(tmp);
	}

	/**
	 * A face of the GIF set (People, pack FSB-0) goes out as an emotion message. A face of the
	 * other grid goes into the text as "[name]"; that grid's last cell deletes backwards.
	 */
	@Override
	public void onEmojiconClicked(Emojicon emojicon, int position) {
		if (emojicon.getType() != Emojicon.IconType.gif) {
			// FxFace.DATA fills the face grid set up in initInputBar, so its last index is the
			// grid's last cell; any other face is inserted as its name in brackets, e.g. a face
			// named x becomes "[x]".
			if (position == FxFace.DATA.length - 1)
				editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
			else
				editText.insertText("[" + emojicon.getEmoji() + "]");
			return;
		}
		// An emotion message carries no text or entity, only the gif's index and pack id.
		SessionMessageTemp tmp = newMessage("E");
		EmotionMsgData data = new EmotionMsgData();
		data.Index = emojicon.getIndex();
		data.PackId = "FSB-0";
		tmp.setEmotionMsgData(data);
		MsgDataController.getInstance(this).sendMessage(tmp);
	}

	@Override
	public void onEmojiconLongClicked(Emojicon emojicon) {
	}

	static MsgEntity newEntity(String path, int type) {
		MsgEntity entity = new MsgEntity();
		entity.setLocalPath(path);
		entity.setEntitytype(type);
		return entity;
	}

	// -------------- voice

	void startRecord() {
		recordCanceled = false;
		recordPath = AudioController.getInstance().createRecordFilePath();
		recordStartTime = System.currentTimeMillis();
		recorder = new AmrRecorder(recordPath);
		recorder.setListener(new Recorder.OnRecorderListener() {
			public void onRecordStart() {
			}

			public void onRecordError() {
			}

			public void onAmplitude(int amplitude) {
			}

			public void onRecordStop(final int duration) {
				final long elapsed = System.currentTimeMillis() - recordStartTime;
				final String path = recordPath;
				runOnUiThread(new Runnable() {
					public void run() {
						// Rounds to the nearest second, using the recorder's duration when
						// positive and the time since the press otherwise. For example, 1499 ms
						// gives 1, 1500 ms gives 2, and anything under 500 ms gives 0, which
						// counts as too short.
						int seconds = (int) (((duration > 0 ? duration : elapsed) + 500) / 1000);
						// Cancel is checked first, so a canceled short recording is deleted
						// quietly instead of toasting; a sent recording is capped, e.g. 75 seconds
						// goes out as 60.
						if (recordCanceled)
							new File(path).delete();
						else if (seconds < 1 || !new File(path).exists())
							ToastUtils.show("录音时间太短");
						else
							sendAudio(path, Math.min(seconds, 60));
					}
				});
			}
		});
		// The recorder runs on its own thread; stopRecord ends it with setActive(false).
		new Thread(recorder).start();
		recorder.setActive(true);
		recordDialog = new Dialog(this, R.style.Dialog);
		recordDialog.setContentView(R.layout.record_dialog);
		recordDialog.show();
	}

	void stopRecord(boolean cancel) {
		// A null recorder means no recording is active, so a CANCEL after UP or the call in
		// onDestroy does nothing.
		if (recorder == null)
			return;
		// Set before setActive(false), so the flag is already in place when the stop result is
		// handled.
		recordCanceled = cancel;
		recorder.setActive(false);
		recorder = null;
		if (recordDialog != null)
			recordDialog.dismiss();
	}

	// -------------- edit mode

	@Override
	public void showEditMode() {
		adapter.enterEditMode();
		sendBar.setVisibility(View.GONE);
		showPanel(false);
		editBar.setVisibility(View.VISIBLE);
	}

	void exitEditMode() {
		adapter.exitEditMode();
		editBar.setVisibility(View.GONE);
		sendBar.setVisibility(View.VISIBLE);
	}

	void deleteSelected() {
		List<SessionMessage> selected = adapter.getSelectedMessages();
		if (selected.size() == 0) {
			ToastUtils.show("请选择要删除的消息");
			return;
		}
		// Besides the selection, the controller gets the last unselected message and whether the
		// last message is selected; failures come back through errorListener.
		MsgDataController.getInstance(this).deleteMessages(session.getSessionId(), selected,
				adapter.getLastUnselectedMessage(), session, adapter.isLastMessageSelected(), errorListener);
		// Edit mode ends at once without waiting for the delete; the rows are removed when
		// onDeleteMsgs arrives for this session.
		exitEditMode();
	}

	@Override
	public void onBackPressed() {
		// Back first leaves edit mode, then closes the panel, and only then leaves the screen.
		if (adapter != null && adapter.getViewStatus() == SessionMsgAdapter.ViewStatus.edit)
			exitEditMode();
		else if (panelFrame.getVisibility() == View.VISIBLE)
			showPanel(false);
		else
			super.onBackPressed();
	}

	// -------------- @, speaker, panel

	@Override
	public void atPeopleSelect() {
		Intent intent = new Intent(this, SelectSessionUserActivity.class);
		intent.putExtra("sessioninfo", session);
		startActivityForResult(intent, REQUEST_AT_PEOPLE);
	}

	@Override
	public void atPeopleLongClick(AEmpSimpleEntity p) {
		editText.insertText("@" + p.name + " ");
	}

	@Override
	public void setTouch(boolean afterEditTouch) {
		listView.setEnabled(afterEditTouch);
	}

	@Override
	public void onSpeakerOn() {
		showSpeakerTip();
	}

	@Override
	public void onSpeakerOff() {
		showSpeakerTip();
	}

	void showSpeakerTip() {
		speakerTip.setText(SpeakerUtils.isSpeakerOn() ? "扬声器播放" : "听筒播放");
		speakerTip.setVisibility(View.VISIBLE);
		// A repeated change restarts the two-second timer instead of stacking hides, so the tip
		// stays 2000 ms after the last change.
		handler.removeCallbacks(hideSpeakerTip);
		handler.postDelayed(hideSpeakerTip, 2000);
	}

	final Runnable hideSpeakerTip = new Runnable() {
		public void run() {
			speakerTip.setVisibility(View.GONE);
		}
	};

	@Override
	public void toBigger() {
	}

	@Override
	public void toSmaller() {
		// The keyboard took the space: the panel gives way to it.
		panelFrame.setVisibility(View.GONE);
	}

	// -------------- drafts and life cycle

	void saveDraft() {
		String content = editText.getText().toString();
		MsgDataController controller = MsgDataController.getInstance(this);
		// Whitespace-only text counts as no draft: an existing draft is deleted, and nothing is
		// written when there was none.
		if (content.trim().length() > 0) {
			TextDraft draft = new TextDraft();
			draft.setSessionid(session.getSessionId());
			draft.setContent(content);
			controller.saveTextDraft(draft);
		} else if (controller.getTextDraft(session.getSessionId()) != null) {
			controller.deleteTextDraft(session.getSessionId());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// session is still null when openSession never succeeded, as when onCreate finishes at
		// once.
		if (session != null)
			saveDraft();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A recording still running is canceled, so its file is deleted rather than sent.
		stopRecord(true);
		MsgDataController.getInstance(this).removeDataListener(this);
		if (adapter != null)
			adapter.release();
		// Drops the pending hide of the speaker tip along with any other post.
		handler.removeCallbacksAndMessages(null);
	}

	/** Failures of history pages and deletes are shown as the server's error text. */
	final ITaskListener errorListener = new ITaskListener() {
		public void onTaskStart(Object task) {
		}

		public void onTaskProgress(Object task, int current, int max) {
		}

		public void onTaskComplete(Object task) {
			MsgDataController.showErrorToast(SessionMsgActivity.this, task);
		}
	};

	// -------------- IMsgDataListener: all calls come from the controller's worker thread

	boolean isMine(String sessionId) {
		// Compared by session id; callbacks for other sessions, and all callbacks before a session
		// is open, are dropped.
		return session != null && session.getSessionId().equals(sessionId);
	}

	@Override
	public void onNewMsg(final SessionMessageTemp msg) {
		runOnUiThread(new Runnable() {
			public void run() {
				// Checked inside the posted runnable on the UI thread, so a session switch made in
				// between is taken into account.
				if (isMine(msg.getSessionid()))
					adapter.appendLocalMessage(msg);
			}
		});
	}

	@Override
	public void onNewMsg(final String sessionId, final List<SessionMessage> msgList) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (isMine(sessionId))
					adapter.mergeMessages(msgList);
			}
		});
	}

	@Override
	public void onNewMsgButNotContinue(String sessionId, List<SessionMessage> msgList) {
		// Handled like onNewMsg: the batch is merged into the list whether or not it follows the
		// messages shown.
		onNewMsg(sessionId, msgList);
	}

	@Override
	public void onDeleteMsgs(final String sessionId, final List<SessionMessage> msgList) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (isMine(sessionId))
					adapter.deleteMessages(msgList);
			}
		});
	}

	@Override
	public void onDeleteAllMsgs(final String sessionId) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (isMine(sessionId))
					adapter.clearMessages();
			}
		});
	}

	@Override
	public void onSessionChanged(final List<SessionListRec> sessionList) {
		runOnUiThread(new Runnable() {
			public void run() {
				// Every changed session in the batch is checked, and only the one on screen is
				// passed to updateAck.
				for (SessionListRec rec : sessionList)
					if (isMine(rec.getSessionId()))
						adapter.updateAck(rec);
			}
		});
	}

	@Override
	public void onSessionNameChanged(final SessionListRec rec) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (isMine(rec.getSessionId())) {
					// Only the name is copied into the held record, then the title is rebuilt from
					// it.
					session.setSessionName(rec.getSessionName());
					mToolbar.setTitle(ShortMessageMainAdapter.getSessionName(selfId, SessionMsgActivity.this, session));
				}
			}
		});
	}

	@Override
	public void onUploadProgress(final SessionMessage msg, final int percent, final int rawPercent) {
		runOnUiThread(new Runnable() {
			public void run() {
				// Zero or negative raw progress is ignored, so only real progress redraws the row.
				if (isMine(msg.getSessionid()) && rawPercent > 0)
					adapter.setUploadProgress(msg, percent, rawPercent);
			}
		});
	}

	@Override
	public void onDownloadProgress(final SessionMessage msg, String progressInfo, final int percent,
			final int rawPercent) {
		runOnUiThread(new Runnable() {
			public void run() {
				// A null message is ignored, as is zero or negative raw progress.
				if (msg != null && isMine(msg.getSessionid()) && rawPercent > 0)
					adapter.setDownloadProgress(msg, percent, rawPercent);
			}
		});
	}

	@Override
	public void onMsgDownloadComplete(final String sessionId, final SessionMessage msg) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (isMine(sessionId))
					adapter.refreshMessage(msg);
			}
		});
	}

	@Override
	public void onMsgFailed(final SessionMessage msg) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (isMine(msg.getSessionid()))
					adapter.updateOrAppend(msg);
			}
		});
	}

	/** The temporary single session became a real one: the screen goes on with it. */
	@Override
	public void onNewSingleSession(final SessionListRec rec) {
		runOnUiThread(new Runnable() {
			public void run() {
				// Matched by target user rather than isMine, because the real session has a
				// different id. For example, a temporary session with user 123 is replaced by the
				// stored record for 123 once the first message creates it.
				if (session != null && session.isTempSession() && rec.getTargetUserId() != null
						&& rec.getTargetUserId().equals(session.getTargetUserId())) {
					session = rec;
					// The adapter takes the new record too, and a full redraw shows every row with
					// it.
					adapter.setSession(rec);
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	public void onGoUpstairsData(final String sessionId, final List<SessionMessage> messageList) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (isMine(sessionId)) {
					// a chat opened with nothing stored gets its newest page here: it is read now
					boolean first = adapter.getCount() == 0;
					adapter.prependMessages(messageList);
					if (first)
						adapter.setAtBottom(true);
				}
			}
		});
	}

	public void onDraftChanged(TextDraft draft) {
	}

	public void onDraftDeleted(String sessionId) {
	}

	/** A sent message got its server id: its row is redrawn from the stored copy. */
	public void onMsgIDChanged(final String sessionId, final SessionMessage msg, SessionMessageTemp tmp) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (isMine(sessionId))
					adapter.refreshMessage(msg);
			}
		});
	}

	/**
	 * A send that could not start (code 10: no connection) still shows its row; the row finds no
	 * sending task and marks itself failed, ready for a retry.
	 */
	public void onSendComplete(String sessionId, SessionMessageTemp tmp, Object result, int code) {
		// Whatever the code or result, the message is shown as a local row through
		// onLocalMessageReceived.
		onLocalMessageReceived(sessionId, tmp);
	}

	public void onLocalMessageReceived(final String sessionId, final SessionMessageTemp tmp) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (isMine(sessionId))
					adapter.appendLocalMessage(tmp);
			}
		});
	}
}
