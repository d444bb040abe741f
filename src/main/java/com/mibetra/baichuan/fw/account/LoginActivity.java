/*
 * Collects the phone login inputs and hands them to LoginHolder.loginWithPhone, which answers
 * through the three LoginCallback methods. The loading dialog (id 1) is shown before the call and
 * removed in every callback. Success opens HomeActivity and partner selection opens
 * PartnerSelectionActivity, both finishing this screen. A failure keeps the screen, shows the
 * reason and reveals the check code field when the check code was refused.
 */
package com.mibetra.baichuan.fw.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.HomeActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.utils.SharedPreferencesUtil;

/**
 * Phone login, step A of LoginHolder's sign-in: country code, phone number and password, plus the
 * check code once the server has refused one. Started by GuideActivity, by
 * BaichuanAccountSignedIn.signOut and by PartnerSelectionActivity when there is no enterprise.
 */
public class LoginActivity extends BaseActivity implements LoginHolder.LoginCallback {
    private static final int PHONE_CODE_REQUESTCODE = 1;
    private TextView mTextPhoneCode;
    private EditText mPhoneNumber;
    private EditText mPassword;
    private EditText mVcode;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.login_title);
        mTextPhoneCode = (TextView) findViewById(R.id.text_login_phone_code);
        mPhoneNumber = (EditText) findViewById(R.id.et_login_phone);
        mPassword = (EditText) findViewById(R.id.et_login_password);
        mVcode = (EditText) findViewById(R.id.et_login_vcode);
        // LoginHolder saves the code and number before each request; they are filled in again here.
        mTextPhoneCode.setText("+" + SharedPreferencesUtil.getString2("LoginEditPhoneNumberInfo", "PhoneCode",
                getString(R.string.default_country_code)));
        mPhoneNumber.setText(SharedPreferencesUtil.getString2("LoginEditPhoneNumberInfo", "PhoneNumber", ""));
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    /**
     * The chosen code comes back in onActivityResult under PHONE_CODE_REQUESTCODE.
     */
    public void onClickSetCountryCode(View view) {
        startActivityForResult(new Intent(this, CountryCodeSelectionActivity.class), PHONE_CODE_REQUESTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the country list without a choice, so with no data or no code extra, keeps the
        // code already shown.
        if (requestCode == PHONE_CODE_REQUESTCODE && data != null
                && data.hasExtra(CountryCodeSelectionActivity.getPhoneCodeString())) {
            mTextPhoneCode.setText("+" + data.getStringExtra(CountryCodeSelectionActivity.getPhoneCodeString()));
        }
    }

    /**
     * LoginHolder checks the inputs first and reports a refusal at once, without a request.
     */
    final void login() {
        hideInput();
        String vcode = mVcode.getText().toString().trim();
        showDialog(1);
        // substring(1) drops the "+" that onCreate and onActivityResult put before the code, so
        // "+44" is sent as "44". The number and check code are trimmed but the password is not. An
        // empty check code is passed as null.
        LoginHolder.loginWithPhone(this, mTextPhoneCode.getText().toString().substring(1),
                mPhoneNumber.getText().toString().trim(), mPassword.getText().toString(),
                vcode.length() > 0 ? vcode : null, this);
    }

    @Override
    public void onLoginSuccess() {
        // removeDialog discards the dialog, so the next showDialog(1) builds a fresh one through
        // onCreateDialog.
        removeDialog(1);
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing takes the login screen off the back stack, so Back from home does not return
        // here.
        finish();
    }

    @Override
    public void onLoginFailure(LoginFailureType failType) {
        removeDialog(1);
        if (failType == LoginFailureType.CHECK_CODE_FAILED) {
            // Nothing hides the field again, so its text is sent with every later attempt.
            mVcode.setVisibility(View.VISIBLE);
        }
        showtips(failType.description());
    }

    @Override
    public void onPartnerSelectionRequired() {
        removeDialog(1);
        startActivity(new Intent(this, PartnerSelectionActivity.class));
        finish();
    }
}
