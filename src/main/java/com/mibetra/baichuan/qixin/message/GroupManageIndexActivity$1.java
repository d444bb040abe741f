/*
 * Click listener for the group-name row, tied to its screen by the constructor, that launches the
 * rename screen with the current session attached.
 */
package com.mibetra.baichuan.qixin.message;

import android.content.Intent;
import android.view.View;

class GroupManageIndexActivity$1
        implements View.OnClickListener
{
    final GroupManageIndexActivity activity;

    GroupManageIndexActivity$1(GroupManageIndexActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Opens the rename screen. Its result updates the header name in onActivityResult.
        Intent intent = new Intent(activity.context, GroupNameUpdateActivity.class);
        intent.putExtra("sessioninfo", activity.mSessionInfo);
        // The request code must stay Action_type_changename, because onActivityResult picks its
        // rename branch by requestCode and reads "sessioninfo" back.
        activity.startActivityForResult(intent, GroupManageIndexActivity.Action_type_changename);
    }
}
