package com.mibetra.baichuan.qixin.message.views;

import android.view.View;

/**
 * Returns true so the avatar long press is consumed without any action.
 */
class MsgViewBase$2 implements View.OnLongClickListener {
    final MsgViewBase base;
    
    MsgViewBase$2(MsgViewBase base) {
        this.base = base;
    }
	@Override
	public boolean onLongClick(View v) {
		return true;
	}
}
