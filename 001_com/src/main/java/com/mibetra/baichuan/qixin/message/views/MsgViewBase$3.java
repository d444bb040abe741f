package com.mibetra.baichuan.qixin.message.views;

import android.view.View;

import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxdblib.beans.SessionMessageTemp;
import com.sybefen.fxdblib.utils.DbToolsApi;

/**
 * Retry for a failed message. The message comes from the view tag set in updateSendState. It is
 * copied into a temp message whose id is the local message id, then sent again.
 */
class MsgViewBase$3 implements View.OnClickListener {
    final MsgViewBase base;
    
    MsgViewBase$3(MsgViewBase base) {
        this.base = base;
    }
	@Override
	public void onClick(View v) {
		SessionMessage baseMsg = (SessionMessage) v.getTag();
		SessionMessageTemp realMsg = new SessionMessageTemp();
		DbToolsApi.copyAttribute(baseMsg, realMsg);
		realMsg.setId(baseMsg.getLocalMsgid());
		MsgDataController.getInstance(base.context).sendMessage(realMsg);// retry
	}
}
