package com.mibetra.baichuan.qixin.message.views;

import android.view.View;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.fw.contact.BaichuanContact;
import com.mibetra.baichuan.fw.contact.ContactsHelper;
import com.mibetra.baichuan.qixin.beans.AEmpSimpleEntity;
import com.mibetra.baichuan.qixin.message.adapter.SessionMsgAdapter;

/**
 * Long press on a received avatar in a "D" session. The "B." and "E." prefixes are stripped from
 * the sender id before the lookup, and nothing happens when no contact is found. The press is
 * always consumed.
 */
class MsgViewBase$1 implements View.OnLongClickListener {
    final MsgViewBase base;
    final SessionMsgAdapter.IAdapterAction action;
    
    MsgViewBase$1(MsgViewBase base, SessionMsgAdapter.IAdapterAction action) {
        this.base = base;
        this.action = action;
    }

	@Override
	public boolean onLongClick(View v) {
		if (action != null) {
			BaichuanContact bcc = ContactsHelper.getContact(App.getInstance(), base.message.getSenderId().replace("B.", "").replace("E.", ""));
			if (bcc != null) {
				AEmpSimpleEntity empShortEntity = new AEmpSimpleEntity();
				empShortEntity.name = bcc.getName();
				action.atPeopleLongClick(empShortEntity);
				action.setTouch(true);
			}
		}
		return true;
	}
}
