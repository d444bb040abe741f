/*
 * setViewPager inflates one tab per adapter page from the ids given to setCustomTabView, so those
 * ids must be set first. It keeps each page title in its TextView's tag and registers this layout
 * as the pager's page listener. A tap calls viewPager.setCurrentItem. The pager's callbacks then
 * update the selected state and the scrollPosition/scrollOffset pair that onDraw uses to slide the
 * underline between two tabs.
 */
package com.mibetra.baichuan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs, one per page of a ViewPager, each inflated from a custom tab layout. A tap selects
 * its page; the selected tab is marked selected and underlined, the line following the page
 * scroll. A tab's remind count shows after its title.
 */
public class PanSlidingTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener {
    /**
     * Layout and TextView ids for each tab. They stay 0 until setCustomTabView is called.
     */
    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private ViewPager viewPager;
    /**
     * Index of the tab the underline starts from, and the fraction of the way to the next tab.
     */
    private int scrollPosition;
    private float scrollOffset;
    private final Paint indicatorPaint = new Paint();
    /**
     * Thickness of the underline at the bottom edge: 3dp in pixels.
     */
    private final int indicatorHeight;

    public PanSlidingTabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default, and clearing this flag lets the underline be
        // drawn.
        setWillNotDraw(false);
        indicatorPaint.setColor(0xff2294fc);
        indicatorHeight = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    /** Builds one tab per page; with distributeEvenly the tabs share the width equally. */
    public void setViewPager(ViewPager pager, boolean distributeEvenly) {
        removeAllViews();
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, this, false);
            TextView title = (TextView) tab.findViewById(tabViewTextViewId);
            title.setText(adapter.getPageTitle(i));
            // The bare title is kept in the tag so setTabRemindCount can rebuild the text instead
            // of appending a second count.
            title.setTag(adapter.getPageTitle(i));
            LayoutParams params = distributeEvenly ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            addView(tab, params);
        }
        // Marks the pager's current page at once, because the pager sends no selection callback
        // for the page it already shows.
        onPageSelected(pager.getCurrentItem());
    }

    /** Shows count after tab's title, e.g. "动态(3)"; zero or less shows the title alone. */
    public void setTabRemindCount(int tab, int count) {
        if (tab < 0 || tab >= getChildCount()) {
            return;
        }
        TextView title = (TextView) getChildAt(tab).findViewById(tabViewTextViewId);
        // The tag holds the original title, so repeated calls replace the count rather than
        // stacking them.
        title.setText(count > 0 ? title.getTag() + "(" + count + ")" : String.valueOf(title.getTag()));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffset runs from 0 to 1 on the way from page position to position+1, and onDraw
        // interpolates with it.
        scrollPosition = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        scrollPosition = position;
        // The offset is cleared so the line sits fully under the selected tab until the next
        // scroll callback.
        scrollOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt gives null for an index out of range, e.g. before any tabs exist, so nothing
        // is drawn then.
        View tab = getChildAt(scrollPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = getChildAt(scrollPosition + 1);
        if (next != null && scrollOffset > 0) {
            // Linear interpolation. With a tab spanning 0–100, the next spanning 100–250 and an
            // offset of 0.4, left is 40 and right is 160.
            left += (next.getLeft() - left) * scrollOffset;
            right += (next.getRight() - right) * scrollOffset;
        }
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
