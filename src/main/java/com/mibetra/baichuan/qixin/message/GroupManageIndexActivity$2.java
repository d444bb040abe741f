/*
 * Quit-button click handler that calls the activity's quit(), which asks for confirmation before
 * exitDiscussionSession runs.
 */
package com.mibetra.baichuan.qixin.message;

import android.view.View;

class GroupManageIndexActivity$2
        implements View.OnClickListener
{
    final GroupManageIndexActivity activity;

    GroupManageIndexActivity$2(GroupManageIndexActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.quit();
    }
}
