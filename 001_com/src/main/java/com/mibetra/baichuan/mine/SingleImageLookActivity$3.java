package com.mibetra.baichuan.mine;

import android.view.View;

class SingleImageLookActivity$3 implements View.OnClickListener{
	final SingleImageLookActivity activity;
	SingleImageLookActivity$3( SingleImageLookActivity activity ){
		super();
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// A tap on the image closes the viewer.
		activity.finish();
	}
}
