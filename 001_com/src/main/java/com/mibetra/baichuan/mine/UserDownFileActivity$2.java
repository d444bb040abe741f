package com.mibetra.baichuan.mine;

import android.view.View;
import android.widget.AdapterView;

import com.mibetra.baichuan.files.FileInfo;
import com.mibetra.baichuan.files.FileUtil;

class UserDownFileActivity$2 implements AdapterView.OnItemClickListener{
	final UserDownFileActivity activity;
	UserDownFileActivity$2( UserDownFileActivity uf ){
		super();
		activity = uf;
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// Reads from the current adapter, so while searching, position indexes the filtered list.
		FileInfo fileinfo = (FileInfo) activity.mListView.getAdapter().getItem(position);
		if (fileinfo != null) {
			FileUtil.openFile(activity.getApplicationContext(), fileinfo.Path);
		}
	}
}
