/*
 * ViewPager that animates one page forward with its own Scroller, which smoothScrollToPage starts
 * and computeScroll steps through frame by frame.
 */
package com.mibetra.baichuan.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.Scroller;

import com.mibetra.baichuan.App;

public class MyNewViewPager extends ViewPager {
	boolean scrolling = false;

	Scroller scroller = null;

	int targetPage = 0;	

	public MyNewViewPager(Context context) {
		super(context);

		scroller = new Scroller(context);
	}

	public MyNewViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

		scroller = new Scroller(context);
	}

	/**
	 * Runs over speed milliseconds. Each page counts as App.intScreenWidth wide: with whichPage 2
	 * and a 1080 width, it scrolls from 2160 to 3240, then selects page 3.
	 */
	public void smoothScrollToPage(int whichPage, int speed) {
		scrolling = true;
		
		targetPage = whichPage+1;

		int startX = App.intScreenWidth * whichPage;

		scroller.startScroll(startX, 0, App.intScreenWidth, 0, speed);
		invalidate();
	}
	
	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset() && scrolling) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			// Once the Scroller finishes, the pager jumps to targetPage.
			if (scroller.isFinished())
			{
				setCurrentItem(targetPage);
			}
			invalidate();
		} else
			super.computeScroll();
	}
}
