package com.mibetra.baichuan.fw.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Shows rows straight from the activity's mPartnersListData. It keeps no copy, so changes to that
 * list appear on the next redraw.
 */
public class PartnerSelectionActivity$AccountListAdapter extends BaseAdapter
{
    final PartnerSelectionActivity activity;
    private LayoutInflater inflater = null;

    PartnerSelectionActivity$AccountListAdapter(PartnerSelectionActivity activity, Context context)
    {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount()
    {
        return this.activity.mPartnersListData.size();
    }

    public Object getItem(int position)
    {
        // Returns the position, not the identity; callers read mPartnersListData themselves.
        return Integer.valueOf(position);
    }

    public long getItemId(int id)
    {
        return id;
    }

    public View getView(int index, View view, ViewGroup viewGroup)
    {
        PartnerSelectionActivity$ViewHolder holder = null;
        // Rows are recycled, so header and divider visibility is set on every call. Otherwise a
        // reused row would keep the previous row's header.
        if (view == null)
        {
            holder = new PartnerSelectionActivity$ViewHolder();
            view = this.inflater.inflate(2130903064, null);
            // 姓名
            holder.nameView = ((TextView)view.findViewById(2131165287));
            // 公司
            holder.subtitleView = ((TextView)view.findViewById(2131165288));
            // 标题
            holder.headerView = ((TextView)view.findViewById(2131165285));
            // 分割线
            holder.dividerView = view.findViewById(2131165286);

            view.setTag(holder);
        }
        else {
            holder = (PartnerSelectionActivity$ViewHolder)view.getTag();
        }
        // Login mode: only row 0 gets a header.
        if (activity.mCurrentType == PartnerSelectionActivity.TYPE_LOGIN){
            if (index == 0) {
                holder.headerView.setVisibility(View.VISIBLE);
                holder.dividerView.setVisibility(View.VISIBLE);
                holder.headerView.setText("选择登录的帐号");
            } else {
                holder.headerView.setVisibility(View.GONE);
                holder.dividerView.setVisibility(View.GONE);
            }
        } else if (activity.mCurrentType == PartnerSelectionActivity.TYPE_SWITCH){
            if (index == 0) {
                holder.headerView.setVisibility(View.VISIBLE);
                holder.dividerView.setVisibility(View.VISIBLE);
                holder.headerView.setText("当前企业");
            } else if (index == 1) {
                holder.headerView.setVisibility(View.VISIBLE);
                holder.dividerView.setVisibility(View.VISIBLE);
                holder.headerView.setText("其他企业");
            } else {
                holder.headerView.setVisibility(View.GONE);
                holder.dividerView.setVisibility(View.GONE);
            }
        }


        holder.nameView.setText(((BaichuanIdentitySignedIn)activity.mPartnersListData.get(index)).getName());
        holder.subtitleView.setText(((BaichuanIdentitySignedIn)activity.mPartnersListData.get(index)).getEnterpriseName());
        return view;
    }
}
