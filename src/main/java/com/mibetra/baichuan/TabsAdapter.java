/*
 * Supplies the four pages of the main tab pager and, for each position from 0 to 3, its fragment,
 * title and tab icon selector. All three switch statements use the same position order, so adding
 * or moving a tab means changing all of them and count together.
 */
package com.mibetra.baichuan;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mibetra.baichuan.mine.MeFragment;
import com.mibetra.baichuan.qixin.QixinFragment;

public class TabsAdapter extends FragmentPagerAdapter {
	/**
	 * Fixed page count; the pager never asks for positions past it.
	 */
	private int count = 4;
	private Context context;
	/**
	 * Holds the tab 0 fragment that getItem created most recently.
	 */
	private QixinFragment qixinFragment;
	
    public TabsAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    /**
     * FragmentPagerAdapter calls this only when the manager holds no fragment for the position
     * yet, and each call builds a new instance.
     */
    @Override
    public Fragment getItem(int position) {
        // The DummyFragment is kept only for positions the switch does not list.
        Fragment fragment = DummyFragment.newInstance(position);
        switch(position) {
        case 0:
        	qixinFragment = new QixinFragment();
        	fragment = qixinFragment;
        	break;
        case 1:
        	fragment = new NoticeFragment();
        	break;
        case 2:
        	fragment = new ProbeFragment();
        	break;
        case 3:
        	fragment = new MeFragment();
        	break;
        default:
            break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
    	// Positions outside 0 to 3 get an empty title, just as getTabIcon returns 0 for them.
    	String tabTitle = "";
        switch(position) {
        case 0:
        	tabTitle = context.getString(R.string.tab_qixin_title);
        	break;
        case 1:
        	tabTitle = context.getString(R.string.tab_notice_title);
        	break;
        case 2:
        	tabTitle = context.getString(R.string.tab_probe_title);
        	break;
        case 3:
        	tabTitle = context.getString(R.string.tab_mine_title);
        	break;
        }
        return tabTitle;
    }

    public int getTabIcon(int position){
    	int iconId = 0;
    	switch (position) {
		case 0:
			iconId = R.drawable.tab_qixin_selector;
			break;
		case 1:
			iconId = R.drawable.tab_notice_selector;
			break;
		case 2:
			iconId = R.drawable.tab_probe_selector;
			break;
		case 3:
			iconId = R.drawable.tab_mine_selector;
			break;
		default:
			break;
		}
    	return iconId;
    }


}
