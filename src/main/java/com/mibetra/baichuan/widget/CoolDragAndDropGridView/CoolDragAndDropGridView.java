package com.mibetra.baichuan.widget.CoolDragAndDropGridView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid of tags that may sit inside a ScrollView. With a scrolling strategy set, the ScrollView
 * scrolls, so the grid takes the height of all its rows instead of scrolling itself.
 */
public class CoolDragAndDropGridView extends GridView {
    private SimpleScrollingStrategy scrollingStrategy;

    public CoolDragAndDropGridView(Context context) {
        super(context);
    }

    public CoolDragAndDropGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoolDragAndDropGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollingStrategy(SimpleScrollingStrategy scrollingStrategy) {
        this.scrollingStrategy = scrollingStrategy;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (scrollingStrategy != null)
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
