package com.mibetra.baichuan.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * The result of onPopTouch is returned as the popup's touch-listener result.
 */
public abstract interface DialogUtils$PopCallBack {
	public abstract void onPopDismiss();
	public abstract boolean onPopTouch(View view, MotionEvent event);
}
