/*
 * Overrides the pull-to-refresh library's factory method so the inner list is a
 * PinnedSectionListView built with the same attributes.
 */
package com.mibetra.baichuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Pull-to-refresh list whose refreshable view is a PinnedSectionListView.
 */
public class PinnedSlideExpandableRefrshListView extends PullToRefreshListView {

    public PinnedSlideExpandableRefrshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new PinnedSectionListView(context, attrs);
        // Gets the framework list id so it can be found by android.R.id.list.
        listView.setId(android.R.id.list);
        return listView;
    }
}
