/*
 * Runs on the UI thread with the session returned after a kick. It re-parses participants into
 * userIDArray, retitles the toolbar with the new member count, rebuilds mContacts and redraws the
 * grid. It then closes the loading dialog opened in setonClick and sets result 101 with the
 * session.
 */
package com.mibetra.baichuan.qixin.message;

import android.content.Intent;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.utils.ActionBarHelper;
import com.sybefen.fxdblib.beans.SessionListRec;

class GroupManageIndexActivity$5$1
        implements Runnable
{
    final GroupManageIndexActivity$5 listener;
    final Object result;

    GroupManageIndexActivity$5$1(GroupManageIndexActivity$5 listener, Object result)
    {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run()
    {
        // The cast assumes the task handed back a SessionListRec; any other type throws
        // ClassCastException here.
        SessionListRec sessionList = (SessionListRec)this.result;
        listener.activity.parsePids(sessionList);
        ActionBarHelper.setupToolbar(listener.activity, listener.activity.mToolbar, listener.activity.getString(R.string.group_setting) + "(" + listener.activity.userIDArray.length + ")");
        // The clear is required because initContacts only appends; without it every member would
        // appear twice.
        listener.activity.mContacts.clear();
        listener.activity.initContacts();
        listener.activity.mGridAdapter.notifyDataSetChanged();
        listener.activity.mDialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("sessioninfo", sessionList);
        // The result hands the updated session back to the caller.
        listener.activity.setResult(GroupManageIndexActivity.Action_type_changeperson, intent);
    }
}
