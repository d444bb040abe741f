package com.mibetra.baichuan.utils;

import android.widget.PopupWindow;

/**
 * Forwards popup dismissal to the callback, which must not be null.
 */
final class DialogUtils$1 implements PopupWindow.OnDismissListener {
	final DialogUtils$PopCallBack callback;
	DialogUtils$1(DialogUtils$PopCallBack callback){
		this.callback = callback;
	}
	@Override
	public void onDismiss() {
		this.callback.onPopDismiss();
		
	} 
	
}
