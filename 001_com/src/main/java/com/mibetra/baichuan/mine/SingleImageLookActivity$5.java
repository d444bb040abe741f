package com.mibetra.baichuan.mine;

import android.content.DialogInterface;

class SingleImageLookActivity$5 implements DialogInterface.OnClickListener{
	final SingleImageLookActivity activity;
	SingleImageLookActivity$5( SingleImageLookActivity activity ){
		super();
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		// which is the item index. 0 is "保存图片"; any other item only closes the dialog.
		switch (which) {
		case 0: {// 保存图片
			activity.saveImage();
		}
			break;
		default: {
			break;
		}
		}
	}
}
