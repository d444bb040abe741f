package com.mibetra.baichuan.mine;

import android.view.View;

import com.mibetra.baichuan.files.FileInfo;

class UserDownFileActivity$3$1 implements View.OnClickListener{
	final UserDownFileActivity$3 outer;
	final FileInfo info;
	UserDownFileActivity$3$1( UserDownFileActivity$3 outer, FileInfo info ){
		super();
		this.outer = outer;
		this.info  = info ;
	}
	@Override
	public void onClick(View view) {
		// Asks for confirmation; only the confirm button deletes.
		outer.activity.showConfirmDialog(outer.activity, "您确定要删除此文件吗？", new UserDownFileActivity$3$1$1( this ));
	}
}
