/*
 * A notice search screen with two modes: by notice type (mode 0, the default) and by keyword (mode
 * 1). At start it fetches recently used notice types into a tag grid, and tapping a tag fills the
 * search box and runs a search. The TextWatcher keeps mKeyWord equal to the box text and switches
 * the right-hand button between cancel and search. In keyword mode it also filters an in-memory
 * search history that is read lazily from SharedPreferences and written back in onPause.
 * sendSearch resets the paging state, then loadData fetches pages of 10 notices using
 * mNoticeLastCreateTime as the cursor, and handlerNoticeResult appends each page to the list bound
 * to the XListView.
 */
package com.mibetra.baichuan.notice;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.adapter.SearchHistoryAdapter;
import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.network.api.NoticeService;
import com.mibetra.baichuan.network.beans.GetNoticeListResult;
import com.mibetra.baichuan.network.beans.GetRecentUsedNoticeTypesForSettingResult;
import com.mibetra.baichuan.network.beans.NoticeInfo;
import com.mibetra.baichuan.network.beans.NoticeTypeInfo;
import com.mibetra.baichuan.qixin.message.views.TitlePopWindow;
import com.mibetra.baichuan.utils.StringUtils;
import com.mibetra.baichuan.utils.ToastUtils;
import com.mibetra.baichuan.widget.CoolDragAndDropGridView.CoolDragAndDropGridView;
import com.mibetra.baichuan.widget.CoolDragAndDropGridView.SimpleScrollingStrategy;
import com.mibetra.baichuan.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the XListView listener so that pulling past the end calls onLoadMore for the next
 * page; onRefresh is empty because pull-to-refresh is turned off in initView.
 */
