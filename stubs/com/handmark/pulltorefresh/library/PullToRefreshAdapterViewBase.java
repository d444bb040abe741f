/*
 * Stand-in for Android-PullToRefresh's PullToRefreshAdapterViewBase, as the fork the app used
 * (removeEmptyView); own code. An AbsListView is ready to pull at its first or last row, and the
 * empty view is laid over it inside the wrapper.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {
    private View mEmptyView;

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows view in place of the list while its adapter is empty; replaces the last one. */
    public final void setEmptyView(View view) {
        if (mEmptyView != null) {
            mRefreshableViewWrapper.removeView(mEmptyView);
        }
        mEmptyView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mRefreshableViewWrapper.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mRefreshableView.setEmptyView(view);
    }

    /** Takes view away if it is the empty view shown. */
    public final void removeEmptyView(View view) {
        if (view != null && view == mEmptyView) {
            setEmptyView(null);
        }
    }

    @Override
    protected boolean isReadyForPullStart() {
        if (mRefreshableView.getCount() == 0) {
            return true;
        }
        View first = mRefreshableView.getChildAt(0);
        return mRefreshableView.getFirstVisiblePosition() == 0
                && (first == null || first.getTop() >= mRefreshableView.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        int count = mRefreshableView.getCount();
        if (count == 0) {
            return true;
        }
        View last = mRefreshableView.getChildAt(mRefreshableView.getChildCount() - 1);
        return mRefreshableView.getLastVisiblePosition() == count - 1
                && (last == null || last.getBottom() <= mRefreshableView.getHeight() - mRefreshableView.getPaddingBottom());
    }
}
