/*
 * Stand-in for Chris Banes' Android-PullToRefresh PullToRefreshBase, as the fork the app used
 * (setRefreshing(int)); no registry serves that fork. Own code with the members the app calls:
 * a vertical layout of header, refreshable view and footer. Dragging the view down at its start
 * (or up at its end, with an OnRefreshListener2) past the threshold and releasing starts a
 * refresh; setRefreshing starts one from code; onRefreshComplete ends it.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Mode values of the library: 1 pulls from the start, 2 from the end. */
    static final int PULL_FROM_START = 1;
    static final int PULL_FROM_END = 2;

    final LoadingLayout mHeaderLayout;
    final LoadingLayout mFooterLayout;
    final FrameLayout mRefreshableViewWrapper;
    T mRefreshableView;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private boolean mRefreshing;
    private final int mTouchSlop;
    private final int mThreshold;
    private float mDownY;
    private int mPulling;

    /**
     * Layout attributes are only passed on to createRefreshableView and none are read here, unlike
     * the library, which takes settings such as its pull mode from them.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (48 * context.getResources().getDisplayMetrics().density);
        mHeaderLayout = new LoadingLayout(context);
        mFooterLayout = new LoadingLayout(context);
        mHeaderLayout.setVisibility(GONE);
        mFooterLayout.setVisibility(GONE);
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.addView(mHeaderLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(mRefreshableViewWrapper, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        super.addView(mFooterLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /** Starts a refresh from the start, as a pull-down does. */
    public final void setRefreshing() {
        setRefreshing(true);
    }

    /** doScroll is the library's animation switch; the refresh starts either way. */
    public final void setRefreshing(boolean doScroll) {
        setRefreshing(PULL_FROM_START);
    }

    /** Starts a refresh in the given mode: 2 from the end (pull-up), else from the start. */
    public final void setRefreshing(int mode) {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        LoadingLayout layout = mode == PULL_FROM_END ? mFooterLayout : mHeaderLayout;
        layout.refreshing();
        layout.setVisibility(VISIBLE);
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (mode == PULL_FROM_END) {
                mOnRefreshListener2.onPullUpToRefresh(this);
            } else {
                mOnRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    /**
     * Header and footer are hidden at once, where the library scrolls them back out of view.
     */
    public final void onRefreshComplete() {
        mRefreshing = false;
        mHeaderLayout.setVisibility(GONE);
        mFooterLayout.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mRefreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mPulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                if (dy > mTouchSlop && isReadyForPullStart()) {
                    mPulling = PULL_FROM_START;
                } else if (dy < -mTouchSlop && mOnRefreshListener2 != null && isReadyForPullEnd()) {
                    mPulling = PULL_FROM_END;
                }
                break;
        }
        return mPulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPulling == 0) {
            return super.onTouchEvent(event);
        }
        LoadingLayout layout = mPulling == PULL_FROM_END ? mFooterLayout : mHeaderLayout;
        boolean farEnough = Math.abs(event.getY() - mDownY) >= mThreshold;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                layout.setVisibility(VISIBLE);
                if (farEnough) {
                    layout.releaseToRefresh();
                } else {
                    layout.pullToRefresh(mPulling == PULL_FROM_START);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int mode = mPulling;
                mPulling = 0;
                layout.setVisibility(GONE);
                if (farEnough && event.getAction() == MotionEvent.ACTION_UP) {
                    setRefreshing(mode);
                }
                return true;
        }
        return true;
    }
}
