package com.mibetra.baichuan.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.network.beans.NoticeTypeInfo;
import com.mibetra.baichuan.widget.CoolDragAndDropGridView.CoolDragAndDropGridView;

import java.util.List;

/**
 * Tag chips of the notice types in the search screen's grid; an item is its NoticeTypeInfo.
 */
public class NoticeTypesAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<NoticeTypeInfo> items;

    public NoticeTypesAdapter(Context context, CoolDragAndDropGridView gridView, List<NoticeTypeInfo> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.notice_all_type_item, parent, false);
        TextView text = (TextView) convertView.findViewById(R.id.notice_type_text);
        text.setText(items.get(position).NoticeTypeContent);
        return convertView;
    }
}
