package com.mibetra.baichuan.utils;

import android.view.View;

import com.mibetra.baichuan.dialogs.LongClickDialog;

/**
 * Dismisses the long-press dialog first, then forwards the click if a listener was given.
 */
final class DialogUtils2$2 implements View.OnClickListener {
	final LongClickDialog dialog;
	final View.OnClickListener listener;

	DialogUtils2$2(LongClickDialog dialog, View.OnClickListener listener) {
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
