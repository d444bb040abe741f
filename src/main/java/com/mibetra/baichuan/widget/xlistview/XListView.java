/*
 * onTouchEvent drives both features. While the first row is visible, downward moves grow the
 * header's layout height by a damped delta. On release the header either holds at refreshHeight
 * and fires onRefresh, or collapses to zero. Upward drag with the last row visible adds up in
 * pullUp, and a release past half of refreshHeight calls startLoadMore, as a footer tap does.
 * pullRefreshing blocks new refreshes and load-more, pullLoading and noMoreData block load-more,
 * and they stay set until the host calls stopRefresh, stopLoadMore or setNoMoreData.
 */
package com.mibetra.baichuan.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A ListView with pull-down refresh in a header and load-more in a footer. Dragging down at the
 * top opens the header; released past its full height it calls onRefresh. Pulling up at the
 * footer, or tapping it, calls onLoadMore while load-more is on and there is more data.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * Drag damping: the header grows by the finger distance divided by 1.8, so 90 px of drag gives
	 * 50 px of header.
	 */
	private static final float OFFSET_RADIO = 1.8f;

	private IXListViewListener listViewListener;
	private OnScrollListener scrollListener;
	/**
	 * Raw Y of the previous touch event. -1 means no gesture is being tracked.
	 */
	private float lastY = -1;
	/**
	 * Upward pull distance gathered while the last row is visible. It is reset on each press and
	 * each release.
	 */
	private float pullUp = 0;

	private View headerView;
	private TextView headerHint;
	private TextView headerTime;
	/**
	 * 60dp in pixels. A header released at this height or taller refreshes, and it holds this
	 * height while refreshing.
	 */
	private int refreshHeight;
	private boolean enablePullRefresh = true;
	private boolean pullRefreshing = false;

	private View footerView;
	private TextView footerHint;
	private View footerProgress;
	private boolean footerAdded = false;
	private boolean enablePullLoad = false;
	private boolean pullLoading = false;
	private boolean noMoreData = false;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// super is called because the override below only stores the host's listener. This keeps
		// the list reporting to this view, which forwards the events.
		super.setOnScrollListener(this);
		LayoutInflater inflater = LayoutInflater.from(context);
		headerView = inflater.inflate(R.layout.xlistview_header, null);
		headerHint = (TextView) headerView.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) headerView.findViewById(R.id.xlistview_header_time);
		// Starts with zero height, so the header stays hidden until it is dragged.
		headerView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addHeaderView(headerView, null, false);
		refreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);

		footerView = inflater.inflate(R.layout.xlistview_footer, null);
		footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
		footerProgress = footerView.findViewById(R.id.xlistview_footer_progressbar);
		footerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// Hidden until setPullLoadEnable(true) lets updateFooter show it.
		footerView.setVisibility(View.GONE);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer goes in once, before the first adapter, so it stays the last row.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerView, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		enablePullRefresh = enable;
		if (!enable)
			setHeaderHeight(0);
	}

	public void setPullLoadEnable(boolean enable) {
		enablePullLoad = enable;
		// Switching load-more also clears the no-more-data and loading states, so enableLoadMore
		// restarts paging.
		noMoreData = false;
		pullLoading = false;
		updateFooter();
	}

	public void enableLoadMore() {
		setPullLoadEnable(true);
	}

	public void disableLoadMore() {
		setPullLoadEnable(false);
	}

	/**
	 * Stops loading and shows that the list is complete; the footer no longer loads.
	 */
	public void setNoMoreData() {
		pullLoading = false;
		noMoreData = true;
		updateFooter();
	}

	public void stopRefresh() {
		// Guarded so the call does nothing unless a refresh is running.
		if (pullRefreshing) {
			pullRefreshing = false;
			setHeaderHeight(0);
		}
	}

	public void stopLoadMore() {
		if (pullLoading) {
			pullLoading = false;
			updateFooter();
		}
	}

	public void setRefreshTime(String time) {
		// null clears the label.
		headerTime.setText(time == null ? "" : "最后更新: " + time);
	}

	public void setRefreshTime(Date time) {
		setRefreshTime(new SimpleDateFormat("MM-dd HH:mm").format(time));
	}

	public void setXListViewListener(IXListViewListener l) {
		listViewListener = l;
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Kept and called from onScroll and onScrollStateChanged, because the list's own scroll
		// listener slot holds this view.
		scrollListener = l;
	}

	private void updateFooter() {
		footerView.setVisibility(enablePullLoad ? View.VISIBLE : View.GONE);
		footerProgress.setVisibility(pullLoading ? View.VISIBLE : View.GONE);
		// The no-more-data text takes precedence over the loading text.
		footerHint.setText(noMoreData ? "没有更多了" : pullLoading ? "正在加载..." : "查看更多");
	}

	private void startLoadMore() {
		// A running refresh also blocks load-more.
		if (!enablePullLoad || pullLoading || noMoreData || pullRefreshing)
			return;
		pullLoading = true;
		updateFooter();
		if (listViewListener != null)
			listViewListener.onLoadMore();
	}

	private void setHeaderHeight(int height) {
		// Negative heights from upward drags are clamped to 0.
		headerView.getLayoutParams().height = Math.max(height, 0);
		headerView.requestLayout();
		// During a refresh the hint set on release is left as it is.
		if (!pullRefreshing)
			headerHint.setText(height >= refreshHeight ? "松开刷新数据" : "下拉刷新");
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// With no recorded ACTION_DOWN, tracking starts from this event, so its delta is 0.
		if (lastY == -1)
			lastY = ev.getRawY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			pullUp = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			int height = headerView.getLayoutParams().height;
			// Header dragging needs the first row in view and either an open header or a downward
			// move. That lets an open header shrink as the finger moves up.
			if (enablePullRefresh && !pullRefreshing && getFirstVisiblePosition() == 0
					&& (height > 0 || deltaY > 0)) {
				setHeaderHeight((int) (height + deltaY / OFFSET_RADIO));
				// Returning true skips ListView's own handling, so the list doesn't scroll while
				// the header resizes.
				return true;
			}
			if (getLastVisiblePosition() == getCount() - 1)
				pullUp -= deltaY;
			break;
		// UP, CANCEL and any other action end the gesture.
		default:
			lastY = -1;
			// The load-more threshold is half of refreshHeight, e.g. 30dp of upward drag.
			if (pullUp > refreshHeight / 2 && getLastVisiblePosition() == getCount() - 1)
				startLoadMore();
			pullUp = 0;
			if (enablePullRefresh && !pullRefreshing && headerView.getLayoutParams().height > 0) {
				// At full height or more the header holds at refreshHeight and notifies the
				// listener. Shorter, it collapses.
				if (headerView.getLayoutParams().height >= refreshHeight) {
					pullRefreshing = true;
					setHeaderHeight(refreshHeight);
					headerHint.setText("正在加载...");
					if (listViewListener != null)
						listViewListener.onRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null)
			scrollListener.onScrollStateChanged(view, scrollState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null)
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}
}
