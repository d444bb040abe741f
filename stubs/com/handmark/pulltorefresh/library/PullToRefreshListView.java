/*
 * Stand-in for Android-PullToRefresh's PullToRefreshListView, as the fork the app used
 * (ILoadViewSetting); own code. The inner ListView takes the XML attributes but the id
 * android.R.id.list, as in the library.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    /** Lets the host style the loading header and footer. */
    public interface ILoadViewSetting {
        void handlerLoadingView(LoadingLayout loadingLayout);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }

    public void setILoadViewSetting(ILoadViewSetting setting) {
        setting.handlerLoadingView(mHeaderLayout);
        setting.handlerLoadingView(mFooterLayout);
    }
}
