/*
 * Listener passed to inviteDiscussionParticipants from onActivityResult. onTaskStart receives the
 * session object and posts $8$1 to the UI thread to rebuild the grid. onTaskComplete closes
 * mDialog and passes the object to showErrorToast.
 */
package com.mibetra.baichuan.qixin.message;

import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;

class GroupManageIndexActivity$8
        implements ITaskListener
{
    final GroupManageIndexActivity activity;

    GroupManageIndexActivity$8(GroupManageIndexActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTaskComplete(Object obj)
    {
        activity.mDialog.dismiss();
        MsgDataController.showErrorToast(activity.context, obj);
    }

    @Override
    public void onTaskProgress(Object arg0, int arg1, int arg2) {}

    @Override
    public void onTaskStart(Object obj)
    {
        activity.runOnUiThread(new GroupManageIndexActivity$8$1(this, obj));
    }
}
