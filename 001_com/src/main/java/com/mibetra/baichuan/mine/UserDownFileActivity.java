package com.mibetra.baichuan.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.files.FileActivityHelper;
import com.mibetra.baichuan.files.FileInfo;
import com.mibetra.baichuan.files.FileUtil;
import com.mibetra.baichuan.files.FileComparator;
import com.mibetra.baichuan.office.WebViewBaseActivity;
import com.mibetra.baichuan.utils.IOUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 下载管理
 */
public class UserDownFileActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * fileList holds the sorted download directory. Search shows a filtered copy through
	 * mSearchAdapter.
	 */
	private Handler handler;
	ListView mListView;
	private Toolbar mToolbar;
	TextView search_right_bn;
	private ImageView imageView_search_del;
	private UserDownFileListAdapter mAdapter;
	UserDownFileListAdapter mSearchAdapter;
	private EditText search_editText;
	ArrayList<FileInfo> fileList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download);
		initGestureDetector();
		handler = new Handler();
		mToolbar = (Toolbar) findViewById(R.id.tool_bar);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("下载管理");
		Intent intent = getIntent();
		if (intent != null) {
			 // A static flag set from the intent. A launch without the extra resets it to false.
			 WebViewBaseActivity.isNeedHideOpenFileDialog = intent.getBooleanExtra("isNeedHideOpenFileDialog",false);
		}
		initView();
		// Hides the soft keyboard 100 ms after creation.
		handler.postDelayed(new UserDownFileActivity$1(this), 100L);

	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retValue;
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
            hideInput();
			retValue = true;
			break;
		default:
			retValue = super.onOptionsItemSelected(item);
			break;
		}
		return retValue;
	}


	private void initView() {
		search_editText = (EditText) findViewById(R.id.textview_search_top_search);
		search_editText.addTextChangedListener(textWatcher);
		search_editText.setHint("搜索文件");
		search_right_bn = (TextView) findViewById(R.id.agentsearch_right_bn);
		search_right_bn.setOnClickListener(this);
		imageView_search_del = (ImageView) findViewById(R.id.imageView_search_del);
		imageView_search_del.setOnClickListener(this);
		mListView = (ListView) findViewById(R.id.downListView);
		mListView.setOnItemClickListener(new UserDownFileActivity$2(this));
		mListView.setOnItemLongClickListener(new UserDownFileActivity$3(this));
		mListView.setOnTouchListener(new UserDownFileActivity$4(this));
		// A null list is passed to the adapter unsorted.
		fileList = FileActivityHelper.listFiles2(getApplicationContext(), IOUtils.getInstance().getDownloadDir().getPath());
		if (fileList != null) {
			Collections.sort(fileList, new FileComparator());
		}
		if (mAdapter == null) {
			mAdapter = new UserDownFileListAdapter(getApplicationContext(), mListView, fileList);
		}
		mListView.setAdapter(mAdapter);
	}

	final void delListData(String filepath) {
		if (fileList != null && fileList.size() > 0) {
			// i-- rechecks the element shifted into slot i, so adjacent duplicates are all
			// removed.
			for (int i = 0; i < fileList.size(); i++) {
				if (filepath.equals(fileList.get(i).Path)) {
					fileList.remove(i);
					i--;
				}
			}
		}
		// Each adapter list is pruned on its own, since the search list can differ from fileList.
		if (mAdapter != null && mAdapter.getFileList() != null) {
			for (int i = 0; i < mAdapter.getFileList().size(); i++) {
				if (filepath.equals(((FileInfo) mAdapter.getFileList().get(i)).Path)) {
					mAdapter.getFileList().remove(i);
					i--;
				}
			}
			mAdapter.notifyDataSetChanged();
		}

		if (mSearchAdapter != null && mSearchAdapter.getFileList() != null) {
			for (int i = 0; i < mSearchAdapter.getFileList().size(); i++) {
				if (filepath.equals(((FileInfo) mSearchAdapter.getFileList().get(i)).Path)) {
					mSearchAdapter.getFileList().remove(i);
					i--;
				}
			}
			mSearchAdapter.notifyDataSetChanged();

		}
		// Deleted on disk only after the lists change; recursive, so a directory goes too.
		File delete = new File(filepath);
		FileUtil.deleteRecursive(delete);

	}
	/*
	 * 恢复原始数据
	 */
	final void delSearchData() {
		// Restores the full list. The search text is not cleared here.
		imageView_search_del.setVisibility(View.GONE);
		search_right_bn.setVisibility(View.GONE);
		if (mAdapter != null) {
			mListView.setAdapter(mAdapter);
		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
			case R.id.title_imgbtn_back: {
				this.finish();
				break;
			}
			case R.id.imageView_search_del:
			// Clearing the text triggers the watcher, which calls delSearchData again.
			case R.id.agentsearch_right_bn:{
				delSearchData();
				search_editText.setText("");
				break;
			}
			default:
				break;
		}
	}

	TextWatcher textWatcher = new UserDownFileActivity$5(this);
}
