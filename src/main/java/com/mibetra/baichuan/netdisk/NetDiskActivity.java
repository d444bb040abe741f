/*
 * Hosts a two-page pager, the net disk file list and the trends page, with its tab strip shown as
 * a custom view inside the toolbar. onCreate builds both fragments first, then the adapter that
 * hands them out, then binds a PanSlidingTabLayout to the pager and mounts that strip in the
 * action bar. The second tab's reminder badge follows mNetDiskCount, which onResume reads from
 * ReminderManager and which setRemind, refreshRemind and the RemindInfoOfBCResult handler
 * overwrite. mCurrentItem tracks the selected page so that activity results reach the trends
 * fragment only while its page is selected.
 */
package com.mibetra.baichuan.netdisk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.ReminderManager;
import com.mibetra.baichuan.network.beans.RemindInfoOfBCResult;
import com.mibetra.baichuan.widget.PanSlidingTabLayout;

public class NetDiskActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager mTabsViewPager;
    TextView tabview;
    NetDiskFileFragment mNetDiskFileFragment;
    TrendsFragment mTrendsFragment;
    private TabsAdapter mTabsAdapter;
    private PanSlidingTabLayout mSlidingTabLayout;
    /**
     * Selected pager page, 0 for files and 1 for trends, kept by onPageSelected and read by
     * onActivityResult.
     */
    int mCurrentItem = 0;
    private Toolbar mToolbar;
    private FragmentManager mFragmentManager;
    /**
     * Badge count shown on the second tab; every writer below pushes it to the tab strip right
     * away.
     */
    int mNetDiskCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.netdisk_layout);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(getResources()
                .getDimensionPixelSize(R.dimen.netdisk_slidtab_width), ViewGroup.LayoutParams.MATCH_PARENT);
        // Clears only the horizontal gravity bits and sets CENTER_HORIZONTAL, so the strip,
        // netdisk_slidtab_width wide and full height, is centred while any vertical gravity is
        // kept.
        layoutParams.gravity = layoutParams.gravity & ~Gravity.HORIZONTAL_GRAVITY_MASK | Gravity.CENTER_HORIZONTAL;

        mFragmentManager = getSupportFragmentManager();
        // Both fragments must exist before the adapter is set, because TabsAdapter
        // returns these fields and does not create pages. "0" is the folder id the file page loads
        // first.
        mNetDiskFileFragment = NetDiskFileFragment.newInstance("0");
        mTrendsFragment = TrendsFragment.newInstance();

        mTabsViewPager = (ViewPager) findViewById(R.id.vp_pages);
        // The adapter keeps the activity so getItem can return the two fragment fields set just
        // above.
        mTabsAdapter = new TabsAdapter(this, getSupportFragmentManager(), getApplicationContext());
        mTabsViewPager.setAdapter(mTabsAdapter);
        // Page changes reach onPageSelected, which keeps mCurrentItem current for
        // onActivityResult.
        mTabsViewPager.setOnPageChangeListener(this);
        mSlidingTabLayout = new PanSlidingTabLayout(mContext);
        mSlidingTabLayout.setCustomTabView(R.layout.netdisk_slidetab_layout, R.id.tab_title);

        mSlidingTabLayout.setViewPager(mTabsViewPager, true);
        // findViewById returns the first match, so this is the title view of the first tab only;
        // onPageSelected recolours this one view.
        tabview = (TextView) mSlidingTabLayout.findViewById(R.id.tab_title);
        // mNetDiskCount is still 0 here, so the files tab starts with a zero badge.
        mSlidingTabLayout.setTabRemindCount(0, mNetDiskCount); // 0代表文件，1代表动态

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // 显示home按钮
        // The tab strip takes the place of the title, using the centred layout params built at the
        // top.
        getSupportActionBar().setCustomView(mSlidingTabLayout, layoutParams);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read each time the activity comes to the front, so the badge matches
        // ReminderManager's count for key 5.
        mNetDiskCount = ReminderManager.getRemindCount(5);
        // Both branches set the badge; only a positive count also switches to the trends page.
        // With 3 the badge shows 3 and page 1 opens; with 0 the badge shows 0 and the page stays.
        if (mNetDiskCount > 0) {
            mSlidingTabLayout.setTabRemindCount(1, mNetDiskCount);
            mTabsViewPager.setCurrentItem(1);
        } else {
            mSlidingTabLayout.setTabRemindCount(1, mNetDiskCount);
        }
    }

    public void loadNetDiskFragment() {
        // Replaces whatever is in R.id.root; commitAllowingStateLoss lets this run after state has
        // been saved without throwing, but the change is not kept in that saved state.
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.replace(R.id.root, mNetDiskFileFragment);
        ft.commitAllowingStateLoss();
    }

    public void loadTrendsFragment() {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.replace(R.id.root, mTrendsFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Clears the trends badge and the stored count together.
     */
    public void refreshRemind() {
        mNetDiskCount = 0;
        mSlidingTabLayout.setTabRemindCount(1, mNetDiskCount);
    }

    /**
     * Shows the given count on the trends tab and keeps it as the current count.
     */
    public void setRemind(int remind) {
        mNetDiskCount = remind;
        mSlidingTabLayout.setTabRemindCount(1, mNetDiskCount);
    }

    public void doClick(View view) {

    }

    /**
     * Takes DynamicCount from the event as the new trends badge; the null check skips the tab
     * update while the strip has not been built yet.
     */
    public void onEventMainThread(RemindInfoOfBCResult remindInfoOfBCResult) {
        mNetDiskCount = remindInfoOfBCResult.DynamicCount;
        if (mSlidingTabLayout != null) {
            mSlidingTabLayout.setTabRemindCount(1, mNetDiskCount);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only while the trends page is selected; on the files page they
        // stop here.
        if (mTrendsFragment != null && mCurrentItem == 1) {
            mTrendsFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Both cases set the same colour on the first tab's title view.
        mCurrentItem = position;
        switch (position) {
            case 0:
                tabview.setTextColor(Color.parseColor("#2294fc"));
                break;
            case 1:
                tabview.setTextColor(Color.parseColor("#2294fc"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Fixed two-page adapter that returns the activity's prebuilt fragments instead of creating
     * new ones, so those fields must be set before the adapter is attached.
     */
    static class TabsAdapter extends FragmentPagerAdapter {
        final NetDiskActivity activity;
        private Context context;
        private int pageCount = 2;

        public TabsAdapter(NetDiskActivity act, FragmentManager fm, Context context) {
            super(fm);
            activity = act;
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives the file list; any other position gives the trends page, and with a
            // count of 2 only position 1 reaches that branch.
            if(position == 0)
                return activity.mNetDiskFileFragment;
            else
                return activity.mTrendsFragment;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside 0 and 1 get an empty title.
            String tabTitle = "";
            switch (position) {
                case 0:
                    tabTitle = "文件";
                    break;
                case 1:
                    tabTitle = "动态";
                    break;
            }
            return tabTitle;
        }
    }
}
