package com.mibetra.baichuan.mine;

import android.view.MotionEvent;
import android.view.View;

class UserDownFileActivity$4 implements View.OnTouchListener{
	final UserDownFileActivity activity;
	UserDownFileActivity$4( UserDownFileActivity activity ){
		super();
		this.activity = activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returns false, so the list still gets scrolls and clicks.
		return false;
	}
}
