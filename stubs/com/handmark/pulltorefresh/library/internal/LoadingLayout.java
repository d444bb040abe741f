/*
 * Stand-in for Android-PullToRefresh's LoadingLayout (the fork the app used isn't served): the
 * header/footer shown while a list is pulled or refreshing, a spinner and a label.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends LinearLayout {
    private final ProgressBar progress;
    private final TextView label;

    public LoadingLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        label = new TextView(context);
        label.setPadding(pad, 0, 0, 0);
        addView(progress);
        addView(label);
    }

    /** Pulled but not far enough to refresh yet. */
    public void pullToRefresh(boolean fromStart) {
        progress.setVisibility(GONE);
        label.setText(fromStart ? "下拉刷新" : "上拉加载更多");
    }

    public void releaseToRefresh() {
        progress.setVisibility(GONE);
        label.setText("松开刷新");
    }

    public void refreshing() {
        progress.setVisibility(VISIBLE);
        label.setText("正在加载...");
    }
}
