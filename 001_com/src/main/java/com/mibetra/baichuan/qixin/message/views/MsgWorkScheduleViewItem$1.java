package com.mibetra.baichuan.qixin.message.views;

import android.view.View;

/**
 * Bound in normal status. Clicking the item layout takes no further action.
 */
class MsgWorkScheduleViewItem$1 implements View.OnClickListener {
    final MsgWorkScheduleViewItem item;
    
    MsgWorkScheduleViewItem$1(MsgWorkScheduleViewItem item) {
        this.item = item;
    }
	@Override
	public void onClick(View v) {

	}
}
