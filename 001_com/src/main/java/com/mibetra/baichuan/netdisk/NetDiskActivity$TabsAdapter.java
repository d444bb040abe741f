package com.mibetra.baichuan.netdisk;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Fixed two-page adapter. Page 0 is the file list, and every other position gets the trends
 * fragment.
 */
class NetDiskActivity$TabsAdapter extends FragmentPagerAdapter {
    final NetDiskActivity activity;
    private Context context;
    private int pageCount = 2;

    public NetDiskActivity$TabsAdapter(NetDiskActivity act, FragmentManager fm, Context context) {
        super(fm);
        activity = act;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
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
        // Positions other than 0 and 1 get an empty title.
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
