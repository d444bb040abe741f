/*
 * Both XListView callbacks lead to loadNotices, which sends one page request and lets only the
 * newest response reach showNotices. showNotices merges pages into mNotices and mUnreadIds, lists
 * the adapter also holds, and keeps the load-more footer and empty text in step. The fragment is
 * on EventBus from attach to detach.
 */
package com.mibetra.baichuan;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.network.api.NoticeService;
import com.mibetra.baichuan.network.beans.GetNoticeListResult;
import com.mibetra.baichuan.network.beans.NoticeInfo;
import com.mibetra.baichuan.notice.NoticeBCAdapter;
import com.mibetra.baichuan.utils.ToastUtils;
import com.mibetra.baichuan.widget.xlistview.XListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Tab page listing the notices, newest first, 10 a page: pull down reloads the first page, load
 * more pages on from the last notice's CreateTime. Row 0 carries the search bar. A new notice
 * (reminder type 1) or reply (type 2) count from the server reloads the list.
 */
public class NoticeFragment extends Fragment implements XListView.IXListViewListener {
	/**
	 * Also the threshold that marks the last page: a shorter reply disables load more.
	 */
	static final int PAGE_SIZE = 10;

	XListView mListView;
	View mEmptyView;
	NoticeBCAdapter mAdapter;
	List<NoticeInfo> mNotices = new ArrayList<NoticeInfo>();
	/**
	 * Cleared with mNotices on each first page, so unread marks never outlive a refresh.
	 */
	List<String> mUnreadIds = new ArrayList<String>();
	// paging cursor: the CreateTime of the last notice shown, 0 for the first page
	long mLastCreateTime = 0;
	boolean isLoading = false;
	/**
	 * Each request takes the next value. A callback whose captured id is no longer current is
	 * ignored, so a refresh (id 3) sent while a load more (id 2) is pending drops the id 2 reply.
	 */
	int mRequestId = 0;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.notice, container, false);
		mListView = (XListView) view.findViewById(R.id.notice_listView);
		mEmptyView = view.findViewById(R.id.notice_empty_text);
		mListView.setPullRefreshEnable(true);
		mListView.setPullLoadEnable(true);
		mListView.setXListViewListener(this);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		onRefresh();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// the adapter stays on EventBus until its loading is cancelled
		if (mAdapter != null) {
			mAdapter.cancelLoading();
			mAdapter = null;
		}
		// Callbacks arriving after the view is gone see null here and stop before touching views.
		mListView = null;
		mEmptyView = null;
	}

	@Override
	public void onRefresh() {
		// A cursor of 0 makes showNotices clear the lists and set the refresh time.
		mLastCreateTime = 0;
		loadNotices();
	}

	@Override
	public void onLoadMore() {
		loadNotices();
	}

	final void loadNotices() {
		// A load more is dropped while a request is pending, but a refresh or the first load still
		// goes out and supersedes it through mRequestId.
		if (isLoading && mLastCreateTime != 0)
			return;
		isLoading = true;
		// Captured so the reply knows it was a first page even if mLastCreateTime changed since.
		final long cursor = mLastCreateTime;
		final int requestId = ++mRequestId;
		NoticeService.getNoticeList(PAGE_SIZE, cursor, "", "", new WebApiExecutionCallback<GetNoticeListResult>() {
			@Override
			public Class<GetNoticeListResult> getResultClass() {
				return GetNoticeListResult.class;
			}

			@Override
			public void onSuccess(Date time, GetNoticeListResult result) {
				// isLoading stays true here because the newer request owns it.
				if (requestId != mRequestId)
					return;
				isLoading = false;
				if (mListView == null)
					return;
				showNotices(cursor == 0, result);
			}

			@Override
			public void onFailure(WebApiFailureType failureType, int errorCode, String errorMessage) {
				super.onFailure(failureType, errorCode, errorMessage);
				if (requestId != mRequestId)
					return;
				isLoading = false;
				if (mListView == null)
					return;
				mListView.stopRefresh();
				mListView.stopLoadMore();
				ToastUtils.show(errorMessage);
			}
		});
	}

	final void showNotices(boolean firstPage, GetNoticeListResult result) {
		// A null result or null Notices counts as an empty page, which disables load more.
		List<NoticeInfo> page = result == null || result.Notices == null ? new ArrayList<NoticeInfo>() : result.Notices;
		if (firstPage) {
			mNotices.clear();
			mUnreadIds.clear();
			mListView.setRefreshTime(new Date());
		}
		mNotices.addAll(page);
		if (result != null && result.UnReadNoticeIDs != null)
			mUnreadIds.addAll(result.UnReadNoticeIDs);
		// An empty page leaves the cursor where it was.
		if (page.size() > 0)
			mLastCreateTime = page.get(page.size() - 1).CreateTime;
		if (mAdapter == null) {
			// Created on the first reply with the live lists; later replies only refresh it.
			mAdapter = new NoticeBCAdapter(getActivity(), mListView, mNotices, mUnreadIds);
			mListView.setAdapter(mAdapter);
		} else {
			mAdapter.setItems(mNotices);
			mAdapter.notifyDataSetChanged();
		}
		mListView.stopRefresh();
		mListView.stopLoadMore();
		// a page shorter than PAGE_SIZE is the last one
		if (page.size() < PAGE_SIZE)
			mListView.disableLoadMore();
		else
			mListView.enableLoadMore();
		mEmptyView.setVisibility(mNotices.isEmpty() ? View.VISIBLE : View.GONE);
	}

	/**
	 * Type 1 counts unread notices, type 2 unread replies: either growing means the list is stale.
	 */
	public void onEventMainThread(ReminderManager.RemindEvent event) {
		if (event.getType() != 1 && event.getType() != 2)
			return;
		// Only a positive count reloads, and only while the view exists; a count falling to zero
		// does not.
		if (mListView != null && ReminderManager.getRemindCount(event.getType()) > 0)
			onRefresh();
	}
}
