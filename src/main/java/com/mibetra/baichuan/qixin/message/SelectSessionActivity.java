/*
 * Lets the user pick a chat session as the target for forwarding a message or for sending a
 * net-disk link as a text. In discussion mode (the isSelectDisscution extra) only "D" category
 * sessions are listed, and tapping one opens it directly. In the normal mode a "new session"
 * header row launches SelectUserActivity, and its result comes back through onActivityResult into
 * the same confirmation dialogs. When the "netdisk" extra is non-empty, that path takes priority
 * on every click.
 */
package com.mibetra.baichuan.qixin.message;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.fw.account.UserInfoFileUtil;
import com.mibetra.baichuan.qixin.datacontroller.ImgLoaderWithFcp;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.qixin.memory.ObservableCenter;
import com.mibetra.baichuan.qixin.memory.ObservableResult;
import com.mibetra.baichuan.qixin.message.adapter.SelectSessionAdapter;
import com.mibetra.baichuan.qixin.message.views.RepostConfirmDialog;
import com.mibetra.baichuan.utils.ActionBarHelper;
import com.mibetra.baichuan.utils.ToastUtils;
import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxdblib.beans.SessionMessageTemp;

import java.util.List;

public class SelectSessionActivity extends BaseActivity {

	private ListView mListView;
	SelectSessionAdapter selectSessionAdapter;
	Context context;
	private Toolbar mToolbar;
	SessionMessage mSessionMessage;
	String netDiskUrl;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fx_session_select);
		initGestureDetector();
		mToolbar = (Toolbar) findViewById(R.id.main_toolbar2);
		ActionBarHelper.setupToolbar(this, mToolbar, getString(R.string.select_session));
		context = this;

		// Decides both whether the header row is added and which list is loaded. The click handler
		// reads it again.
		final boolean isSelectDisscution = getIntent().getBooleanExtra(Action_isSelectDisscution, false);
		mSessionMessage = (SessionMessage) getIntent().getSerializableExtra("sessionmsg");
		netDiskUrl = getIntent().getStringExtra("netdisk");
		initTitleEx();

		mListView = (ListView) findViewById(R.id.fx_lv_customer_list);

		// The header occupies list position 0 in normal mode, so adapter indexes there are shifted
		// by one.
		if (!isSelectDisscution) {
			View header = LayoutInflater.from(this).inflate(R.layout.fx_add_session_item, null);
			header.findViewById(R.id.lv_ll_new_session).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {
					Intent data1 = new Intent(context, SelectUserActivity.class);
					data1.putExtra(SelectUserActivity.IntentKey_isRequestSession, true);

					// SelectUserActivity's answer is handled in onActivityResult under request
					// code 1.
					startActivityForResult(data1, ACTIVITY_RST_REQ_CODE_SELECT_user);

				}
			});
			mListView.addHeaderView(header);
		}

		List<SessionListRec> lst = null;
		if (isSelectDisscution) {
			lst = MsgDataController.getInstance(getApplicationContext()).getSessionsByCategory("D");
		} else {
			lst = MsgDataController.getInstance(getApplicationContext()).getSessionList();
		}

		selectSessionAdapter = new SelectSessionAdapter(context, mListView, lst);
		// Each row's avatar is loaded through this loader.
		ImgLoaderWithFcp createWithSmallCache = ImgLoaderWithFcp.create(this);
		selectSessionAdapter.setImgLoader(createWithSmallCache);
		mListView.setAdapter(selectSessionAdapter);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, int position, final long id) {
				if (netDiskUrl != null && netDiskUrl.length() > 0) {
					// This subtracts the header row count, which is 0 in discussion mode and 1 otherwise.
					SessionListRec item = (SessionListRec) selectSessionAdapter.getItem(position - mListView.getHeaderViewsCount());
					showNetDiskDlg(item);
				} else if (isSelectDisscution) {
					// No header exists in discussion mode, so the list position is the adapter
					// index.
					SessionListRec item = (SessionListRec) selectSessionAdapter.getItem(position);
					Intent i = new Intent(SelectSessionActivity.this, SessionMsgActivity.class);
					i.putExtra("sessioninfo", item);
					startActivity(i);

					setResult(RESULT_OK);
					// After opening the chosen session, a closeActivity result is broadcast
					// through ObservableCenter to its observers, and this screen finishes.
					ObservableResult mObservableResult = new ObservableResult();
					mObservableResult.type = ObservableResult.ObservableResultType.closeActivity;
					ObservableCenter.getInstance().notifyResult(mObservableResult);
					finish();
					return;
				} else {
					if (isSelectDisscution) {

					}
					// In normal mode the header occupies row 0, so row 1 maps to adapter item 0.
					SessionListRec item = (SessionListRec) selectSessionAdapter.getItem(position - 1);
					showRepostConfirmDlg(item);
					return;
				}
			}
		});

	}

	protected void initTitleEx() {
	}

	/**
	 * Asks for confirmation before forwarding mSessionMessage to the chosen session. The dialog is
	 * cancelled before its button is checked.
	 */
	void showRepostConfirmDlg(final SessionListRec sl) {
		RepostConfirmDialog mAddCustomDialog = new RepostConfirmDialog(this);
		DialogInterface.OnClickListener onclk = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				dialog.cancel();
				// 正面
				switch (which) {
					// A button value of 1 is handled as confirmation. It opens SessionMsgActivity
					// with the "isrepost" flag and the original message. FLAG_ACTIVITY_CLEAR_TOP
					// reuses an existing SessionMsgActivity instance in the task instead of
					// stacking another one.
					case 1:
						Intent i = new Intent(context, SessionMsgActivity.class);
						i.putExtra("sessioninfo", sl);
						i.putExtra("sessionmsg", mSessionMessage);
						i.putExtra("isrepost", true);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
						finish();
						break;
					default:
						break;
				}
			}
		};
		mAddCustomDialog.bind(sl, onclk);
		mAddCustomDialog.show();

	}

	/**
	 * Same dialog as the repost flow, but confirmation sends netDiskUrl as a text message and then
	 * finishes.
	 */
	void showNetDiskDlg(final SessionListRec sl) {
		RepostConfirmDialog mAddCustomDialog = new RepostConfirmDialog(this);
		DialogInterface.OnClickListener onclk = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				dialog.cancel();
				// 正面
				switch (which) {
					case 1:
						sendTextMsg(netDiskUrl, sl);
						finish();
						break;
					default:
						break;
				}
			}
		};
		mAddCustomDialog.bind(sl, onclk);
		mAddCustomDialog.show();

	}

	/**
	 * Builds a type "T" message for the session and its target user. An empty content only shows a
	 * toast and sends nothing.
	 */
	void sendTextMsg(final String content, final SessionListRec mSessionListRec) {
		if (content.length() == 0) {
			ToastUtils.show((CharSequence) getString(R.string.send_msg_none));
			return;
		}

		SessionMessageTemp sessionMsg = new SessionMessageTemp();
		sessionMsg.setMessageType("T");
		sessionMsg.setContent(content);
		// The sender id is the current user id with a "B." prefix, for example user 42 becomes
		// "B.42".
		String senderID = "B." + UserInfoFileUtil.getBaichuanUserId();
		sessionMsg.setSenderId(senderID);
		sessionMsg.setSessionid(mSessionListRec.getSessionId());
		sessionMsg.setTargetUserId(mSessionListRec.getTargetUserId());
		MsgDataController mdc = MsgDataController.getInstance(this);
		mdc.sendMessage(sessionMsg);

		ToastUtils.show((CharSequence) "已发送");
	}

	@Override
	protected void onActivityResult(int req, int rst, Intent data) {
		// The chosen session comes back under the "sessioninfo" extra. It goes to the net-disk
		// dialog or the repost dialog by the same test the list click uses.
		if (req == ACTIVITY_RST_REQ_CODE_SELECT_user && rst == RESULT_OK) {
			if (netDiskUrl != null && netDiskUrl.length() > 0) {
				showNetDiskDlg((SessionListRec) data.getSerializableExtra("sessioninfo"));
			} else {
				showRepostConfirmDlg((SessionListRec) data.getSerializableExtra("sessioninfo"));
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Reacting only when the repeat count is zero means a held back key closes once.
			if (event.getRepeatCount() == 0) {
				close();
			}
		}
		return false;
	}

	static final int ACTIVITY_RST_REQ_CODE_SELECT_user = 1;
	public static String Action_isSelectDisscution = "isSelectDisscution";

}
