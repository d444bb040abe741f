package com.mibetra.baichuan.qixin.message.views;

import android.view.View;

/**
 * Bound in normal status. Clicking the item layout takes no further action.
 */
class MsgWorkItemViewItem$1 implements View.OnClickListener {
    final MsgWorkItemViewItem item;
    
    MsgWorkItemViewItem$1(MsgWorkItemViewItem item) {
        this.item = item;
    }
	@Override
	public void onClick(View v) {

	}
}
