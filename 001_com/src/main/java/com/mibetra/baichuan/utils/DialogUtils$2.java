package com.mibetra.baichuan.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards touches; a true result from the callback consumes the event.
 */
final class DialogUtils$2 implements View.OnTouchListener{
	final DialogUtils$PopCallBack callback;
	DialogUtils$2(DialogUtils$PopCallBack callback){
		this.callback = callback;
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return this.callback.onPopTouch(view, event);
	}
}
