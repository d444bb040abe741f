/*
 * Tap handler for the member grid. It maps a position to the add tile, the delete tile or a
 * member, using the same layout as the grid adapter. Add launches AddUserActivity for request code
 * 1, which onActivityResult handles. Delete toggles delete mode. A member tap either kicks that
 * member through setonClick (in delete mode) or opens a detail screen.
 */
package com.mibetra.baichuan.qixin.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.mibetra.baichuan.fw.contact.BaichuanContact;
import com.mibetra.baichuan.fw.contact.ContactsHelper;
import com.mibetra.baichuan.mine.XPersonDetailEditActivity;

class GroupManageIndexActivity$4
        implements AdapterView.OnItemClickListener
{
    final GroupManageIndexActivity activity;

    GroupManageIndexActivity$4(GroupManageIndexActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Both stay -1 for categories other than "S" and "D", so every position then falls through
        // to the member branches.
        int addDel = -1;
        int addAdd = -1;
        // The layout must match the adapter. For example, "D" with 3 contacts has count 5: 0–2 are
        // members, 3 is add and 4 is delete. "S" has no delete tile.
        if (activity.mSessionInfo.getSessionCategory().equals("S"))
        {
            addAdd = activity.mGridAdapter.getCount() - 1;
            addDel = -1;
        }
        else if (activity.mSessionInfo.getSessionCategory().equals("D"))
        {
            addAdd = activity.mGridAdapter.getCount() - 2;
            addDel = activity.mGridAdapter.getCount() - 1;
        }
        if (position == addAdd)
        {
            // Adding leaves delete mode first and redraws, so the grid doesn't keep showing delete
            // badges behind the picker.
            if (activity.isClickDelete)
            {
                activity.isClickDelete = false;
                activity.mGridAdapter.notifyDataSetChanged();
            }
            Intent intent = new Intent(activity, AddUserActivity.class);

            // The current ids, still carrying their prefixes, go to the picker under the
            // ID_ARRAY_KEY name.
            intent.putExtra("id_array_key", activity.userIDArray);
            activity.startActivityForResult(intent, 1);
        }
        else if (position == addDel)
        {
            // The redraw is needed because getView reads isClickDelete to decide whether each tile
            // shows its delete badge.
            activity.isClickDelete = (!activity.isClickDelete);
            activity.mGridAdapter.notifyDataSetChanged();
        }
        else if (activity.isClickDelete)
        {
            String employeeId = null;
            // Internal contacts are kicked by their trimmed Baichuan user id, with isB true so
            // setonClick prefixes "B.". Other contacts use their employee id and get "E.".
            if (activity.mContacts.get(position).getContactType() == BaichuanContact.ContactType.Internal)
            {
                employeeId = activity.mContacts.get(position).getBaichuanUserId().trim();
                // Your own tile is skipped in delete mode, which matches getView hiding the badge
                // on it.
                if (!employeeId.equals(activity.myID)){activity.setonClick(employeeId, true);}
            }
            else
            {
                employeeId = String.valueOf(activity.mContacts.get(position).getEmployeeId());
                activity.setonClick(employeeId, false);
            }
        }
        else if ((activity.mContacts != null) && (activity.mContacts.get(position) != null))
        {
            String userIdString = activity.mContacts.get(position).getUserId();
            // Tapping yourself opens the editable profile, passing your id under "employeeID";
            // anyone else goes through ContactsHelper.openContactDetail.
            if (userIdString.equals(activity.myID))
            {
                Intent intent = new Intent(activity.context, XPersonDetailEditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("employeeID", userIdString);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
            else
            {
                ContactsHelper.openContactDetail(activity.context, userIdString);
            }
        }
    }
}
