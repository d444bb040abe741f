package com.mibetra.baichuan.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.mibetra.baichuan.files.FileUtil;

class UserDownFileActivity$5 implements TextWatcher{
	final UserDownFileActivity activity;
	UserDownFileActivity$5( UserDownFileActivity activity ){
		super();
		this.activity = activity;
	}
	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		String str = arg0.toString();
		// Whitespace-only text counts as empty and restores the full list.
		if (str != null && str.trim().length() > 0) {
			activity.search_right_bn.setVisibility(View.VISIBLE);
			activity.search_right_bn.setText("取消");
			// The search adapter is created once. Every change replaces its list with a name
			// filter over fileList.
			if (activity.mSearchAdapter == null) {
				activity.mSearchAdapter = new UserDownFileListAdapter(
						activity.getApplicationContext(),
						activity.mListView,
						activity.fileList);
			}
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
