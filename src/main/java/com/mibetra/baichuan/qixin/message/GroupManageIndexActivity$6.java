package com.mibetra.baichuan.qixin.message;

import android.view.View;

import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;

class GroupManageIndexActivity$6
        implements View.OnClickListener
{
    final GroupManageIndexActivity activity;

    GroupManageIndexActivity$6(GroupManageIndexActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Runs only after confirmation. No loading dialog is shown, and success closes the screen
        // with result Action_type_exit.
        MsgDataController.getInstance(activity).exitDiscussionSession(activity.sessionID, new GroupManageIndexActivity$6$1(this));
    }
}
