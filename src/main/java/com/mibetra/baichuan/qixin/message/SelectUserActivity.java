/*
 * Hosts a multi-contact picker and turns the OK tap into a chat session. The selected contacts'
 * IDs are collected, and any temporary contact stops the run with a toast. Zero or one ID goes to
 * a worker thread, which finds or builds a single-chat SessionListRec. Two or more IDs ask
 * MsgDataController to create a discussion session. Both paths either return the record as the
 * activity result, when the activity was started with isRequestSession true, or open
 * SessionMsgActivity, and then finish; a header row instead opens SelectSessionActivity to pick an
 * existing discussion.
 */
package com.mibetra.baichuan.qixin.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.fw.account.UserInfoFileUtil;
import com.mibetra.baichuan.fw.contact.BaichuanContact;
import com.mibetra.baichuan.fw.contact.ContactsHelper;
import com.mibetra.baichuan.fw.contact.MultipleContactsPickerFragment;
import com.mibetra.baichuan.qixin.beans.AShortMessageSession;
import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.qixin.memory.ShortMessageConstant;
import com.mibetra.baichuan.utils.ActionBarHelper;
import com.mibetra.baichuan.utils.ToastUtils;
import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionParticipantSLR;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelectUserActivity extends BaseActivity {
	/**
	 * Request code for the SelectSessionActivity launched from the header row.
	 */
	static final int ACTIVITY_RST_REQ_CODE_SELECT_session = 1;
	/**
	 * Intent extra key, read in onCreate and forwarded unchanged to SelectSessionActivity.
	 */
	public static String IntentKey_isRequestSession = "isRequestSession";
	private LinearLayout ll_about_fx;
	protected Context context;
	/**
	 * Participant IDs built up by processSelectResult; the OK handler clears the list before each
	 * pass.
	 */
	List<String> listparticipantsIDs = new ArrayList<String>();

	String name = null;
	boolean mIsRequestSession = false;
	/**
	 * Set on the first single-chat start and not reset in this class, so further OK taps with one
	 * contact selected return early.
	 */
	boolean mSingleSessionStarted = false;
	String myID = null;
	private MultipleContactsPickerFragment mMultipleContactsPickerFragment = new MultipleContactsPickerFragment();
	private Toolbar mToolbar;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate so that context is already set when the base class runs.
		context = this;
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_selectsession_notwrapcontent);
		mToolbar = (Toolbar) findViewById(R.id.toolbar_ac);
		ActionBarHelper.setupToolbar(this, mToolbar, getString(R.string.ShowPeoplePage));

		myID = UserInfoFileUtil.loadLoginedEnterpriseInfo().BaichuanUserId;
		mMultipleContactsPickerFragment = (MultipleContactsPickerFragment) getSupportFragmentManager().findFragmentById(R.id.fgType);
		mMultipleContactsPickerFragment.excludeCurrentUser();
		mMultipleContactsPickerFragment.getListView().addHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_select_user_head, null));

		ll_about_fx = (LinearLayout) findViewById(R.id.ll_about_fx);
		ll_about_fx.setClickable(true);
		ll_about_fx.setFocusable(true);
		ll_about_fx.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SelectUserActivity.this, SelectSessionActivity.class);
				intent.putExtra(SelectSessionActivity.Action_isSelectDisscution, true);
				// The flag is read at click time, after onCreate has loaded it from the launching
				// intent.
				intent.putExtra(IntentKey_isRequestSession, mIsRequestSession);
				startActivityForResult(intent, ACTIVITY_RST_REQ_CODE_SELECT_session);
			}
		});

		Intent intent = getIntent();
		if (intent != null) {
			// Without the extra the flag stays false, so the chosen session is opened rather than
			// returned.
			mIsRequestSession = intent.getBooleanExtra(IntentKey_isRequestSession, false);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		ActionBarHelper.addTextAction(getString(android.R.string.ok), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing first keeps repeated OK taps from adding the same IDs twice.
				listparticipantsIDs.clear();
				processSelectResult(null);
			}
		}, menu);
		return true;
	}

	List<BaichuanContact> mBaichuanContact = new ArrayList<BaichuanContact>();

	/**
	 * The listener is optional; it gets onTaskStart when work begins and, for discussions,
	 * onTaskComplete on the error path.
	 */
	void processSelectResult(final ITaskListener listener) {
		mBaichuanContact = mMultipleContactsPickerFragment.getSelectedContacts();
		boolean isHasTem = false;
		// Each selected contact is looked up again through ContactsHelper; a null lookup counts as
		// a regular contact, and the loop stops at the first temporary one.
		for (int i = 0; i < mBaichuanContact.size(); i++) {
			BaichuanContact contact = ContactsHelper.getContact(context, String.valueOf(mBaichuanContact.get(i).getEmployeeId()));
			if (contact!=null && contact.getContactType() == BaichuanContact.ContactType.Temporary){
				isHasTem = true;
				break;
			}else{
				listparticipantsIDs.add(mBaichuanContact.get(i).getId());
			}
		}
		if(isHasTem){
			ToastUtils.showToast((CharSequence) getString(R.string.temporary_contact));
		}else if (listparticipantsIDs.size() < 2) { //单人聊天
			if (listparticipantsIDs.size() == 1) {
				if (mSingleSessionStarted) return;
				mSingleSessionStarted = true;
			}
			// The worker thread reads these copies, so a later OK cannot change them under it.
			final List<String> listparticipantsIDs = new ArrayList<String>(this.listparticipantsIDs);
			final List<BaichuanContact> mBaichuanContact = new ArrayList<BaichuanContact>(this.mBaichuanContact);

			new Thread(new Runnable() {
				@Override
				public void run() {
					if (listener != null) listener.onTaskStart(null);
					// With nothing selected, the thread shows a prompt and leaves the activity
					// open.
					if (listparticipantsIDs.size() < 1) {
						ToastUtils.showToast((CharSequence) "您还没有选择同事，请选择同事");
					} else {
						// Builds a throwaway session whose participant string joins the first ID
						// with the first contact's Baichuan user ID, for example "a1" and "u7"
						// give "a1,u7".
						AShortMessageSession shortMessageSessionTemp = new AShortMessageSession(0,
								name, null, null, "", false, "", 0, false, listparticipantsIDs.get(0) + "," + mBaichuanContact.get(0).getBaichuanUserId(), false,
								true, false, false, new Date());
						ShortMessageConstant.SessionObject sessionObjectTemp = new ShortMessageConstant.SessionObject();
						sessionObjectTemp.sessionID = shortMessageSessionTemp.sessionID;
						sessionObjectTemp.name = shortMessageSessionTemp.name;
						sessionObjectTemp.participantsIDs = shortMessageSessionTemp.participantsIDs;
						sessionObjectTemp.isDiscussion = shortMessageSessionTemp.isDiscussion;
						sessionObjectTemp.profileImage = null;
						// An existing single chat is looked up with the peer's ID used as the
						// session subcategory.
						SessionListRec sessionListRec = MsgDataController.getInstance(SelectUserActivity.this).getSessionBySubCategory("" + listparticipantsIDs.get(0));
						if (sessionListRec == null) {

							// If no session exists, a local record is built: category "S", the
							// peer as target and subcategory, the participants peer first and then
							// the current user, and a temporary ID from makeTempSessionId.
							sessionListRec = new SessionListRec();
							sessionListRec.setTargetUserId(listparticipantsIDs.get(0));
							sessionListRec.setSessionSubCategory("" + listparticipantsIDs.get(0));
							sessionListRec.setSessionCategory("S");
							List<SessionParticipantSLR> lisParticipants = new ArrayList<SessionParticipantSLR>();
							SessionParticipantSLR slrItam = new SessionParticipantSLR();
							slrItam.setParticipantId(listparticipantsIDs.get(0));
							lisParticipants.add(slrItam);

							SessionParticipantSLR slrItam1 = new SessionParticipantSLR();
							slrItam1.setParticipantId(myID);
							lisParticipants.add(slrItam1);

							sessionListRec.setParticipantList_nocopy(lisParticipants);
							sessionListRec.setSessionId(sessionListRec.makeTempSessionId(listparticipantsIDs.get(0)));
							sessionListRec.setSessionName(name);
						}
						if (mIsRequestSession) {
							Intent intent = new Intent();
							intent.putExtra("sessioninfo", sessionListRec);
							SelectUserActivity.this.setResult(RESULT_OK, intent);
						} else {
							Intent intent = new Intent(SelectUserActivity.this, SessionMsgActivity.class);
							intent.putExtra("sessioninfo", sessionListRec);
							SelectUserActivity.this.startActivity(intent);
						}

						// Finishing runs on the worker thread once the result has been set or the
						// chat opened.
						SelectUserActivity.this.finish();
					}
				}
			}).start();


		} else {
			// Two or more IDs create a discussion; onTaskStart receives the new SessionListRec,
			// which is cast before it is passed on.
			MsgDataController.getInstance(this).createDiscussionSession(listparticipantsIDs, new ITaskListener() {

				@Override
				public void onTaskStart(Object task) {
					if (listener != null) listener.onTaskStart(null);
					if (mIsRequestSession) {
						Intent intent = new Intent();
						intent.putExtra("sessioninfo", (SessionListRec) task);
						SelectUserActivity.this.setResult(RESULT_OK, intent);
					} else {
						Intent intent = new Intent(SelectUserActivity.this, SessionMsgActivity.class);
						intent.putExtra("sessioninfo", (SessionListRec) task);
						SelectUserActivity.this.startActivity(intent);
					}

					SelectUserActivity.this.finish();
				}

				@Override
				public void onTaskProgress(Object task, int donePercent, int totalPercent) {
				}

				@Override
				public void onTaskComplete(Object task) {
					// onTaskComplete is used as the failure path: it shows the error toast and
					// leaves the activity open.
					if (listener != null) listener.onTaskComplete(null);
					MsgDataController.showErrorToast(context, task);
				}
			});
		}
	}
}
