/*
 * Grid adapter for the members screen. It reads members by position straight from the activity's
 * mContacts and appends control tiles after them: an add tile for "S", and add then delete tiles
 * for "D". Badges for liaison, temporary and deletable members come from contact type, category
 * and the activity's isClickDelete flag. The tap handler relies on the same position layout.
 */
package com.mibetra.baichuan.qixin.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.adapter.SyncBaseAdapter;
import com.mibetra.baichuan.fw.contact.BaichuanContact;

import java.util.List;

public class GroupManageIndexActivity$GridAdapter
        extends SyncBaseAdapter
{
    /**
     * getView and getCount read mContacts, mSessionInfo, isClickDelete and myID through this
     * reference.
     */
    final GroupManageIndexActivity activity;

    // 获取数据项绑定的索引
    @Override
    public long getItemId(int position)
    {
        // Items are fetched by position from activity.mContacts, so getItem and getItemId are not
        // used by getView.
        return 0;
    }

    // 获取自定义适配器关联的数据集
    @Override
    public Object getItem(int position)
    {
        return null;
    }

    // 获取数据集中的数据项总数
    @Override
    public int getCount()
    {
        // Any category other than "S" or "D" gives 0 tiles. With 4 contacts, "S" gives 5 tiles and
        // "D" gives 6.
        int count = 0;
        if (activity.mSessionInfo.getSessionCategory().equals("S")) {
            count = activity.mContacts.size() + 1;
        }else if (activity.mSessionInfo.getSessionCategory().equals("D")) {
            count =    activity.mContacts.size() + 2;
        }
        return count;
    }

    public GroupManageIndexActivity$GridAdapter(GroupManageIndexActivity activity, Context context, AbsListView owner, List<?> mData)
    {
        super(context, owner, mData);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        View view = View.inflate(this.context, R.layout.item_group_person, null);

        ImageView iv_person_head = (ImageView)view.findViewById(R.id.iv_person_head);
        ImageView iv_person_liaison = (ImageView)view.findViewById(R.id.iv_person_liaison);
        ImageView iv_person_temp = (ImageView)view.findViewById(R.id.iv_person_temp);
        TextView tv_person_name = (TextView)view.findViewById(R.id.tv_person_name);

        // These indices must match the tap handler. For "D" with count 5, add is 3 and delete is
        // 4; for "S", delete stays -1 and can never match.
        int addIndex = -1;
        int addDelete = -1;
        if (activity.mSessionInfo.getSessionCategory().equals("S")) {
            addIndex = activity.mGridAdapter.getCount() - 1;
            addDelete = -1;
        }else if (activity.mSessionInfo.getSessionCategory().equals("D")) {
            addDelete = activity.mGridAdapter.getCount() - 1;
            addIndex = activity.mGridAdapter.getCount() - 2;
        }
        // The head image is reset before choosing a tile type, so a control tile shows only its
        // background drawable.
        iv_person_head.setImageBitmap(null);

        iv_person_head.setImageBitmap(null);
        if (position == addDelete)
        {
            iv_person_head.setBackgroundResource(R.drawable.chatroom_delete);
        }
        else if (position == addIndex)
        {
            iv_person_head.setBackgroundResource(R.drawable.chatroom_add);
        }
        else
        {
            // Every position below the control tiles is a valid mContacts index because getCount
            // adds the tiles after mContacts.size().
            activity.mimgLoaderInStorage.loadThumbnail(iv_person_head,
                    activity.mContacts.get(position).getProfileImage(),null,R.drawable.default_head_img);

            if (activity.mContacts.get(position).getName() != null) {
                tv_person_name.setText(activity.mContacts.get(position).getName());
            }

            // The liaison badge only appears in "D" sessions. The temporary badge is checked
            // independently of category, and a contact gets at most one badge.
            if (activity.mSessionInfo.getSessionCategory().equals("D")
                    && activity.mContacts.get(position).getContactType() == BaichuanContact.ContactType.Liaison)
            {
                iv_person_liaison.setVisibility(View.VISIBLE);
            }
            else if (activity.mContacts.get(position).getContactType() == BaichuanContact.ContactType.Temporary)
            {
                iv_person_temp.setVisibility(View.VISIBLE);
            }
            // The delete badge is only set while in delete mode, and never on your own tile, since
            // you can't kick yourself.
            if (activity.isClickDelete)
            {
                String userIdString = activity.mContacts.get(position).getUserId();

                ImageView iv_delect = (ImageView)view.findViewById(R.id.iv_delect);
                if ((activity.isClickDelete) && (!userIdString.equals(activity.myID))) {
                    iv_delect.setVisibility(View.VISIBLE);
                }else{
                    iv_delect.setVisibility(View.INVISIBLE);
                }
            }
        }

        return view;
    }
}
