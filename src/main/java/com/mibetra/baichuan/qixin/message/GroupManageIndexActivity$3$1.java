/*
 * Confirm action of the clear-history dialog. It shows loading dialog 0, then resets the session
 * through MsgDataController: resetDiscussionSession for category "D" and resetSingleSession for
 * "S". The nested listeners close the dialog again.
 */
package com.mibetra.baichuan.qixin.message;

import android.view.View;

import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;

class GroupManageIndexActivity$3$1
        implements View.OnClickListener
{
    final GroupManageIndexActivity$3 clickListener;

    GroupManageIndexActivity$3$1(GroupManageIndexActivity$3 clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v)
    {
        // Temp sessions do nothing here; onCreate also hides the clear row for them, so this is a
        // second guard.
        if (!this.clickListener.activity.mSessionInfo.isTempSession())
        {
            // The dialog is shown before the task starts so that the listener's dismissDialog(0)
            // has a dialog to close.
            this.clickListener.activity.showDialog(0);
            // For a category other than "D" or "S", the dialog is shown but no task is started.
            if (this.clickListener.activity.mSessionInfo.getSessionCategory().equals("D"))
            {
                MsgDataController.getInstance(this.clickListener.activity.context).resetDiscussionSession(this.clickListener.activity.mSessionInfo.getSessionId(), true, false, new GroupManageIndexActivity$3$1$1(this));
            }
            else if (this.clickListener.activity.mSessionInfo.getSessionCategory().equals("S"))
            {
                MsgDataController.getInstance(this.clickListener.activity.context).resetSingleSession(this.clickListener.activity.mSessionInfo.getSessionId(), true, false, new GroupManageIndexActivity$3$1$2(this));
            }
        }
    }
}
