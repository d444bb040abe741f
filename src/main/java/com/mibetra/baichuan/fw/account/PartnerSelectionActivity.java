/*
 * Lists the signed-in account's identities and lets the user pick one, either to finish login
 * (TYPE_LOGIN) or to switch enterprise (TYPE_SWITCH), as chosen by the KEY_TYPE intent extra.
 * onCreate restores the account if needed and builds mPartnersListData. The adapter and the click
 * listener then read that list and mCurrentType straight from the activity. A tap shows dialog 1
 * and calls LoginHolder; loginCallback closes the dialog and opens HomeActivity on success. With
 * no identities, an empty-state view appears and back returns to LoginActivity with step A
 * cleared.
 */
package com.mibetra.baichuan.fw.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.HomeActivity;
import com.mibetra.baichuan.R;

import java.util.ArrayList;
import java.util.List;

public class PartnerSelectionActivity extends BaseActivity {

    /**
     * 列表对象
     */
    List<BaichuanIdentitySignedIn> mPartnersListData;
    private ListView mAccountList;
    private View mNoPartnerLinearLayout;


    /**
     * Values of the KEY_TYPE extra; a missing extra reads as TYPE_LOGIN.
     */
    public static final int TYPE_LOGIN = 0;
    public static final int TYPE_SWITCH = 1;
    public static final String KEY_TYPE = "com.mibetra.baichuan.fw.account.type";
    /**
     * Set once in onCreate from KEY_TYPE. The adapter and click listener read it to choose headers
     * and which LoginHolder call to make.
     */
    int mCurrentType;
    /**
     * Set false in onCreate when there are no identities; onBackPressed then returns to
     * LoginActivity.
     */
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
            // Makes sure an account exists before initPartnerListData dereferences getCurrent().
            BaichuanAccountSignedIn.restoreFromFile(this, false);
        }
        mAccountList = (ListView)findViewById(R.id.account_list);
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
            // The adapter and listener keep a reference to this activity and read
            // mPartnersListData directly, so the list must already be built here.
            AccountListAdapter accountListAdapter = new AccountListAdapter(this,this);
            mAccountList.setAdapter(accountListAdapter);
            mAccountList.setOnItemClickListener(new ItemClickListener(this));
        }else{
            // With no identities the list gets no adapter, and the empty-state view is shown
            // instead.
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
        // finish() removes this screen, so pressing back from home doesn't return to the
        // selection.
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
        // Only when no identity exists does back clear the step A flag and open LoginActivity, so
        // the user signs in again.
        if (!mIsPartnerExist) {
            UserInfoFileUtil.setLoginStepA(false);
            Intent loginIntent = new Intent(this, LoginActivity.class);
            startActivity(loginIntent);
            finish();
        }
    }

    /**
     * In switch mode the current identity goes first, then the others in stored order, compared by
     * reference: identities [X, Y, Z] with Y current give [Y, X, Z]. Login mode copies the stored
     * order unchanged.
     */
    private void initPartnerListData() {
        mPartnersListData = new ArrayList<BaichuanIdentitySignedIn>();
        if (mCurrentType == TYPE_SWITCH) {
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
     * Shared by both modes. Every outcome closes dialog 1, which ItemClickListener opened, and
     * only success moves on to HomeActivity, so the screen stays open on failure.
     */
    LoginHolder.LoginCallback loginCallback = new LoginHolder.LoginCallback() {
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

    public static class AccountListAdapter extends BaseAdapter
    {
        final PartnerSelectionActivity activity;
        private LayoutInflater inflater = null;

        AccountListAdapter(PartnerSelectionActivity activity, Context context)
        {
            this.activity = activity;
            this.inflater = LayoutInflater.from(context);
        }

        public int getCount()
        {
            return this.activity.mPartnersListData.size();
        }

        public Object getItem(int position)
        {
            return Integer.valueOf(position);
        }

        public long getItemId(int id)
        {
            return id;
        }

        /**
         * Rows are recycled through ViewHolder, so each branch sets the header and divider
         * visibility explicitly; otherwise a reused row would keep a header from its earlier
         * position.
         */
        public View getView(int index, View view, ViewGroup viewGroup)
        {
            ViewHolder holder = null;
            if (view == null)
            {
                holder = new ViewHolder();
                view = this.inflater.inflate(R.layout.account_list_item, null);
                // 姓名
                holder.nameView = ((TextView)view.findViewById(R.id.account_name));
                // 公司
                holder.subtitleView = ((TextView)view.findViewById(R.id.account_subtitle));
                // 标题
                holder.headerView = ((TextView)view.findViewById(R.id.header_view));
                // 分割线
                holder.dividerView = view.findViewById(R.id.divider_view);

                view.setTag(holder);
            }
            else {
                holder = (ViewHolder)view.getTag();
            }
            if (activity.mCurrentType == PartnerSelectionActivity.TYPE_LOGIN){
                if (index == 0) {
                    holder.headerView.setVisibility(View.VISIBLE);
                    holder.dividerView.setVisibility(View.VISIBLE);
                    holder.headerView.setText("选择登录的帐号");
                } else {
                    holder.headerView.setVisibility(View.GONE);
                    holder.dividerView.setVisibility(View.GONE);
                }
            } else if (activity.mCurrentType == PartnerSelectionActivity.TYPE_SWITCH){
                // Switch mode shows two section headers: position 0 is the current identity and
                // position 1 starts the others, matching the order from initPartnerListData.
                if (index == 0) {
                    holder.headerView.setVisibility(View.VISIBLE);
                    holder.dividerView.setVisibility(View.VISIBLE);
                    holder.headerView.setText("当前企业");
                } else if (index == 1) {
                    holder.headerView.setVisibility(View.VISIBLE);
                    holder.dividerView.setVisibility(View.VISIBLE);
                    holder.headerView.setText("其他企业");
                } else {
                    holder.headerView.setVisibility(View.GONE);
                    holder.dividerView.setVisibility(View.GONE);
                }
            }


            holder.nameView.setText(activity.mPartnersListData.get(index).getName());
            holder.subtitleView.setText(activity.mPartnersListData.get(index).getEnterpriseName());
            return view;
        }
    }

    static class ItemClickListener
            implements AdapterView.OnItemClickListener
    {
        final PartnerSelectionActivity activity;

        ItemClickListener(PartnerSelectionActivity activity)
        {
            this.activity = activity;
        }

        /**
         * In switch mode a tap on position 0, the current identity, does nothing; in login mode
         * every row starts loginWithPartner.
         */
        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
        {
            BaichuanIdentitySignedIn identity = activity.mPartnersListData.get(position);
            if (activity.mCurrentType == PartnerSelectionActivity.TYPE_LOGIN){
                this.activity.showDialog(1);
                LoginHolder.loginWithPartner(this.activity, identity.getUserInfo(), this.activity.loginCallback);
            } else if (position != 0 && activity.mCurrentType == PartnerSelectionActivity.TYPE_SWITCH) {
                this.activity.showDialog(1);
                LoginHolder.switchPartner(this.activity, identity.getUserInfo(), this.activity.loginCallback);
            }
        }
    }

    /**
     * Caches the row's views as the view tag, so getView skips repeated findViewById calls.
     */
    static class ViewHolder
    {
        View dividerView;
        public TextView headerView;
        public TextView nameView;
        public TextView subtitleView;
    }
}
