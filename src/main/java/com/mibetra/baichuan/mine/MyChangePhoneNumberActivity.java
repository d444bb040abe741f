/*
 * Lets the user change their phone number, confirmed by an SMS code. Tapping the code button
 * checks that the number is not empty. It then disables the button, starts a 60-second TimeCount
 * that shows the seconds left on the button, and asks the server to send a code. The save action
 * sends the trimmed number and code; on success it opens HomeActivity and finishes, and on failure
 * it maps the server error code to a toast. A country-code picker started for result updates the
 * "+code" label, and onDestroy cancels any running countdown.
 */
package com.mibetra.baichuan.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.HomeActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.fw.account.CountryCodeSelectionActivity;
import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.network.api.UserinfoService;
import com.mibetra.baichuan.utils.ActionBarHelper;
import com.mibetra.baichuan.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyChangePhoneNumberActivity extends BaseActivity {
	/**
	 * Request code passed to the country picker and matched in onActivityResult.
	 */
	private static final int PHONE_CODE_REQUESTCODE = 1;
	private TextView mTextPhoneCode;
	EditText mNewPhoneNumber;
	ImageView mNewPhoneDelete;
	EditText mSmsCode;
	Button mGetSmsComfirmCode;
	private Toolbar mToolbar;
	/**
	 * Replaced on each code request; null until the first one, which onDestroy checks.
	 */
	private TimeCount mTimeCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mychangephonenumber);
		mToolbar = (Toolbar) findViewById(R.id.tb_mine_myorg);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("修改手机号");
		initview();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		ActionBarHelper.addTextAction(getString(R.string.fs_action_save),
				new OnClickListener() {

					@Override
					public void onClick(View arg0) {

						// Save needs a non-empty number first, then a code that is not blank after
						// trimming; either failure shows a toast and sends nothing.
						if (!checkPhoneNumber()) { // 验证手机号
							return;
						} else {
							if (TextUtils.isEmpty(mSmsCode.getText().toString().trim())) {
								ToastUtils.show((CharSequence) "请输入验证码");
							} else {
								UserinfoService.changePhoneNumber(mNewPhoneNumber.getText()
										.toString().trim(), mSmsCode.getText().toString().trim(),
										new WebApiExecutionCallback<Boolean>() {

											@Override
											public Class<Boolean> getResultClass() {
												return null;
											}

											@Override
											public void onSuccess(Date time, Boolean result) {
												ToastUtils.show((CharSequence) "修改手机号成功");
												Intent changeActivity = new Intent(
														MyChangePhoneNumberActivity.this,
														HomeActivity.class);
												MyChangePhoneNumberActivity.this
														.startActivity(changeActivity);
												MyChangePhoneNumberActivity.this.finish();
											}

											@Override
											public void onFailureDetail(
													WebApiFailureType failureType,
													int httpErrorCode, String errorMessage,
													int errorCode) {

												super.onFailureDetail(failureType, httpErrorCode,
														errorMessage, errorCode);
												// The server's error code picks the message: 10008
												// means the number is used by another user, and
												// 10006 means a wrong code. Any other code shows a
												// generic "save failed".
												if (10008 == errorCode) {
													ToastUtils.show((CharSequence) "该手机已被系统内其他用户使用");
												} else if (10006 == errorCode) {
													ToastUtils.show("验证码错误");
												} else {
													ToastUtils.show("保存失败");
												}
											}
										});
							}

							return;
						}

					}
				}, menu);
		return true;
	}

	/**
	 * Opens the country-code picker; its answer arrives in onActivityResult under
	 * PHONE_CODE_REQUESTCODE.
	 */
	public void onClickSetCountryCode(View view) {
		Intent codeIntent = new Intent(this, CountryCodeSelectionActivity.class);
		this.startActivityForResult(codeIntent, PHONE_CODE_REQUESTCODE);
	}

	/**
	 * check the valid of editText
	 */
	final boolean checkPhoneNumber() {

		// check phone number
		if (TextUtils.isEmpty(mNewPhoneNumber.getText().toString())) {
			// The untrimmed text is checked, so only a truly empty field is rejected here.
			Toast.makeText(getApplicationContext(), "手机号不能为空", Toast.LENGTH_SHORT).show();
		} else {
			return true;
		}
		return false;

	}

	/**
	 * 验证手机号码是否有效
	 */
	public static boolean isMobileNO(String phoneNumber) {
		boolean isValid = false;
		if (TextUtils.isEmpty(phoneNumber)) {
			isValid = false;
		} else {
			// Whole-string match of 11 digits starting with 1 followed by 3, 5 or 8. For example,
			// "13812345678" matches, while "12812345678" and "1381234567" do not. Null or empty
			// input returns false before matching.
			String expression = "[1][358]\\d{9}";
			CharSequence inputStr = phoneNumber;
			Pattern pattern = Pattern.compile(expression);
			Matcher matcher = pattern.matcher(inputStr);
			if (matcher.matches()) {
				isValid = true;
			}
		}
		return isValid;
	}

	private void initview() {
		mTextPhoneCode = (TextView) findViewById(R.id.text_chang_number_phone_code);
		mNewPhoneDelete = (ImageView) findViewById(R.id.image_changephone_new_delete);
		mNewPhoneNumber = (EditText) findViewById(R.id.et_mychangephonenumber_new);
		mNewPhoneNumber.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.toString().trim().length() > 0) {
					mNewPhoneDelete.setVisibility(View.VISIBLE);
				} else {
					mNewPhoneDelete.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		mSmsCode = (EditText) findViewById(R.id.et_mychangephone_sms);
		mGetSmsComfirmCode = (Button) findViewById(R.id.button_change_phone_vcode);

		mGetSmsComfirmCode.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (!checkPhoneNumber()) {
					return;
				} else {
					// The button is disabled before the countdown starts, so repeated taps cannot
					// send more codes. TimeCount.onFinish re-enables it after 60000 ms, whatever
					// the send result.
					mGetSmsComfirmCode.setEnabled(false);
					// 60000 ms total with a tick every 1000 ms. A tick with 45300 ms left shows
					// 45300/1000 = 45, so "45秒".
					mTimeCount = new TimeCount(MyChangePhoneNumberActivity.this, 60000, 1000);

					mTimeCount.start();

					UserinfoService.sendChangePhoneNumberCode(mNewPhoneNumber.getText().toString()
							.trim(), new WebApiExecutionCallback<Boolean>() {

						@Override
						public Class<Boolean> getResultClass() {
							return Boolean.class;
						}

						@Override
						public void onSuccess(Date time, Boolean result) {
							// Only success shows a toast; a failed send still leaves the countdown
							// running.
							ToastUtils.show((CharSequence) "验证码已发送到你手机，请注意查收");
						}

					});
				}

			}
		});
		mNewPhoneDelete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mNewPhoneNumber.setText("");

			}
		});

	}

	@Override
	protected void onDestroy() {
		// Cancelling stops ticks from reaching the button of a destroyed activity.
		if (mTimeCount != null) {
			mTimeCount.cancel();
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result code is not checked; the label changes only when the returned extras hold the
		// phone-code key. For example, "86" becomes "+86".
		switch (requestCode) {
		case PHONE_CODE_REQUESTCODE:
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null && extras.containsKey(CountryCodeSelectionActivity.getPhoneCodeString())) {
					String code = extras.getString(CountryCodeSelectionActivity.getPhoneCodeString());
					mTextPhoneCode.setText("+" + code);
				}
			}
			break;
		}
	}

	/**
	 * A countdown that drives the code button through the activity reference it holds. Each tick
	 * shows the whole seconds left and the countdown background; on finish it restores the label
	 * and background and re-enables the button.
	 */
	static class TimeCount extends CountDownTimer {
		final MyChangePhoneNumberActivity activity;

		public TimeCount(MyChangePhoneNumberActivity activity, long millisInFuture,
				long countDownInterval) {
			super(millisInFuture, countDownInterval);
			this.activity = activity;
		}

		@SuppressLint("SimpleDateFormat")
		@Override
		public void onTick(long millisUntilFinished) {
			// Logs the remaining time as hh:mm:ss to standard output; it has no effect on the UI.
			Date date = new Date(millisUntilFinished);
			SimpleDateFormat formatter = new SimpleDateFormat("hh:mm:ss");
			String formattedDate = formatter.format(date);
			System.out.println(formattedDate);
			activity.mGetSmsComfirmCode.setBackgroundResource(R.drawable.ptlib_get_code_time);
			activity.mGetSmsComfirmCode.setText(millisUntilFinished / 1000 + "秒");
		}

		@Override
		public void onFinish() {
			activity.mGetSmsComfirmCode.setText("获取验证码");
			activity.mGetSmsComfirmCode.setBackgroundResource(R.drawable.ptlib_get_big_code_btn);
			activity.mGetSmsComfirmCode.setEnabled(true);
		}
	}

}
