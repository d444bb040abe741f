package com.mibetra.baichuan.mine;

import android.view.View;

class SingleImageLookActivity$1 implements View.OnClickListener{
	final SingleImageLookActivity activity;
	SingleImageLookActivity$1( SingleImageLookActivity activity ){
		super();
		this.activity = activity;
	}
	@Override
	public void onClick(View arg0) {
		// Sends result code 201 with the launching intent, then closes.
		activity.setResult(201, activity.getIntent());
		activity.finish();
	}
}
