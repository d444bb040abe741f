/*
 * Builds a two-button dialog from an inflated layout, shows the session name set by bind, and
 * sends both buttons to one listener. Until bind supplies a listener, either button only dismisses
 * the dialog.
 */
package com.mibetra.baichuan.qixin.message.views;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.fw.account.UserInfoFileUtil;
import com.mibetra.baichuan.qixin.message.adapter.ShortMessageMainAdapter;
import com.sybefen.fxdblib.beans.SessionListRec;

/**
 * Asks before a message or link goes to the chosen session. The listener gets which 1 for send and
 * 0 for cancel.
 */
public class RepostConfirmDialog extends MyCustomDialog {

	TextView nameView;
	DialogInterface.OnClickListener clickListener;

	public RepostConfirmDialog(Context context) {
		super(context, R.style.Dialog);
		// Inflated with a null parent, so the layout is attached only through setContentView
		// below.
		View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_repost, null);
		nameView = (TextView) view.findViewById(R.id.repost_session_name);
		view.findViewById(R.id.btn_cancel).setOnClickListener(new ButtonClick(0));
		view.findViewById(R.id.btn_send).setOnClickListener(new ButtonClick(1));
		this.setContentView(view);
		this.setDialogWidth(0.76f, 0.7f);
	}

	public void bind(SessionListRec session, DialogInterface.OnClickListener l) {
		this.clickListener = l;
		// getSessionName is given the current user's id with a "B." prefix along with the session.
		nameView.setText(ShortMessageMainAdapter.getSessionName("B." + UserInfoFileUtil.getBaichuanUserId(),
				getContext(), session));
	}

	class ButtonClick implements View.OnClickListener {
		final int which;

		ButtonClick(int which) {
			this.which = which;
		}

		@Override
		public void onClick(View v) {
			// With a listener, the dialog is not dismissed here, so closing it is left to the
			// listener.
			if (clickListener != null)
				clickListener.onClick(RepostConfirmDialog.this, which);
			else
				dismiss();
		}
	}
}
