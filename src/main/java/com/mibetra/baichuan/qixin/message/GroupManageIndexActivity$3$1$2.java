/*
 * Task callbacks for resetSingleSession on an "S" session, started from the clear-history
 * confirmation. Both onTaskStart and onTaskComplete close loading dialog 0, which the confirm
 * click opened with showDialog(0). onTaskComplete then passes the result object to showErrorToast.
 */
package com.mibetra.baichuan.qixin.message;

import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;

class GroupManageIndexActivity$3$1$2
        implements ITaskListener
{
    final GroupManageIndexActivity$3$1 confirmListener;

    GroupManageIndexActivity$3$1$2(GroupManageIndexActivity$3$1 confirmListener)
    {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onTaskComplete(Object ob)
    {
        try
        {
            // dismissDialog throws when dialog 0 is not currently shown, so the empty catch lets
            // the toast still run.
            confirmListener.clickListener.activity.dismissDialog(0);
        }
        catch (Exception ex) {}
        MsgDataController.showErrorToast(confirmListener.clickListener.activity.context, ob);
    }

    @Override
    public void onTaskProgress(Object arg0, int arg1, int arg2) {}

    @Override
    public void onTaskStart(Object arg0)
    {
        try
        {
            confirmListener.clickListener.activity.dismissDialog(0);
        }
        catch (Exception ex) {}
    }
}
