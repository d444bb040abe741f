/*
 * Collects free-text feedback and sends it, with the current user's contact details, through the
 * account service. The toolbar's send action triggers sendBackContent, which checks the text,
 * shows a progress dialog, and on the server's reply either keeps the screen open with an error
 * toast or clears the input and closes the screen.
 */
package com.mibetra.baichuan.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.fw.account.UserInfoFileUtil;
import com.mibetra.baichuan.fw.contact.BaichuanContact;
import com.mibetra.baichuan.fw.contact.ContactsHelper;
import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.network.api.GeneralAccountService;
import com.mibetra.baichuan.utils.ActionBarHelper;
import com.mibetra.baichuan.utils.PackageInfo;
import com.mibetra.baichuan.utils.ToastUtils;

import java.util.Date;

public class FeedBackActivity extends BaseActivity{
    EditText mSend_write_et;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_feedback);
        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        ActionBarHelper.setupToolbar(this, mToolbar, "反馈");
        mSend_write_et = (EditText) this.findViewById(R.id.send_write_et);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds a text button labelled with the fs_send string that starts the send; returning true
        // makes the menu show.
        ActionBarHelper.addTextAction(this.getString(R.string.fs_send),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendBackContent();
                    }
                }, menu);
        return true;
    }
    /**
     * Kept as a field, so a value read on an earlier send stays when a later lookup returns no
     * contact.
     */
    private String contactInfo;
    final void sendBackContent() {
        BaichuanContact contact = ContactsHelper.getContact(mContext, UserInfoFileUtil.getBaichuanUserId());
        if (contact != null) {
            contactInfo = contact.getContactInfo();
        }
        // Whitespace-only input trims to empty and is rejected with a toast instead of being sent.
        String back = mSend_write_et.getText().toString().trim();
        if (!TextUtils.isEmpty(back)) {
            // The app tag is prefixed, so tag "tag" and text "hello" are sent as "tag:hello".
            back = PackageInfo.appTag + ":" + back;
            // Dialog id 1 is shown here and removed with the same id in both callbacks, so it
            // stays up until the request ends either way.
            this.showDialog(1);
            GeneralAccountService.sendFeedBack(back, contactInfo,
                    new WebApiExecutionCallback<Boolean>() {

                        @Override
                        public Class<Boolean> getResultClass() {
                            return Boolean.class;
                        }

                        @Override
                        public void onFailureDetail(WebApiFailureType failureType, final int errorCode,
                                                    final String errorMessage, int detailCode) {
                            ToastUtils.showToast((CharSequence) "反馈失败！");
                            FeedBackActivity.this.removeDialog(1);
                        }

                        @Override
                        public void onSuccess(Date time, Boolean result) {
                            ToastUtils.showToast((CharSequence) "谢谢反馈！");
                            FeedBackActivity.this.removeDialog(1);
                            mSend_write_et.setText("");// 置空输入文本框
                            // Closing after success means a second send needs the screen to be
                            // opened again.
                            FeedBackActivity.this.finish();
                        }

                    });
        } else {
            ToastUtils.showToast((CharSequence) "反馈内容不能为空！");
        }

    }

}
