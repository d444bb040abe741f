package com.mibetra.baichuan.fw.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.HomeActivity;
import com.mibetra.baichuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the account's identities, either for first login (TYPE_LOGIN) or for switching
 * (TYPE_SWITCH), as chosen by the KEY_TYPE extra.
 */
public class PartnerSelectionActivity extends BaseActivity {

    /**
     * 列表对象
     */
    List<BaichuanIdentitySignedIn> mPartnersListData;
    private ListView mAccountList;
    private View mNoPartnerLinearLayout;


    public static final int TYPE_LOGIN = 0;
    public static final int TYPE_SWITCH = 1;
    public static final String KEY_TYPE = "com.mibetra.baichuan.fw.account.type";
    int mCurrentType;
    private boolean mIsPartnerExist = true;
    private Toolbar mToolbar;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_account_list);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // 如果账号为null
        if (BaichuanAccountSignedIn.getCurrent() == null)
        {
            // The account must be restored before initPartnerListData, which reads getCurrent().
            BaichuanAccountSignedIn.restoreFromFile(this, false);
        }
        mAccountList = (ListView)findViewById(R.id.account_list);
        // Read before building the list, which branches on it. A missing extra means TYPE_LOGIN.
        // Any other value leaves the list empty, so the empty view is shown.
        mCurrentType = getIntent().getIntExtra(KEY_TYPE, TYPE_LOGIN);
        // 获取当前用户所拥有的所有身份
        initPartnerListData();
        // 设置标题
        if (mCurrentType == TYPE_LOGIN)
            getSupportActionBar().setTitle("选择企业");
        else if (mCurrentType == TYPE_SWITCH) {
            getSupportActionBar().setTitle("切换企业");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // 判断拥有的企业数目
        if (mPartnersListData.size() != 0) {
            // The adapter reads mPartnersListData directly, so the list must be filled before this
            // point.
            PartnerSelectionActivity$AccountListAdapter accountListAdapter = new PartnerSelectionActivity$AccountListAdapter(this,this);
            mAccountList.setAdapter(accountListAdapter);
            mAccountList.setOnItemClickListener(new PartnerSelectionActivity$ItemClickListener(this));
        }else{
            // Makes the back button send the user to the phone login.
            mIsPartnerExist = false;
            mNoPartnerLinearLayout = findViewById(R.id.ll_find_no_friend);
            mNoPartnerLinearLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     *
     * @Description 移动到Home面板
     */
    final void moveToHomeActivity() {
        Intent homeIntent = new Intent(this, HomeActivity.class);
        startActivity(homeIntent);
        finish();
    }

    public void onEventMainThread(PartnerSwitchEvent event)
    {
    }

    public void onBackPressed()
    {
        super.onBackPressed();
        // With no partners, step A is cleared and the user must log in with the phone again.
        if (!mIsPartnerExist) {
            UserInfoFileUtil.setLoginStepA(false);
            Intent loginIntent = new Intent(this, LoginActivity.class);
            startActivity(loginIntent);
            finish();
        }
    }

    private void initPartnerListData() {
        mPartnersListData = new ArrayList<BaichuanIdentitySignedIn>();
        if (mCurrentType == TYPE_SWITCH) {
            // In switch mode the current identity goes first, at index 0; the adapter headers and
            // the click listener rely on that. Identities are compared by reference, so the
            // current one is not added twice.
            BaichuanIdentitySignedIn currentIdentity = BaichuanAccountSignedIn.getCurrentIdentity();
            mPartnersListData.add(currentIdentity);

            int total = BaichuanAccountSignedIn.getCurrent().getIdentities().size();
            for (int i = 0; i < total; ++i) {
                BaichuanIdentitySignedIn tempPartnerInfo = BaichuanAccountSignedIn.getCurrent()
                        .getIdentities().get(i);
                if (tempPartnerInfo != currentIdentity) {
                    mPartnersListData.add(tempPartnerInfo);
                }
            }
        }else if (mCurrentType == TYPE_LOGIN) {
            int total = BaichuanAccountSignedIn.getCurrent().getIdentities().size();
            for (int i = 0; i < total; ++i) {
                BaichuanIdentitySignedIn tempPartnerInfo = BaichuanAccountSignedIn.getCurrent()
                        .getIdentities().get(i);
                mPartnersListData.add(tempPartnerInfo);
            }
        }
    }

    /**
     * Dialog 1 is shown by the click listener, and every outcome removes it. Only success leaves
     * this screen.
     */
    LoginHolder$LoginCallback loginCallback = new LoginHolder$LoginCallback() {
        public void onLoginSuccess() {
            removeDialog(1);
            moveToHomeActivity();
        }

        @Override
        public void onLoginFailure(LoginFailureType type) {
            removeDialog(1);
        }

        @Override
        public void onPartnerSelectionRequired() {
            removeDialog(1);
        }
    };
}
