package com.mibetra.baichuan.utils;

import android.view.View;

import com.mibetra.baichuan.dialogs.CustomDialog;

/**
 * Closes the bottom sheet before forwarding, so the listener runs after the dialog is dismissed.
 */
final class DialogUtils2$3 implements View.OnClickListener {
	final CustomDialog dialog;
	final View.OnClickListener listener;

	DialogUtils2$3(CustomDialog dialog, View.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();

		if (this.listener != null)
			this.listener.onClick(v);
	}
}
