package com.mibetra.baichuan.utils;

import android.view.View;

import com.mibetra.baichuan.dialogs.CustomDialog;

/**
 * Same as DialogUtils2$1: dismiss first, and forward only when a listener is present.
 */
final class DialogUtils2$4 implements View.OnClickListener {
	CustomDialog dialog;
	View.OnClickListener listener;

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (listener != null) {
			listener.onClick(v);
		}
	}
}
