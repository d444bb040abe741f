package com.mibetra.baichuan.utils;

import android.view.View;

import com.mibetra.baichuan.dialogs.CustomDialog;

/**
 * Dismisses dialog before forwarding the click; listener may be null.
 */
final class DialogUtils2$1 implements View.OnClickListener {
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
