/*
 * Listener passed to kickDiscussionParticipant by setonClick. onTaskStart receives the session
 * object and posts $5$1 to the UI thread to apply it. onTaskComplete closes mDialog and passes the
 * object to showErrorToast.
 */
package com.mibetra.baichuan.qixin.message;

import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;

class GroupManageIndexActivity$5
        implements ITaskListener
{
    final GroupManageIndexActivity activity;

    GroupManageIndexActivity$5(GroupManageIndexActivity activity)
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
        activity.runOnUiThread(new GroupManageIndexActivity$5$1(this, obj));
    }
}
