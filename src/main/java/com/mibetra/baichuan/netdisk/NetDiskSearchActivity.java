/*
 * Searches the net disk by keyword and keeps a list of recent search terms. History is read from
 * SharedPreferences once in searchLocalData into mSearchData, which every later step edits in
 * memory; saveSearchHistory writes it back only in onPause. Typing filters that history through
 * hsearch; the keyboard search key, the search button or a history row lead to searchData, which
 * records the term and calls sendRequest. The reply reaches initListView after a 500 ms delay and
 * fills the pull-to-refresh list with NetDiskFileFragment.NetDiskAdapter. mGOBackButton is rewired
 * between a search listener and a finish listener depending on whether the box holds text.
 */
package com.mibetra.baichuan.netdisk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.adapter.SearchHistoryAdapter;
import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.network.api.NetDiskService;
import com.mibetra.baichuan.network.beans.FileInfo;
import com.mibetra.baichuan.network.beans.FolderInfo;
import com.mibetra.baichuan.network.beans.GetFolderAndFileListOfBCResult;
import com.mibetra.baichuan.utils.StringUtils;
import com.mibetra.baichuan.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NetDiskSearchActivity extends BaseActivity {
    EditText mEditText_home_search;
    TextView mGOBackButton;
    ImageView mDeleteTextIv;
    List<String> mSearchData;
    ListView mHistoryListview;
    SearchHistoryAdapter mHistoryAdapter;
    /**
     * Footer of the history list; clicking it clears history, and it is removed while history is
     * filtered or cleared.
     */
    View mFootView;
    PullToRefreshListView mPullRefreshListView = null;
    ListView mListView = null;
    NetDiskFileFragment.NetDiskAdapter mNetDiskAdapter = null;
    GetFolderAndFileListOfBCResult mGetFolderAndFileListOfBCResult;
    private RelativeLayout mRelativeLayout_loading;
    private String mRequestStr;
    /**
     * Non-selectable footer added under the results when exactly 50 items come back.
     */
    private View mLimitFootView;
    /**
     * Name of the SharedPreferences file that stores the history.
     */
    private final String SEARCHHISTORY = "searchhistory";
    /**
     * Most terms kept in mSearchData by saveMonSearchHistory.
     */
    int maxhistory = 10;
    ImageView mIvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netdisk_search);
        initview();
        setListeners();
        searchLocalData();
        showInput();
    }

    private void setListeners() {
        // Caps the keyword at 50 characters: 60 typed characters are trimmed, cut to the first 50
        // and written back with the cursor at the end. The setText call re-enters this watcher,
        // but the new length is 50, so it stops there.
        mEditText_home_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = mEditText_home_search.getText().toString().trim();
                if (!TextUtils.isEmpty(string) && string.length() > 50) {
                    string = string.substring(0, 50);
                    mEditText_home_search.setText(string);
                    mEditText_home_search.setSelection(string.length());
                    ToastUtils.show((CharSequence) "搜索关键词不能超过50个字符");
                }
            }
        });
    }

    private void initview() {
        mRelativeLayout_loading = (RelativeLayout) findViewById(R.id.relativelayout_internet_exception);
        mRelativeLayout_loading.setVisibility(View.GONE);

        mGOBackButton = (TextView) findViewById(R.id.gobackbutton);
        mGOBackButton.setOnClickListener(searchSend);

        mDeleteTextIv = (ImageView) findViewById(R.id.iv_clear_text);
        mDeleteTextIv.setOnClickListener(searchOnClick);
        mEditText_home_search = (EditText) findViewById(R.id.et_search_);
        mIvBack = (ImageView) this.findViewById(R.id.CloseTask);
        mEditText_home_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchData(mEditText_home_search.getText().toString().trim());
                }
                // Consumes every editor action, not only the search action.
                return true;
            }
        });
        mIvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                finish();
            }
        });
        // Runs only for non-blank text: shows the clear icon, switches the button to search and
        // shows the history entries that match. Text turned blank changes nothing here; the full
        // history comes back only through inputClear from the clear icon.
        mEditText_home_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                String string = cs.toString();
                if (cs.toString().trim().length() > 0) {
                    mDeleteTextIv.setVisibility(View.VISIBLE);
                    mGOBackButton.setOnClickListener(null);
                    mGOBackButton.setText("搜索");
                    mGOBackButton.setOnClickListener(searchSend);
                    List<String> hSearchData = hsearch(cs.toString(), mSearchData);//模糊查询相关关键字
                    mHistoryListview.removeFooterView(mFootView);
                    mHistoryListview.setVisibility(View.VISIBLE);
                    mHistoryAdapter.setKeyword(string);
                    mHistoryAdapter.setItems(hSearchData);
                    mHistoryAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setEmptyView(View.inflate(this, R.layout.empty_text_view, null));
        mListView = mPullRefreshListView.getRefreshableView();
        mListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                // Folders open the preview screen with their id and name as extras; any other row
                // is treated as a file.
                if (item instanceof FolderInfo) {
                    FolderInfo folderInfo = (FolderInfo) item;
                    String folderID = folderInfo.FolderID;
                    Intent intent = new Intent(NetDiskSearchActivity.this, NetDiskFilePreViewActivity.class);
                    intent.putExtra(NetDiskFilePreViewActivity.FILE_ID, folderID);
                    intent.putExtra(NetDiskFilePreViewActivity.FILE_NAME, folderInfo.FolderName);
                    startActivity(intent);
                } else {
                    FileInfo fileInfo = (FileInfo) item;
                    String fileID = fileInfo.FileID;
                }
            }
        });
        //清除搜索历史
        mFootView = LayoutInflater.from(this).inflate(R.layout.activity_lv_footer, null);
        mLimitFootView = LayoutInflater.from(this).inflate(R.layout.activity_lv_limit_footer, null);
        mHistoryListview = (ListView) findViewById(R.id.lv_history_);
        mHistoryListview.addFooterView(mFootView);
        mHistoryListview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The footer sits after the adapter rows, so with 3 history terms positions 0 to 2
                // are terms and 3 is the footer.
                if (position == mHistoryAdapter.getCount()) {
                    delAllHistory();
                } else {
                    // getAdapter returns the list's wrapping adapter, which still returns the term
                    // for data rows.
                    String result = mHistoryListview.getAdapter().getItem(position)
                            .toString();
                    mGOBackButton.setOnClickListener(null);
                    mGOBackButton.setText("搜索");
                    mGOBackButton.setOnClickListener(searchSend);
                    // Writes the term into the box first, because saveMonSearchHistory reads the
                    // box rather than its argument.
                    mEditText_home_search.setText(result);
                    mEditText_home_search.setSelection(result.length());
                    searchData(result);
                }

            }
        });
    }

    /**
     * Resets to the unfiltered history with a cancel button that closes the screen. The footer is
     * removed before being added so it never appears twice, and the list hides when there are no
     * terms.
     */
    final void inputClear() {
        //搜索框内容清空
        mGOBackButton.setOnClickListener(null);
        mGOBackButton.setText("取消");
        mGOBackButton.setOnClickListener(searchGoBack);
        mHistoryListview.removeFooterView(mFootView);
        mHistoryListview.addFooterView(mFootView);
        mHistoryAdapter.setKeyword("");
        mHistoryAdapter.setItems(mSearchData);
        if (mHistoryAdapter.getCount() == 0) {
            mHistoryListview.setVisibility(View.GONE);
        } else {
            mHistoryListview.setVisibility(View.VISIBLE);
        }
        mHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * Blank input does nothing. Dialog id 1 is shown here and removed by both request callbacks.
     */
    final void searchData(String seaString) {
        if (TextUtils.isEmpty(seaString.toString().trim())) {
            return;
        }
        showDialog(1);
        hideInput();
        saveMonSearchHistory();
        sendRequest(seaString);
    }

    private void sendRequest(String seaString) {
        // Both callbacks hide the history, close the dialog, and after 500 ms end the refresh and
        // call initListView; success stores the result first, failure passes null.
        NetDiskService.getQueryFolderAndFileList(seaString, new WebApiExecutionCallback<GetFolderAndFileListOfBCResult>() {
            @Override
            public Class<GetFolderAndFileListOfBCResult> getResultClass() {
                return GetFolderAndFileListOfBCResult.class;
            }

            @Override
            public void onSuccess(Date timestamp, final GetFolderAndFileListOfBCResult result) {
                mHistoryListview.setVisibility(View.GONE);
                removeDialog(1);
                mPullRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullRefreshListView.onRefreshComplete();
                        mGetFolderAndFileListOfBCResult = result;
                        initListView(mGetFolderAndFileListOfBCResult);
                    }
                }, 500);

            }

            @Override
            public void onFailure(WebApiFailureType failureType, int httpStatusCode, String errorMessage) {
                super.onFailure(failureType, httpStatusCode, errorMessage);
                removeDialog(1);
                mHistoryListview.setVisibility(View.GONE);
                mPullRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullRefreshListView.onRefreshComplete();
                        initListView(null);
                    }
                }, 500);
            }
        });
    }

    /**
     * A null result still makes the list visible but keeps whatever adapter it had. The adapter
     * reads mGetFolderAndFileListOfBCResult, which the success callback sets to the same result
     * just before this call.
     */
    final void initListView(GetFolderAndFileListOfBCResult result) {
        mPullRefreshListView.setVisibility(View.VISIBLE);
        // a failed request passes no result
        if (result == null) {
            return;
        }
        // For example 30 files and 20 folders give 50, which adds the limit footer.
        int total = result.Files.size() + result.Folders.size();
        mNetDiskAdapter = new NetDiskFileFragment.NetDiskAdapter(mGetFolderAndFileListOfBCResult, this);
        mListView.setAdapter(mNetDiskAdapter);
        if (total == 50) {//如果查询到50条，只显示前面50条
            // Removing before adding keeps the footer from being added twice across repeated
            // searches.
            mListView.removeFooterView(mLimitFootView);
            mListView.addFooterView(mLimitFootView, null, false);
        } else {
            mListView.removeFooterView(mLimitFootView);
        }
    }

    @Override
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so nothing is done when no view has focus.
        if (getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
    }

    private void showInput() {
        Handler handler = new Handler();
        // Runs 500 ms after onCreate returns; flag 2 equals InputMethodManager.SHOW_FORCED.
        handler.postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEditText_home_search, 2);
            }
        }, 500);

    }

    /**
     * Builds the adapter and reads stored history only on the first call; the history list stays
     * hidden while there are no terms.
     */
    private void searchLocalData() {
        if (mHistoryAdapter == null) {
            mHistoryAdapter = new SearchHistoryAdapter(this);
            if (mSearchData == null)
                mSearchData = readSearchHistory();
            mHistoryAdapter.setItems(mSearchData);
        }
        mHistoryListview.setAdapter(mHistoryAdapter);
        if (mHistoryAdapter.getCount() == 0) {
            mHistoryListview.setVisibility(View.GONE);
        } else {
            mHistoryListview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empties the in-memory history; the editor's clear is never applied, so the stored terms
     * change only when onPause rewrites the file from this now empty list. The list stays visible
     * without its footer.
     */
    final void delAllHistory() {
        mSearchData.clear();
        SharedPreferences preferences = getSharedPreferences(SEARCHHISTORY, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        mHistoryListview.removeFooterView(mFootView);
        mHistoryAdapter.setItems(mSearchData);
        mHistoryAdapter.notifyDataSetChanged();
        mHistoryListview.setVisibility(View.VISIBLE);
    }

    /**
     * Storage layout: an int under "size" and one string per term under keys "0" to size-1, newest
     * at "0". Size 2 reads keys "0" and "1"; a missing key adds null.
     */
    private List<String> readSearchHistory() {
        List<String> myList = new ArrayList<String>();
        SharedPreferences sh = getSharedPreferences(SEARCHHISTORY, Activity.MODE_PRIVATE);
        int s = sh.getInt("size", 0);
        if (s > 0) {
            for (int i = 0; i < s; i++) {
                String value;
                value = sh.getString(i + "", null);
                myList.add(value);
            }
        }
        return myList;
    }

    /**
     * Puts the term at the front unless it is already first. With 10 terms the new one goes to
     * index 0 and the oldest, now at index 10, is dropped; when checkData removed an older copy
     * the list has 9, so it only inserts.
     */
    private void saveMonSearchHistory() {
        String his = mEditText_home_search.getText().toString().trim();
        if (mSearchData != null && !checkData(his)) {
            if (mSearchData.size() == maxhistory) {
                mSearchData.add(0, mEditText_home_search.getText().toString().trim());
                mSearchData.remove(maxhistory);
            } else {
                mSearchData.add(0, mEditText_home_search.getText().toString().trim());
            }
        }
    }

    /**
     * Returns true only when the term is already at index 0; a match further down is removed and
     * false is returned so the caller reinserts it at the front.
     */
    private boolean checkData(String string) {
        if (mSearchData != null && mSearchData.size() > 0)
            for (int i = 0; i < mSearchData.size(); i++) {
                String title = mSearchData.get(i);
                if (title.equals(string)) {
                    if (i == 0) {
                        return true;
                    } else {
                        mSearchData.remove(i);
                    }
                }
            }
        return false;
    }

    /**
     * Returns null for a null list and an empty list for an empty keyword. An entry matches if it
     * contains the normalized keyword as is, in lower case or in upper case, so "Doc" matches "my
     * doc" and "DOC" but not "dOc".
     */
    final List<String> hsearch(String keyword, List<String> search) {
        List<String> result = null;
        if (search == null)
            return result;
        result = new ArrayList<String>();
        if (keyword == null || keyword.length() == 0)
            return result;

        keyword = StringUtils.normalize(keyword);

        for (int i = 0; i < search.size(); i++) {
            if (search.get(i).contains(keyword) || search.get(i).contains(keyword.toLowerCase()) || search.get(i).contains(keyword.toUpperCase())) {
                result.add(search.get(i));
            }
        }

        return result;
    }

    /**
     * Rewrites the whole file from mSearchData; an empty list writes no "size", so the next read
     * finds 0. commit writes synchronously.
     */
    private void saveSearchHistory() {
        SharedPreferences preferences = getSharedPreferences(SEARCHHISTORY, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        if (mSearchData != null && mSearchData.size() > 0) {
            int size = mSearchData.size();
            editor.putInt("size", size);
            for (int i = 0; i < size; i++) {
                editor.putString(i + "", mSearchData.get(i).toString());
            }
        }
        editor.commit();
    }

    /**
     * Clearing the box hides the results and brings back the full history through inputClear.
     */
    OnClickListener searchOnClick = new OnClickListener() {  //清空搜索关键词

        @Override
        public void onClick(View v) {
            mEditText_home_search.setText("");
            mDeleteTextIv.setVisibility(View.GONE);
            mPullRefreshListView.setVisibility(View.GONE);
            inputClear();
        }
    };
    OnClickListener searchSend = new OnClickListener() {
        @Override
        public void onClick(View v) {
            searchData(mEditText_home_search.getText().toString().trim());
        }
    };
    private OnClickListener searchGoBack = new OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // The only place history reaches storage, so terms added or cleared since the last pause
        // are lost if the process dies before this runs.
        saveSearchHistory();
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideInput();
    }

}
