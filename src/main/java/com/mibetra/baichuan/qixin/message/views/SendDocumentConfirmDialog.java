/*
 * Builds a two-button dialog from an inflated layout, and setMessage fills in its text and
 * listener together. Each button press then goes to that listener; without one, either button only
 * dismisses the dialog.
 */
package com.mibetra.baichuan.qixin.message.views;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mibetra.baichuan.R;

/**
 * Asks before a history file is sent. The listener gets which 1 for send and 0 for cancel.
 */
public class SendDocumentConfirmDialog extends MyCustomDialog {

	TextView messageView;
	DialogInterface.OnClickListener clickListener;

	public SendDocumentConfirmDialog(Context context) {
		super(context, R.style.Dialog);
		View view = LayoutInflater.from(context).inflate(R.layout.send_document_confirm_dialog, null);
		messageView = (TextView) view.findViewById(R.id.send_document_message);
		view.findViewById(R.id.btn_cancel).setOnClickListener(new ButtonClick(0));
		view.findViewById(R.id.btn_send).setOnClickListener(new ButtonClick(1));
		this.setContentView(view);
		this.setDialogWidth(0.76f, 0.7f);
	}

	/**
	 * A later call replaces both the text and the earlier listener.
	 */
	public void setMessage(String message, DialogInterface.OnClickListener l) {
		this.clickListener = l;
		messageView.setText(message);
	}

	class ButtonClick implements View.OnClickListener {
		final int which;

		ButtonClick(int which) {
			this.which = which;
		}

		@Override
		public void onClick(View v) {
			// When a listener is set, the dialog stays open unless the listener dismisses it.
			if (clickListener != null)
				clickListener.onClick(SendDocumentConfirmDialog.this, which);
			else
				dismiss();
		}
	}
}
