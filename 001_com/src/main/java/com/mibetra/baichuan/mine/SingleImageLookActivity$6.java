package com.mibetra.baichuan.mine;

import android.view.View;

class SingleImageLookActivity$6 implements View.OnClickListener{
	
	final SingleImageLookActivity activity;
	SingleImageLookActivity$6(SingleImageLookActivity activity){
		super();
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// A tap on the default image closes the viewer.
		activity.finish();
	}
}
