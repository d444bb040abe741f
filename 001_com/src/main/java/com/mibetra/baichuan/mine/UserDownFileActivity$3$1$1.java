package com.mibetra.baichuan.mine;

import android.view.View;

class UserDownFileActivity$3$1$1 implements View.OnClickListener{
	final UserDownFileActivity$3$1 parent;
	UserDownFileActivity$3$1$1( UserDownFileActivity$3$1 parent ){
		super();
		this.parent = parent;
	}
	@Override
	public void onClick(View view) {
		// Runs only after confirmation: prune the lists, then delete the file.
		parent.outer.activity.delListData(parent.info.Path);
	}
}
