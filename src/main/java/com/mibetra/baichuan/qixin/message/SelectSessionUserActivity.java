/*
 * Lists the other participants of a session as single-person entries and returns the one the user
 * taps. The source session arrives under the "sessioninfo" extra. initSessionList turns each
 * participant except the current user into a "S" category SessionListRec, and that list drives the
 * adapter. A tap puts the chosen record in the result under "sessioninfo" and finishes.
 */
package com.mibetra.baichuan.qixin.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.fw.account.UserInfoFileUtil;
import com.mibetra.baichuan.qixin.datacontroller.ImgLoaderWithFcp;
import com.mibetra.baichuan.qixin.message.adapter.SelectSessionAdapter;
import com.mibetra.baichuan.utils.ActionBarHelper;
import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionParticipantSLR;

import java.util.ArrayList;
import java.util.List;

public class SelectSessionUserActivity extends BaseActivity {

	private ListView mListView;
	SelectSessionAdapter selectSessionAdapter;
	private Context context;
	private Toolbar mToolbar;
	SessionListRec mSessionRec;
	String myid;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fx_session_select_for_group);
		initGestureDetector();
		context = this;

		// The logged-in user's id has no "B." prefix. initSessionList strips that prefix from
		// participant ids before comparing.
		myid = UserInfoFileUtil.loadLoginedEnterpriseInfo().BaichuanUserId;
		mSessionRec = (SessionListRec) getIntent().getSerializableExtra("sessioninfo");

		mToolbar = (Toolbar) findViewById(R.id.main_toolbar2);
		ActionBarHelper.setupToolbar(this, mToolbar, "选择");
		mListView = (ListView) findViewById(R.id.fx_lv_customer_list);

		final List<SessionListRec> lst = initSessionList();
		selectSessionAdapter = new SelectSessionAdapter(context, mListView, lst);
		ImgLoaderWithFcp createWithSmallCache = ImgLoaderWithFcp.create(this);
		selectSessionAdapter.setImgLoader(createWithSmallCache);

		mListView.setAdapter(selectSessionAdapter);
		mListView.setCacheColorHint(0);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, int position, final long id) {

				// There is no header row, so the position indexes the adapter directly.
				SessionListRec item = (SessionListRec) selectSessionAdapter.getItem(position);
				Intent data = new Intent();

				data.putExtra("sessioninfo", item);
				setResult(RESULT_OK, data);

				finish();
			}
		});

	}

	/**
	 * Builds one record per participant in the list's order, skipping the current user. For
	 * example, with myid "42", participant "B.42" is skipped and "B.7" is kept.
	 */
	List<SessionListRec> initSessionList() {
		List<SessionListRec> rst = new ArrayList<SessionListRec>();

		// The raw-type cast lets the participant list be iterated as SessionParticipantSLR. An
		// element of another type would throw ClassCastException in the loop.
		for (SessionParticipantSLR p : (List<SessionParticipantSLR>) (List) mSessionRec.getParticipants()) {
			SessionListRec sl = new SessionListRec();
			String pid = p.getParticipantId();
			if (pid.replace("B.", "").equals(myid)) {
				continue;
			}

			// The participant id, prefix included, is stored as the sub-category. Every record
			// gets the current time as its ordering time.
			sl.setSessionSubCategory("" + pid);
			sl.setSessionCategory("S");
			sl.setOrderingTime(System.currentTimeMillis());

			rst.add(sl);

		}
		return rst;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Closes only on the first back event, not on key repeats.
			if (event.getRepeatCount() == 0) {
				close();
			}
		}
		return false;
	}

	static final int ACTIVITY_RST_REQ_CODE_SELECT_user = 1;

}
