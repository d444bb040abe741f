/*
 * Runs with the session created after adding people to an "S" chat. It opens SessionMsgActivity
 * for that new session and finishes this screen.
 */
package com.mibetra.baichuan.qixin.message;

import android.content.Intent;

import com.sybefen.fxdblib.beans.SessionListRec;

class GroupManageIndexActivity$7$1
        implements Runnable
{
    final GroupManageIndexActivity$7 listener;
    final Object result;

    GroupManageIndexActivity$7$1(GroupManageIndexActivity$7 listener, Object result)
    {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        SessionListRec sessionListRec = (SessionListRec)this.result;
        Intent intent = new Intent(listener.activity.context, SessionMsgActivity.class);
        intent.putExtra("sessioninfo", sessionListRec);
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing SessionMsgActivity in the
        // task, so the chat screen is reused rather than stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        listener.activity.startActivity(intent);
        listener.activity.finish();
    }
}
