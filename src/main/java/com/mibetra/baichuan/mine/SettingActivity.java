package com.mibetra.baichuan.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.ReminderManager;
import com.mibetra.baichuan.fw.account.BaichuanAccountSignedIn;
import com.mibetra.baichuan.utils.ActionBarHelper;
import com.mibetra.baichuan.widget.SecondEditionCustomerView;
import com.mibetra.baichuan.widget.SecondEditionCustomerViewData;

import java.util.ArrayList;

/**
 * 设置: the about row, with the upgrade dot of reminder type 4, the feedback row and sign-out.
 */
public class SettingActivity extends BaseActivity {
    private View upgradeDot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_new_style_layout);
        ActionBarHelper.setupToolbar(this, (Toolbar) findViewById(R.id.toolbar), getString(R.string.fs_setting));

        ArrayList<SecondEditionCustomerViewData> rows = new ArrayList<>();
        rows.add(new SecondEditionCustomerViewData(R.drawable.ic_mine_about, "关于", 0, true, null, R.id.ll_content_about));
        rows.add(new SecondEditionCustomerViewData(R.drawable.ic_mine_feedback, "意见反馈", 0, true, null, R.id.ll_content_feedback));
        new SecondEditionCustomerView(this, getWindow().getDecorView(), R.id.rl_list_setting_menu, rows);

        View about = findViewById(R.id.ll_content_about);
        upgradeDot = about.findViewById(R.id.view_mine_red_dot);
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
            }
        });
        findViewById(R.id.ll_content_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, FeedBackActivity.class));
            }
        });
        findViewById(R.id.btn_sign_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog(SettingActivity.this, "确定要退出登录吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaichuanAccountSignedIn.getCurrent().signOut(SettingActivity.this);
                        finish();
                    }
                });
            }
        });
        refreshUpgradeDot();
    }

    /** As on the me tab, the dot shows only while the type 4 count is exactly 1. */
    private void refreshUpgradeDot() {
        upgradeDot.setVisibility(ReminderManager.getRemindCount(4) == 1 ? View.VISIBLE : View.GONE);
    }

    public void onEventMainThread(ReminderManager.RemindEvent event) {
        if (event.getType() == 4) {
            refreshUpgradeDot();
        }
    }
}
