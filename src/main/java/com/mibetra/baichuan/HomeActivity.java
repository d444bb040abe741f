package com.mibetra.baichuan;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.mibetra.baichuan.fw.account.SignOutEvent;
import com.mibetra.baichuan.qixin.QixinFragment;

import de.greenrobot.event.EventBus;

/**
 * The main screen after login: four tab pages in a ViewPager (TabsAdapter) under a row of
 * TabStripView headers. A header tap shows its page; a second tap on the same header within the
 * double-tap timeout posts an OnHomeTabTapEvent. Header badges follow ReminderManager.
 */
public class HomeActivity extends BaseActivity implements QixinFragment.OnUnreadCountChangedListener {
    private ViewPager mViewPager;
    private TabsAdapter mTabsAdapter;
    private TabStripView[] mTabs;
    private int mLastTapIndex = -1;
    private long mLastTapTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mTabsAdapter = new TabsAdapter(getSupportFragmentManager(), this);
        mViewPager = (ViewPager) findViewById(R.id.home_pager);
        mViewPager.setOffscreenPageLimit(mTabsAdapter.getCount() - 1);
        mViewPager.setAdapter(mTabsAdapter);

        LinearLayout tabContainer = (LinearLayout) findViewById(R.id.home_tabs);
        mTabs = new TabStripView[mTabsAdapter.getCount()];
        for (int i = 0; i < mTabs.length; i++) {
            final int index = i;
            mTabs[i] = new TabStripView(this);
            mTabs[i].setTitle(mTabsAdapter.getPageTitle(i).toString());
            mTabs[i].setTabDrawable(mTabsAdapter.getTabIcon(i));
            mTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabTap(index);
                }
            });
            tabContainer.addView(mTabs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(mViewPager.getCurrentItem());
        refreshBadges();
    }

    final void onTabTap(int index) {
        long now = SystemClock.uptimeMillis();
        if (index == mLastTapIndex && now - mLastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
            EventBus.getDefault().post(new OnHomeTabTapEvent(index, OnHomeTabTapEvent.EventType.DoubleTap));
            mLastTapIndex = -1;
        } else {
            mLastTapIndex = index;
            mLastTapTime = now;
        }
        mViewPager.setCurrentItem(index, false);
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == position);
        }
    }

    /**
     * Qixin shows its unread count, notices the unread notices and replies, the probe tab a dot for
     * net disk news and the me tab a dot for an upgrade.
     */
    private void refreshBadges() {
        mTabs[0].setUnreadNumber(ReminderManager.getRemindCount(0));
        mTabs[1].setUnreadNumber(ReminderManager.getRemindCount(1) + ReminderManager.getRemindCount(2));
        mTabs[2].setUnreadFlag(ReminderManager.getRemindCount(5) > 0);
        mTabs[3].setUnreadFlag(ReminderManager.getRemindCount(4) == 1);
    }

    public void onEventMainThread(ReminderManager.RemindEvent event) {
        refreshBadges();
    }

    /** Signing out opens the login screen; home goes with the account. */
    public void onEventMainThread(SignOutEvent event) {
        finish();
    }

    @Override
    public void onUnreadCountChanged(long count) {
        mTabs[0].setUnreadNumber((int) count);
    }
}
