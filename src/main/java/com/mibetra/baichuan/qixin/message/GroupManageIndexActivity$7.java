/*
 * Listener for the createDiscussionSession request sent when members are added to a single
 * session. Success opens the new discussion through GroupManageIndexActivity$7$1.
 */
package com.mibetra.baichuan.qixin.message;

import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;

class GroupManageIndexActivity$7
        implements ITaskListener
{
    final GroupManageIndexActivity activity;

    GroupManageIndexActivity$7(GroupManageIndexActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTaskComplete(Object obj)
    {
        // mDialog is non-null here because onActivityResult calls showDialog(0), which builds it,
        // before sending this request.
        activity.mDialog.dismiss();
        MsgDataController.showErrorToast(activity.context, obj);
    }

    @Override
    public void onTaskProgress(Object arg0, int arg1, int arg2) {}

    /**
     * onTaskStart carries the created session. Views are touched only after switching to the UI
     * thread.
     */
    @Override
    public void onTaskStart(Object obj)
    {
        activity.runOnUiThread(new GroupManageIndexActivity$7$1(this, obj));
    }
}
