/*
 * Dialog whose width can be set as a fraction of the screen width, centred in the window.
 */
package com.mibetra.baichuan.qixin.message.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class MyCustomDialog extends Dialog {

	public MyCustomDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * @param widthPercent
	 *            控制对话框的宽度，0～1代表占整个屏幕的比例
	 * @param heightPercent
	 *            未使用
	 */
	public void setDialogWidth(float widthPercent,float heightPercent) {
		Window window = this.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		int width;
		float density = getDensity(getContext());
		// Width is the screen width in pixels times the fraction, for example 1080 × 0.8 = 864 px;
		// the height is left as the theme sets it.
		width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthPercent);
		wl.width =  width;
		wl.gravity = Gravity.CENTER;
		window.setAttributes(wl);
	}

	private float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}
}
