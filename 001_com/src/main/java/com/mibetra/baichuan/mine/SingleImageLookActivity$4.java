package com.mibetra.baichuan.mine;

import android.view.View;

class SingleImageLookActivity$4 implements View.OnLongClickListener{
	final SingleImageLookActivity activity;
	SingleImageLookActivity$4( SingleImageLookActivity activity ){
		super();
		this.activity = activity;
	}
	@Override
	public boolean onLongClick(View v) {
		// Opens the save menu from a long press.
		activity.setOnLongDialog();
		return false;
	}
}
