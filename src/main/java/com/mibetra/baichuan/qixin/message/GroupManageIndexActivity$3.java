/*
 * Click handler for the clear row. It shows a confirmation prompt and passes $3$1 as the confirm
 * action, so nothing is reset until the user confirms.
 */
package com.mibetra.baichuan.qixin.message;

import android.view.View;

class GroupManageIndexActivity$3
        implements View.OnClickListener
{
    final GroupManageIndexActivity activity;

    GroupManageIndexActivity$3(GroupManageIndexActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.showConfirmDialog(activity.context, "确定删除对话记录吗", new GroupManageIndexActivity$3$1(this));
    }
}
