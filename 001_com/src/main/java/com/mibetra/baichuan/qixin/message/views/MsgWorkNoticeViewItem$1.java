package com.mibetra.baichuan.qixin.message.views;

import android.view.View;

/**
 * Bound in normal status. Clicking the item layout takes no further action.
 */
class MsgWorkNoticeViewItem$1 implements View.OnClickListener {
    final MsgWorkNoticeViewItem item;
    
    MsgWorkNoticeViewItem$1(MsgWorkNoticeViewItem item) {
        this.item = item;
    }
	@Override
	public void onClick(View v) {

	}
}
