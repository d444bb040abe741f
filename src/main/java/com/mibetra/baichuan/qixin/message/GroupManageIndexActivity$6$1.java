/*
 * Callback for the leave-discussion request sent after the user confirms quitting. Success reports
 * Action_type_exit to the caller and closes the screen. onTaskComplete only passes obj to
 * showErrorToast and leaves the screen open.
 */
package com.mibetra.baichuan.qixin.message;

import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;

class GroupManageIndexActivity$6$1
        implements ITaskListener
{
    final GroupManageIndexActivity$6 clickListener;

    GroupManageIndexActivity$6$1(GroupManageIndexActivity$6 clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public void onTaskComplete(Object obj)
    {
        // No loading dialog was shown for this request, so there is nothing to dismiss here.
        MsgDataController.showErrorToast(clickListener.activity.context, obj);
    }

    @Override
    public void onTaskProgress(Object arg0, int arg1, int arg2) {}

    /**
     * Leaving succeeded: return result code Action_type_exit and close this screen.
     */
    @Override
    public void onTaskStart(Object arg0)
    {
        // setResult must come before finish so that the caller receives code 100.
        clickListener.activity.setResult(GroupManageIndexActivity.Action_type_exit);
        clickListener.activity.finish();
    }
}
