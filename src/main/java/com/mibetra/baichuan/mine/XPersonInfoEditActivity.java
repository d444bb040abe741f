/*
 * Edits one profile field, the name, position or email, chosen by the EDIT_TYPE extra and
 * prefilled from EDIT_MSG. The save action trims and checks the text, then sends it through
 * UserinfoService.updateCurrentBaichuanUserInfo. On success it returns the text to the caller
 * under "PersonInfo" and closes. The type codes 1, 2 and 3 match mRequestType in the profile
 * detail screen.
 */
package com.mibetra.baichuan.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.network.api.UserinfoService;
import com.mibetra.baichuan.utils.ActionBarHelper;
import com.mibetra.baichuan.utils.ToastUtils;

import java.util.Date;

/**
 * 编辑个人信息(姓名，职位，邮箱)
 */

public class XPersonInfoEditActivity extends BaseActivity {

	/**
	 * Extra keys shared with the screen that opens this one.
	 */
	public static final String EDIT_TYPE = "edittype";
	public static final String EDIT_MSG = "editmsg";
	EditText mPersonInfoEdit;
	ImageView mPersonInfoEditDeleteImage;// 删除按钮

	String mSpliteTitle = "";
	String mNeedEditPersonInfo = "";
	/**
	 * Set to -1 when the extra is missing. Any value outside 1 to 3 makes every save fail
	 * validation with an empty message.
	 */
	private int mRequesttype;
	/**
	 * Only the field matching mRequesttype is assigned, in getRequestData; the other two stay null
	 * when sent.
	 */
	private String mPersonEmail;// 邮箱
	private String mPersonName;// 姓名
	private String mPersonPost;// 职位

	private Toolbar mToolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_single_info);

		mToolbar = (Toolbar) findViewById(R.id.toolbar);

		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Must run before setTitle, which reads mSpliteTitle.
		initbiz();

		getSupportActionBar().setTitle("编辑" + mSpliteTitle);

		initview();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		ActionBarHelper.addTextAction(getString(R.string.save),
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						sendNeedEditPersonInfo();
					}
				}, menu);
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
		}
		// Returns true for every item, including items that are not handled.
		return true;
	}

	final void sendNeedEditPersonInfo() {

		// getRequestData also stores the trimmed text in the field that the request sends, so it
		// must run before the service call.
		if (!getRequestData()) {
			ToastUtils.show(getInfoNullMsg());
			return;
		}

		// 发送网络请求
		UserinfoService.updateCurrentBaichuanUserInfo(mPersonName, mPersonEmail,
				mPersonPost,
				"",
				new WebApiExecutionCallback<Boolean>() {

					@Override
					public Class<Boolean> getResultClass() {
						return Boolean.class;
					}

					@Override
					public void onSuccess(Date time, Boolean result) {
						// 返回上一页

						Intent backIntent = new Intent();
						// The trimmed text is returned. The caller reads it from "PersonInfo" in
						// its request-code-3 branch, whatever the result code.
						backIntent.putExtra(
								"PersonInfo",
								mPersonInfoEdit.getText().toString().trim());
						setResult(Activity.RESULT_CANCELED, backIntent); // 调用上一个Activity的onActivityResult()方法
						finish();

					}

					@Override
					public void onFailure(WebApiFailureType failureType,
							int errorCode, String errorMessage) {
						// A failure goes only to the base handling, and the screen stays open.
						super.onFailure(failureType, errorCode, errorMessage);

					}

				});
	}

	/**
	 * @Title: initview
	 * @Description: 页面数据
	 */
	private void initview() {
		mPersonInfoEdit = (EditText) findViewById(R.id.person_info_edit);

		String msg = getIntent().getStringExtra(EDIT_MSG);
		mPersonInfoEdit.setText(msg == null ? "" : msg);
		// Places the cursor after the prefilled text.
		mPersonInfoEdit.setSelection(msg == null ? 0 : msg.length());

		// 监听编辑框信息
		mPersonInfoEditDeleteImage = (ImageView) findViewById(R.id.person_info_edit_delete_image);
		// The listener is added after setText, so the prefilled text does not change the delete
		// button's visibility.
		mPersonInfoEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Whitespace-only text hides the delete button.
				if (s.toString().trim().length() > 0) {
					mPersonInfoEditDeleteImage.setVisibility(View.VISIBLE);
				} else {
					mPersonInfoEditDeleteImage.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}

		});
		mPersonInfoEditDeleteImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mPersonInfoEdit.setText("");
			}
		});
	}

	/**
	 * @Title: initbiz
	 * @Description: 获取intent传过来的参数
	 */
	private void initbiz() {
		Intent intent = getIntent();
		mRequesttype = intent.getIntExtra(EDIT_TYPE, -1);
		mNeedEditPersonInfo = intent.getStringExtra(EDIT_MSG);
		switch (mRequesttype) {
		case 1:
			mSpliteTitle = "姓名";
			break;
		case 2:
			mSpliteTitle = "职位";
			break;
		case 3:
			mSpliteTitle = "邮箱";
			break;
		}
	}

	/**
	 * @Title: getRequestData
	 * @Description: 获取需要请求的数据
	 */
	private boolean getRequestData() {
		// Starts true, so an unknown type counts as empty data.
		boolean isNull = true;
		switch (mRequesttype) {
		case 1:
			mPersonName = mPersonInfoEdit.getText().toString().trim();
			isNull = TextUtils.isEmpty(mPersonName);
			break;
		case 2:
			mPersonPost = mPersonInfoEdit.getText().toString().trim();
			isNull = TextUtils.isEmpty(mPersonPost);
			break;
		case 3:
			mPersonEmail = mPersonInfoEdit.getText().toString().trim();
			isNull = TextUtils.isEmpty(mPersonEmail);
			break;
		}
		return !isNull;
	}

	/**
	 * @Title: getInfoNullMsg
	 * @Description: 获取 请求数据为 空时候的 提示信息
	 */
	private String getInfoNullMsg() {
		String nullmsg = "";
		switch (mRequesttype) {
		case 1:
			nullmsg = "请输入姓名";
			break;
		case 2:
			nullmsg = "请输入职位";
			break;
		case 3:
			nullmsg = "请输入邮箱";
			break;
		}
		return nullmsg;
	}

}
