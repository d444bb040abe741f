/*
 * Lets the signed-in user change their password, then signs them out so they log in again with the
 * new one. Pressing the toolbar save action calls confirmAndChangePassord. It rejects empty or
 * identical passwords locally, then calls UserinfoService.changePassword. On success it shows
 * dialog 1, logs off on the server with the push token, and only after that signs out locally and
 * closes the screen. Text watchers show a clear icon beside each non-blank field, and an eye icon
 * switches the new-password field between masked and plain text.
 */
package com.mibetra.baichuan.mine;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBar.Tab;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.fw.account.BaichuanAccountSignedIn;
import com.mibetra.baichuan.fw.account.UserInfoFileUtil;
import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.network.api.GeneralAccountService;
import com.mibetra.baichuan.network.api.UserinfoService;
import com.mibetra.baichuan.utils.ActionBarHelper;

import java.util.Date;

public class MyChangePasswordActivity extends BaseActivity implements ActionBar.TabListener {
	EditText mNewPasswordEditText;
	ImageView mImageNewPasswordDelete;
	ImageView mImageOrginalPasswordDelete;
	EditText mOriginalPasswordEditText;
	ImageView mImageSigninVisible;
	/**
	 * True while the new password is shown as plain text; starts false to match the masked input
	 * type and the hidden icon.
	 */
	boolean mIsSigninVisible = false;
	private Toolbar mToolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mychangepassword);
		mToolbar = (Toolbar) findViewById(R.id.tb_mine_myorg);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("修改密码");
		initview();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The "save" text action is the only way to start the change request.
		ActionBarHelper.addTextAction(
				getString(R.string.fs_action_save),
				new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						confirmAndChangePassord();

					}
				}, menu);
		return true;
	}

	/**
	 * Confirm and change the password.
	 */
	final void confirmAndChangePassord() {
		String orginalPassword = mOriginalPasswordEditText.getText().toString();
		String newPassword = mNewPasswordEditText.getText().toString();
		if (orginalPassword.length() > 0 && newPassword.length() > 0) {
			// Identical passwords are rejected before any network call, e.g. "abc123" and "abc123"
			// show the tip and return.
			if (!TextUtils.isEmpty(orginalPassword) && orginalPassword.equals(newPassword)) {
				showtips("新密码不能与原密码相同");
				return;
			}
			UserinfoService.changePassword(orginalPassword, newPassword,
					new WebApiExecutionCallback<Boolean>() {

						@Override
						public Class<Boolean> getResultClass() {
							return Boolean.class;
						}

						@Override
						public void onSuccess(Date time, Boolean result) {
							showtips("修改密码成功");
							// Dialog 1 stays up while logoff runs, and both logoff callbacks
							// remove it.
							MyChangePasswordActivity.this.showDialog(1);
							// sign out so the user logs in again with the new password
							GeneralAccountService.logoff(UserInfoFileUtil.getGeTuiToken(),
									new WebApiExecutionCallback<Boolean>() {

										@Override
										public Class<Boolean> getResultClass() {
											return Boolean.class;
										}

										@Override
										public void onSuccess(Date time, Boolean result) {
											MyChangePasswordActivity.this.removeDialog(1);
											// Local sign-out and finish happen only after the
											// server logoff succeeds. If logoff fails, the dialog
											// is removed but the user stays signed in on this
											// screen, even though the password has already
											// changed.
											BaichuanAccountSignedIn.getCurrent().signOut(
													MyChangePasswordActivity.this);
											MyChangePasswordActivity.this.finish();
										}

										@Override
										public void onFailure(WebApiFailureType failureType,
												int httpErrorCode, String errorMessage) {
											super.onFailure(failureType, httpErrorCode,
													errorMessage);
											MyChangePasswordActivity.this.removeDialog(1);
										}
									});

						}

						@Override
						public void onFailure(WebApiFailureType failureType, int httpErrorCode,
								String errorMessage) {
							// The server's error message is shown as the tip, so its wording comes
							// from the server.
							super.onFailure(failureType, httpErrorCode, errorMessage);
							showtips(errorMessage);
						}

					});

		} else {
			showtips("请填写原密码/新密码");
		}

	}

	private void initview() {
		mNewPasswordEditText = (EditText) findViewById(R.id.et_mychangepassword_new);
		mImageSigninVisible = (ImageView) findViewById(R.id.image_mychangepassword_new_visible);
		mImageSigninVisible.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Each tap flips the flag, the icon and the input type together so they stay in
				// step. Resetting the selection puts the caret at the end of the text after the
				// input type changes.
				if (!mIsSigninVisible) {
					mImageSigninVisible.setImageResource(R.drawable.forget_visible);
					mIsSigninVisible = true;
					mNewPasswordEditText
							.setInputType(InputType.TYPE_CLASS_TEXT
									| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					mNewPasswordEditText
							.setSelection(mNewPasswordEditText.getText().length());
				} else {
					mImageSigninVisible.setImageResource(R.drawable.forget_hidden);
					mIsSigninVisible = false;
					mNewPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_PASSWORD);
					mNewPasswordEditText
							.setSelection(mNewPasswordEditText.getText().length());
				}
			}
		});
		mImageNewPasswordDelete = (ImageView) findViewById(R.id.image_mychangepassword_new_delete);
		mImageOrginalPasswordDelete = (ImageView) findViewById(R.id.image_mychangepassword_old_delete);
		mOriginalPasswordEditText = (EditText) findViewById(R.id.et_mychangepassword_old);
		mOriginalPasswordEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Trimming means a field holding only spaces hides its clear icon although text
				// remains. Clearing through the icon's setText("") fires this watcher again and
				// hides the icon.
				if (s.toString().trim().length() > 0) {
					mImageOrginalPasswordDelete.setVisibility(View.VISIBLE);
				} else {
					mImageOrginalPasswordDelete.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		mNewPasswordEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.toString().trim().length() > 0) {
					mImageNewPasswordDelete.setVisibility(View.VISIBLE);
				} else {
					mImageNewPasswordDelete.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// The clear icons only empty their own field; the watchers above then hide them.
		mImageOrginalPasswordDelete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mOriginalPasswordEditText.setText("");

			}
		});
		mImageNewPasswordDelete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mNewPasswordEditText.setText("");

			}
		});

	}

	/**
	 * Required by ActionBar.TabListener; tab events do nothing here.
	 */
	@Override
	public void onTabUnselected(Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabSelected(Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(Tab tab, FragmentTransaction ft) {
	}
}
