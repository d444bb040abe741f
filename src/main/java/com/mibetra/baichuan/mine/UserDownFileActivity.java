/*
 * Lists the files in the app download directory, sorted by FileComparator, and lets the user
 * search, open and delete them. The full list lives in fileList behind mAdapter. Non-blank search
 * text switches the ListView to mSearchAdapter holding the name-filtered subset, and clearing or
 * cancelling switches back. A tap opens the file with FileUtil.openFile. A long press leads
 * through a one-item menu and a confirm dialog to delListData, which removes the entry from every
 * list and then from disk. onCreate also copies an intent flag into the static
 * WebViewBaseActivity.isNeedHideOpenFileDialog.
 */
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
import android.widget.AdapterView;
import android.view.MotionEvent;
import android.text.Editable;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.files.FileActivityHelper;
import com.mibetra.baichuan.files.FileInfo;
import com.mibetra.baichuan.files.FileUtil;
import com.mibetra.baichuan.files.FileComparator;
import com.mibetra.baichuan.office.WebViewBaseActivity;
import com.mibetra.baichuan.utils.IOUtils;
import com.mibetra.baichuan.utils.DialogUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 下载管理
 */
public class UserDownFileActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Used only to delay hideInput after creation.
	 */
	private Handler handler;
	ListView mListView;
	private Toolbar mToolbar;
	TextView search_right_bn;
	private ImageView imageView_search_del;
	private UserDownFileListAdapter mAdapter;
	/**
	 * Created on the first non-blank search and reused after that; its contents are replaced on
	 * every text change.
	 */
	UserDownFileListAdapter mSearchAdapter;
	private EditText search_editText;
	/**
	 * Unfiltered source list. Both adapters are built from it, and every search filters it afresh.
	 */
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
			 // Overwrites the static flag each time this activity starts with an intent, and sets
			 // it to false when the extra is absent.
			 WebViewBaseActivity.isNeedHideOpenFileDialog = intent.getBooleanExtra("isNeedHideOpenFileDialog",false);
		}
		initView();
		// Calls hideInput 100 ms after onCreate through the handler.
		handler.postDelayed(new HideInputRunnable(this), 100L);

	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retValue;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Goes back first, then hides the keyboard.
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
		mListView.setOnItemClickListener(new FileClickListener(this));
		mListView.setOnItemLongClickListener(new FileLongClickListener(this));
		mListView.setOnTouchListener(new ListTouchListener(this));
		// listFiles2 may return null. Sorting is skipped in that case, and null is handed to the
		// adapter.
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
			// Decrementing i after each removal re-checks the element that shifted into slot i.
			// With matches at 2 and 3, removing index 2 moves the second match to 2, and i-- makes
			// the loop visit it.
			for (int i = 0; i < fileList.size(); i++) {
				if (filepath.equals(fileList.get(i).Path)) {
					fileList.remove(i);
					i--;
				}
			}
		}
		if (mAdapter != null && mAdapter.getFileList() != null) {
			for (int i = 0; i < mAdapter.getFileList().size(); i++) {
				if (filepath.equals(mAdapter.getFileList().get(i).Path)) {
					mAdapter.getFileList().remove(i);
					i--;
				}
			}
			mAdapter.notifyDataSetChanged();
		}

		if (mSearchAdapter != null && mSearchAdapter.getFileList() != null) {
			for (int i = 0; i < mSearchAdapter.getFileList().size(); i++) {
				if (filepath.equals(mSearchAdapter.getFileList().get(i).Path)) {
					mSearchAdapter.getFileList().remove(i);
					i--;
				}
			}
			mSearchAdapter.notifyDataSetChanged();

		}
		// The disk delete runs last, after all three lists are updated. deleteRecursive is given
		// the path, so a directory path is removed with its contents.
		File delete = new File(filepath);
		FileUtil.deleteRecursive(delete);

	}
	/*
	 * 恢复原始数据
	 */
	final void delSearchData() {
		// Hides the clear and cancel buttons and reattaches mAdapter. It leaves the search text
		// unchanged.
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
			// Setting the text to "" fires SearchTextWatcher, which sees blank text and calls
			// delSearchData a second time.
			case R.id.agentsearch_right_bn:{
				delSearchData();
				search_editText.setText("");
				break;
			}
			default:
				break;
		}
	}

	/**
	 * This field initializer runs before onCreate, so the watcher exists when initView registers
	 * it.
	 */
	TextWatcher textWatcher = new SearchTextWatcher(this);

	static class HideInputRunnable implements Runnable{
		final UserDownFileActivity activity;
		HideInputRunnable( UserDownFileActivity activity ){
			super();
			this.activity = activity;
		}
		@Override
		public void run() {
			activity.hideInput();
		}
	}

	static class FileClickListener implements AdapterView.OnItemClickListener{
		final UserDownFileActivity activity;
		FileClickListener( UserDownFileActivity uf ){
			super();
			activity = uf;
		}
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
			// Reads from the ListView's current adapter, so during a search the position maps into
			// the filtered list.
			FileInfo fileinfo = (FileInfo) activity.mListView.getAdapter().getItem(position);
			if (fileinfo != null) {
				FileUtil.openFile(activity.getApplicationContext(), fileinfo.Path);
			}
		}
	}

	static class FileLongClickListener implements AdapterView.OnItemLongClickListener{
		final UserDownFileActivity activity;
		FileLongClickListener( UserDownFileActivity activity ){
			super();
			this.activity = activity;
		}
		@Override
		public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
			final FileInfo fileinfo = (FileInfo) adapterView.getItemAtPosition(position);
			String[] menuArray = { "删除该条记录" };
			DialogUtils2.createLongClickDialog(activity,
					menuArray, new DeleteMenuClickListener( this, fileinfo) ).show();
			// Returning true consumes the long press.
			return true;
		}

		static class DeleteMenuClickListener implements View.OnClickListener{
			final FileLongClickListener outer;
			final FileInfo info;
			DeleteMenuClickListener( FileLongClickListener outer, FileInfo info ){
				super();
				this.outer = outer;
				this.info  = info ;
			}
			@Override
			public void onClick(View view) {
				// Deletion runs only when DeleteConfirmListener fires from the confirm dialog.
				outer.activity.showConfirmDialog(outer.activity, "您确定要删除此文件吗？", new DeleteConfirmListener( this ));
			}

			static class DeleteConfirmListener implements View.OnClickListener{
				final DeleteMenuClickListener parent;
				DeleteConfirmListener( DeleteMenuClickListener parent ){
					super();
					this.parent = parent;
				}
				@Override
				public void onClick(View view) {
					// Removes the entry from every list by its Path and deletes it from disk.
					parent.outer.activity.delListData(parent.info.Path);
				}
			}
		}
	}

	static class ListTouchListener implements View.OnTouchListener{
		final UserDownFileActivity activity;
		ListTouchListener( UserDownFileActivity activity ){
			super();
			this.activity = activity;
		}
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Returns false so touches still reach the list's own handling.
			return false;
		}
	}

	static class SearchTextWatcher implements TextWatcher{
		final UserDownFileActivity activity;
		SearchTextWatcher( UserDownFileActivity activity ){
			super();
			this.activity = activity;
		}
		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			String str = arg0.toString();
			// trim makes whitespace-only text count as empty, so "  " restores the full list.
			if (str != null && str.trim().length() > 0) {
				activity.search_right_bn.setVisibility(View.VISIBLE);
				activity.search_right_bn.setText("取消");
				if (activity.mSearchAdapter == null) {
					activity.mSearchAdapter = new UserDownFileListAdapter(
							activity.getApplicationContext(),
							activity.mListView,
							activity.fileList);
				}
				// Each change filters the full fileList, not the previous results, so deleting
				// characters widens the match again.
				activity.mSearchAdapter.setFileList(FileUtil.filterFilesByName(str, activity.fileList));
				activity.mListView.setAdapter(activity.mSearchAdapter);
			} else {
				activity.delSearchData();
			}
		}
		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

		}
		@Override
		public void afterTextChanged(Editable arg0) {

		}
	}
}
