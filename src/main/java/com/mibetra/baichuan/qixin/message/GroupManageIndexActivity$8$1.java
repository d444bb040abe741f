/*
 * Runs on the UI thread with the session returned after inviting members to a "D" chat. It
 * re-parses participants, retitles the toolbar, and rebuilds mContacts inline with the same
 * two-pass order as initContacts. It then redraws the grid, closes the loading dialog and sets
 * result 101 with the session.
 */
package com.mibetra.baichuan.qixin.message;

import android.content.Intent;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.fw.contact.BaichuanContact;
import com.mibetra.baichuan.fw.contact.ContactsHelper;
import com.mibetra.baichuan.utils.ActionBarHelper;
import com.sybefen.fxdblib.beans.SessionListRec;

class GroupManageIndexActivity$8$1
        implements Runnable
{
    final GroupManageIndexActivity$8 listener;
    final Object result;

    GroupManageIndexActivity$8$1(GroupManageIndexActivity$8 listener, Object result)
    {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run()
    {
        SessionListRec sessionList =(SessionListRec) this.result;
        listener.activity.parsePids(sessionList);

        Intent intent;
        ActionBarHelper.setupToolbar(listener.activity, listener.activity.mToolbar, listener.activity.getString(R.string.group_setting) + "(" + listener.activity.userIDArray.length + ")");
        listener.activity.mContacts.clear();
        BaichuanContact contacter;
        // First pass puts only your own contact at the front and stops at the first match. For
        // example, ids {"B.7","E.3","B.9"} with myID "9" give contact 9 first, then 7 and 3 from
        // the second pass.
        for (int x=0;x< listener.activity.userIDArray.length;x++){
            if (listener.activity.userIDArray[x].replace("B.","").replace("E.","").equals(listener.activity.myID) ){
                 // replace removes every "B." and "E." in the id, not only a leading one; the
                 // stripped id is the contact lookup key.
                 contacter= ContactsHelper.getContact(listener.activity.context, listener.activity.userIDArray[x].replace("B.","").replace("E.",""));
                // Ids with no known contact are skipped, so mContacts can be shorter than
                // userIDArray while the title still counts the array.
                if(contacter!=null){
                    listener.activity.mContacts.add(contacter);
                }
                break;
            }
        }
        for(int x=0;x<listener.activity.userIDArray.length;x++){
            if (!listener.activity.userIDArray[x].replace("B.","").replace("E.","").equals(listener.activity.myID) ){
                contacter= ContactsHelper.getContact( listener.activity.context, listener.activity.userIDArray[x].replace("B.","").replace("E.",""));
                if(contacter!=null){
                    listener.activity.mContacts.add(contacter);}
            }
        }
        listener.activity.mGridAdapter.notifyDataSetChanged();
        // mDialog was created by onCreateDialog when onActivityResult called showDialog(0) before
        // the invite.
        listener.activity.mDialog.dismiss();
        intent = new Intent();
        intent.putExtra("sessioninfo",sessionList);
        // The result hands the updated session back to the caller, as after a kick.
        listener.activity.setResult(GroupManageIndexActivity.Action_type_changeperson, intent);
    }
}