public class NoticeBCSearchActivity
        extends BaseActivity
        implements XListView.IXListViewListener {

    /**
     * Starts as an empty string and is only reassigned from onTextChanged with a non-null string,
     * so sendSearch can call length() on it directly.
     */
    String mKeyWord = "";

    private View mSearchBar;

    /**
     * SharedPreferences file for the keyword history, which stores an int under "size" and entries
     * under the keys "0" to "size-1".
     */
    private final String searchhistory = "bc_notice_search_history";
    /**
     * Keyword history, newest first. It stays null until searchLocalData first loads it, and both
     * saveMonSearchHistory and saveSearchHistory do nothing while it is null.
     */
    List<String> searchData;

    ListView hListview;
    SearchHistoryAdapter hAdapter;
    TextView mSearchTypeTv;
    ScrollView mBcNoticeScrollView;
    EditText mSearchEditText;
    ImageView mSearchDelIV;
    /**
     * "Clear history" footer row; it is removed while the history is being filtered and added back
     * by inputClear.
     */
    View hfootView;
    NoticeBCAdapter mNoticeAdapter;
    private View mNoticeSearchResultNodataLayout;
    List<NoticeInfo> mNoticeInfos;
    XListView mListView;
    GetNoticeListResult mGetNoticeListResult;
    /**
     * Paging cursor: the CreateTime of the last notice received, with 0 meaning the first page;
     * resetQueryAction sets it back to 0.
     */
    long mNoticeLastCreateTime = 0;
    /**
     * Set by resetQueryAction so that the first page shown after a new search scrolls the list to
     * position 0 once.
     */
    boolean isListViewToTop;

    private View mBcNoticeTypeAction;
    private CoolDragAndDropGridView mBcNoticeSearchShowAllTagsView;
    private TextView mSearchRightBtn;

    private TitlePopWindow titlePopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bcnotice_search);
        initView();
        seqGetBCNoticeTypes();
    }

    private void initView() {
        mSearchDelIV = (ImageView) findViewById(R.id.searchDel);
        mSearchDelIV.setOnClickListener(mDelOnclickListener);
        mSearchRightBtn = (TextView) findViewById(R.id.notice_search_right);
        mSearchRightBtn.setOnClickListener(mRightBtnOnClickListener);
        mSearchTypeTv = (TextView) findViewById(R.id.notice_search_type_tv);
        mBcNoticeTypeAction = findViewById(R.id.notice_search_type_line);
        mBcNoticeTypeAction.setOnClickListener(mSearchTypeOnClickListener);
        mSearchBar = findViewById(R.id.notice_top_search);
        mNoticeSearchResultNodataLayout = findViewById(R.id.notice_search_result_nodata);
        mSearchEditText = (EditText) findViewById(R.id.searchBar);
        mSearchEditText.addTextChangedListener(mTextWatcher);
        // Tapping the box refreshes the right-hand button to match whether any text is present.
        mSearchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mKeyWord != null && mKeyWord.length() > 0) {
                    change2Search();
                } else {
                    change2Cancel();
                }
            }
        });

        mSearchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                // Only the ACTION_DOWN of Enter starts a search, so one key press sends one
                // request; the ACTION_UP returns false and passes through.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {

                        sendSearch();
                        handled = true;
                    }
                }
                return handled;
            }
        });

        hfootView = LayoutInflater.from(mContext).inflate(R.layout.search_item_clear_history, null);
        hListview = (ListView) findViewById(R.id.notice_search_result_listView);
        hListview.addFooterView(hfootView);

        hListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // the footer row sits right after the last history item
                if (i == hAdapter.getCount()) {
                    delAllHistory();
                } else {
                    // Position i is taken from the list's own adapter, which includes the footer;
                    // any position below hAdapter.getCount() is a history string.
                    String key = hListview.getAdapter().getItem(i).toString();
                    // setText runs onTextChanged synchronously, so mKeyWord already holds key when
                    // sendSearch reads it.
                    mSearchEditText.setText(key);
                    mSearchEditText.setSelection(key.length());
                    sendSearch();
                }
            }
        });
        mListView = (XListView) findViewById(R.id.notice_result_listView);
        // The result list pages by load-more only; pull-to-refresh is disabled.
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(false);
        mListView.setXListViewListener(this);

        mBcNoticeScrollView = (ScrollView) findViewById(R.id.notice_search_history_view);
        mBcNoticeSearchShowAllTagsView = (CoolDragAndDropGridView) findViewById(R.id.bc_notice_search_show_all_tags);
        mBcNoticeSearchShowAllTagsView.setScrollingStrategy(new SimpleScrollingStrategy(mBcNoticeScrollView));
        mBcNoticeSearchShowAllTagsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Each grid item is a NoticeTypeInfo; its text becomes the keyword through the
                // same setText-then-search sequence used for history rows.
                NoticeTypeInfo info = (NoticeTypeInfo) adapterView.getItemAtPosition(i);
                if (info != null && info.NoticeTypeContent != null) {
                    mSearchEditText.setText(info.NoticeTypeContent);
                    mSearchEditText.setSelection(info.NoticeTypeContent.length());
                    sendSearch();
                }

            }
        });
        seqGetBCNoticeTypes();

    }


    /**
     * Shows the progress dialog and requests recently used notice types. On success, entries with
     * empty NoticeTypeContent are dropped and the grid is filled only when the server list is
     * non-empty; on failure the server message is toasted.
     */
    private void seqGetBCNoticeTypes() {
        showProgress();
        NoticeService.getRecentUsedNoticeTypesForFiltering(new WebApiExecutionCallback<GetRecentUsedNoticeTypesForSettingResult>() {
            @Override
            public Class<GetRecentUsedNoticeTypesForSettingResult> getResultClass() {
                return GetRecentUsedNoticeTypesForSettingResult.class;
            }

            @Override
            public void onFailure(WebApiFailureType failureType, int errorCode, String errorMessage) {
                super.onFailure(failureType, errorCode, errorMessage);
                hideProgress();
                ToastUtils.show(errorMessage);

            }

            @Override
            public void onSuccess(Date time, GetRecentUsedNoticeTypesForSettingResult result) {
                hideProgress();
                if (result != null) {
                    if (result.NoticeTypes != null && result.NoticeTypes.size() > 0) {
                        List<NoticeTypeInfo> items = new ArrayList<>();
                        for (int i = 0; i < result.NoticeTypes.size(); i++) {
                            NoticeTypeInfo info = result.NoticeTypes.get(i);
                            if (!StringUtils.isEmpty(info.NoticeTypeContent))
                                items.add(info);
                        }
                        showSelectedNoticeTypes(items);
                    }
                }
            }
        });
    }

    /**
     * Builds a new adapter on every call, replacing whatever the grid showed before.
     */
    protected void showSelectedNoticeTypes(List<NoticeTypeInfo> items) {
        NoticeTypesAdapter adapter = new NoticeTypesAdapter(this, mBcNoticeSearchShowAllTagsView, items);
        mBcNoticeSearchShowAllTagsView.setAdapter(adapter);
    }

    View.OnClickListener mSearchTypeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            searchTypeMenu();

        }
    };

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        // Non-empty text shows the search button; in keyword mode it also filters the history and
        // hides the footer. Empty text shows the cancel button, resets results, and then shows
        // either the full history (keyword mode) or the tag grid (type mode).
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            mKeyWord = charSequence.toString();
            if (mKeyWord != null && mKeyWord.length() > 0) {
                change2Search();
                // hAdapter exists here because switching to mode 1 goes through searchLocalData,
                // which creates it.
                if (mNoticeType == 1) {
                    List<String> ss = hsearch(charSequence.toString(), searchData);
                    hListview.removeFooterView(hfootView);
                    hListview.setVisibility(View.VISIBLE);
                    hAdapter.setKeyword(mKeyWord);
                    hAdapter.setItems(ss);
                    hAdapter.notifyDataSetChanged();
                }
            } else {
                change2Cancel();
                resetQueryAction();
                if (mNoticeType == 1) {
                    inputClear();
                } else {
                    mBcNoticeScrollView.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    View.OnClickListener mDelOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clearing the text goes through the TextWatcher's empty branch, which resets the
            // results and the views.
            mSearchEditText.setText("");
            mSearchDelIV.setVisibility(View.GONE);
        }
    };

    /**
     * Shows the delete icon only when text is present and makes the right-hand button a "cancel"
     * that closes the screen. The listener is detached while the label changes and then attached
     * again.
     */
    final void change2Cancel() {
        if (mKeyWord != null && mKeyWord.length() > 0) {
            mSearchDelIV.setVisibility(View.VISIBLE);
        } else
            mSearchDelIV.setVisibility(View.GONE);

        mSearchRightBtn.setOnClickListener(null);
        mSearchRightBtn.setText("取消");
        mSearchRightBtn.setOnClickListener(mRightBtnOnClickListener);
    }

    /**
     * Same as change2Cancel, but the right-hand button becomes "search" and runs sendSearch.
     */
    final void change2Search() {
        if (mKeyWord != null && mKeyWord.length() > 0) {
            mSearchDelIV.setVisibility(View.VISIBLE);
        } else
            mSearchDelIV.setVisibility(View.GONE);
        mSearchRightBtn.setOnClickListener(null);
        mSearchRightBtn.setText("搜索");
        mSearchRightBtn.setOnClickListener(mSearchSendListener);
    }

    /**
     * Returns null when there is no history and an empty list for an empty keyword; otherwise it
     * keeps, in order, the entries that contain the normalized keyword unchanged, in lower case or
     * in upper case. For example, "Ab" matches "xAby", "xaby" and "xABy" but not "xaBy".
     */
    final List<String> hsearch(String keyword, List<String> datas) {
        if (datas == null) {
            return null;
        }

        List<String> searchResult = new ArrayList<String>();
        if (keyword == null || keyword.length() == 0) {
            return searchResult;
        }
        keyword = StringUtils.normalize(keyword);
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).contains(keyword)
                    || datas.get(i).contains(keyword.toLowerCase())
                    || datas.get(i).contains(keyword.toUpperCase())) {
                searchResult.add(datas.get(i));
            }
        }

        return searchResult;
    }

    /**
     * Prepares for a fresh query: it hides the grid, the history and the no-data view, sets the
     * cursor back to 0 and requests a scroll to the top.
     */
    final void resetQueryAction() {
        mBcNoticeScrollView.setVisibility(View.GONE);
        hListview.setVisibility(View.GONE);
        mNoticeSearchResultNodataLayout.setVisibility(View.GONE);
        mNoticeLastCreateTime = 0;
        isListViewToTop = true;
        if (mNoticeAdapter != null) {
            if (mNoticeInfos != null) {
                // The previous list is emptied and the adapter re-bound 100 ms later on the main
                // thread. handlerNoticeResult appends to the new list, so results that arrive in
                // the meantime are kept.
                final List<NoticeInfo> oldInfos = mNoticeInfos;
                mNoticeInfos = new ArrayList<>();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        oldInfos.clear();
                        mNoticeAdapter.setItems(mNoticeInfos);
                    }
                }, 100);
            }
        }
    }

    View.OnClickListener mRightBtnOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            hideInput();
            NoticeBCSearchActivity.this.close();
        }
    };

    View.OnClickListener mSearchSendListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            sendSearch();
        }
    };

    /**
     * The reset must come before loadData so that the first request uses cursor 0 and starts a new
     * result list. Only keyword mode records the keyword in the history.
     */
    final void sendSearch() {
        resetQueryAction();
        hideInput();
        if (mKeyWord.length() > 0) {
            showProgress();
            if (mNoticeType > 0) {
                saveMonSearchHistory();
            }
            loadData();

        } else {
            ToastUtils.show("关键词不能为空！");
        }
    }

    private void loadData() {
        // Requests 10 notices after the cursor. Keyword mode sends mKeyWord as the fourth argument
        // with an empty third argument; type mode does the reverse. On failure the load-more
        // footer is stopped so it can be tried again.
        NoticeService.getNoticeList(10, mNoticeLastCreateTime, mNoticeType == 1 ? "" : mKeyWord, mNoticeType == 1 ? mKeyWord : "", new WebApiExecutionCallback<GetNoticeListResult>() {
            @Override
            public void onFailure(WebApiFailureType variety, int httpErrorCode, String message) {
                super.onFailure(variety, httpErrorCode, message);
                hideProgress();
                mListView.stopLoadMore();
            }

            @Override
            public Class<GetNoticeListResult> getResultClass() {
                return GetNoticeListResult.class;
            }

            @Override
            public void onSuccess(Date time, GetNoticeListResult result) {
                hideProgress();
                mListView.setRefreshTime(new Date());
                handlerNoticeResult(result);
            }

        });

    }


    /**
     * The first call creates the adapter on the list it is given; later calls pass the list
     * through setItems. An empty list shows the no-data layout instead of the list view.
     */
    public void handlerNoticeListResult(List<NoticeInfo> noticeIDS) {
        if (mNoticeAdapter == null) {
            mNoticeAdapter = new NoticeBCAdapter(mContext, mListView, noticeIDS, null);
            mListView.setAdapter(mNoticeAdapter);
        } else {
            mNoticeAdapter.setItems(noticeIDS);
            mNoticeAdapter.notifyDataSetChanged();
        }

        if (noticeIDS.size() > 0) {
            mNoticeSearchResultNodataLayout.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        } else {
            mNoticeSearchResultNodataLayout.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
        if (isListViewToTop) {
            isListViewToTop = false;
            mListView.setSelection(0);
        }
    }

    /**
     * The CreateTime of the page's last notice becomes the cursor for the next loadData. For
     * example, a full page of 10 whose last item has CreateTime T makes the next request pass T,
     * and a following page of 7 disables load-more.
     */
    public void handlerNoticeResult(GetNoticeListResult result) {
        if (mNoticeInfos == null)
            mNoticeInfos = new ArrayList<>();
        int count = result.Notices.size();
        if (count > 0) {
            NoticeInfo info = result.Notices.get(count - 1);
            mNoticeLastCreateTime = info.CreateTime;
        }
        mListView.stopLoadMore();
        // a page shorter than 10 means there is nothing more to load
        if (count < 10) {
            mListView.disableLoadMore();
        } else {
            mListView.enableLoadMore();
        }
        // Appended to the running list, so load-more pages add to the earlier ones.
        mNoticeInfos.addAll(result.Notices);
        mGetNoticeListResult = result;

        if (mGetNoticeListResult != null) {
            handlerNoticeListResult(mNoticeInfos);
        }

    }

    // 0 searches by notice type, 1 by keyword
    int mNoticeType = 0;

    /**
     * The popup is built once, on first use. Its item indexes 0 ("type") and 1 ("keyword") are
     * used directly as mNoticeType values.
     */
    final void searchTypeMenu() {
        if (titlePopWindow == null) {
            titlePopWindow = new TitlePopWindow(mContext);
            TitlePopWindow.smallConfig.backgroundRes = R.drawable.search_popmenu;
            titlePopWindow.setDisplayConfig(TitlePopWindow.smallConfig);
            TitlePopWindow.ItemData work = titlePopWindow.new ItemData();
            work.text = "类型";
            TitlePopWindow.ItemData keyword = titlePopWindow.new ItemData();
            keyword.text = "关键词";
            List<TitlePopWindow.ItemData> items = new ArrayList<>();
            items.add(work);
            items.add(keyword);
            titlePopWindow.setItems(items, new TitlePopWindow.OnItemClickLis() {
                @Override
                public void onItemPicked(int index) {
                    if (mNoticeType != index) {
                        // The text is cleared before mNoticeType changes, so the TextWatcher runs
                        // under the old mode: leaving keyword mode calls inputClear, and leaving
                        // type mode shows the grid. The lines after this set up the views for the
                        // new mode.
                        mSearchEditText.setText("");
                        mNoticeType = index;
                        mBcNoticeScrollView.setVisibility(View.GONE);
                        hListview.setVisibility(View.GONE);
                        switch (index) {
                            case 0:
                                mSearchTypeTv.setText(getString(R.string.notice_search_type_notice_bc));
                                mSearchEditText.setHint(getString(R.string.notice_bc_search_hint));
                                mBcNoticeScrollView.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                mSearchTypeTv.setText(getString(R.string.notice_key_word));
                                mSearchEditText.setHint(getString(R.string.notice_bc_key_search_hint));
                                searchLocalData();
                                break;
                        }
                    }
                }
            });
        }
        titlePopWindow.showAt(mSearchBar, null);
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    /**
     * 本地搜索
     */
    final void searchLocalData() {
        if (hAdapter == null) {
            hAdapter = new SearchHistoryAdapter(mContext);
            if (searchData == null) {
                searchData = readSearchHistory();
            }
            hAdapter.setItems(searchData);
        }
        hListview.setAdapter(hAdapter);
        if (hAdapter.getCount() == 0) {
            hListview.setVisibility(View.GONE);
        } else {
            hListview.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Reads the count under "size", then that many strings under keys "0", "1" and so on; for
     * example, size 3 reads "0", "1" and "2".
     */
    private List<String> readSearchHistory() {
        List<String> s = new ArrayList<String>();
        SharedPreferences sharedata = getSharedPreferences(
                searchhistory, MODE_PRIVATE);
        int num = sharedata.getInt("size", 0);
        if (num > 0) {
            for (int i = 0; i < num; i++) {
                String key = "" + i;
                String str = sharedata.getString(key, null);
                s.add(str);
            }
        }

        return s;
    }

    /**
     * Exact, case-sensitive match against the in-memory history.
     */
    private boolean checkData(String s) {
        if (searchData != null && searchData.size() > 0) {
            for (int i = 0; i < searchData.size(); i++) {

                if (searchData.get(i).equals(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds the trimmed box text at the front unless it is already present. With 10 entries, the
     * insert makes 11 and removing index 10 drops the oldest. The list is only changed in memory
     * here; onPause writes it out.
     */
    private void saveMonSearchHistory() {
        String type = mSearchEditText.getText().toString().trim();
        if (searchData != null && !checkData(type)) {
            // keep at most 10 entries, newest first
            if (searchData.size() == 10) {
                searchData.add(0, mSearchEditText.getText().toString().trim());
                searchData.remove(10);
            } else {
                searchData.add(0, mSearchEditText.getText().toString().trim());
            }
        }
    }

    /**
     * Clears the file and writes the size and each entry; an empty list leaves only the clear, so
     * a later read finds size 0. commit writes synchronously.
     */
    private void saveSearchHistory() {
        if (searchData == null) {
            return;
        }
        SharedPreferences sharedata = getSharedPreferences(
                searchhistory, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedata.edit();
        editor.clear();
        if (searchData != null && searchData.size() > 0) {

            int num = searchData.size();
            editor.putInt("size", num);
            for (int i = 0; i < num; i++) {
                String type = searchData.get(i).toString();
                String key = "" + i;
                editor.putString(key, type);

            }
        }
        editor.commit();
    }

    /**
     * Empties the in-memory list and shows it without the footer. Because the list is now empty,
     * the stored copy is rewritten as empty by saveSearchHistory in onPause.
     */
    private void delAllHistory() {
        searchData.clear();
        SharedPreferences sharedata = getSharedPreferences(
                searchhistory, MODE_PRIVATE);
        sharedata.edit().clear();
        hListview.removeFooterView(hfootView);
        hAdapter.setItems(searchData);
        hAdapter.notifyDataSetChanged();
        hListview.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
    }

    /**
     * The footer is removed before it is added so that it appears exactly once; the full,
     * unfiltered history is then shown with no keyword highlight.
     */
    final void inputClear() {
        hListview.removeFooterView(hfootView);
        hListview.addFooterView(hfootView);
        hAdapter.setKeyword("");
        hAdapter.setItems(searchData);
        if (hAdapter.getCount() == 0) {
            hListview.setVisibility(View.GONE);
        } else {
            hListview.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
        hAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Persists the history every time the screen leaves the foreground.
        saveSearchHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mNoticeAdapter != null) {
            // Stops any loading started by the result adapter once the screen is gone.
            mNoticeAdapter.cancelLoading();
        }
    }

    /**
     * showDialog and removeDialog must use the same id, 1, for the dialog to be removed.
     */
    private void showProgress() {
        showDialog(1);
    }

    protected void hideProgress() {
        removeDialog(1);
    }
}
