package com.mibetra.baichuan.mine;

import android.view.View;
import android.widget.AdapterView;

import com.mibetra.baichuan.files.FileInfo;
import com.mibetra.baichuan.utils.DialogUtils2;

class UserDownFileActivity$3 implements AdapterView.OnItemLongClickListener{
	final UserDownFileActivity activity;
	UserDownFileActivity$3( UserDownFileActivity activity ){
		super();
		this.activity = activity;
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
		// Item comes from the adapter view, so filtered positions map correctly.
		final FileInfo fileinfo = (FileInfo) adapterView.getItemAtPosition(position);
		String[] menuArray = { "删除该条记录" };
		DialogUtils2.createLongClickDialog(activity,
				menuArray, new UserDownFileActivity$3$1( this, fileinfo) ).show();
		// Returns true to consume the long press, so the item click does not also fire.
		return true;
	}
}
