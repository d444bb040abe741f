package com.mibetra.baichuan.fw.contact;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibetra.baichuan.qixin.datacontroller.ImgLoaderWithFcp;

/**
 * Rows arrive ordered by type descending, so each type forms one contiguous block. The group
 * header logic depends on that.
 */
class MultipleContactsPickerFragment$ContactsPickerAdapter extends CursorAdapter {

    final MultipleContactsPickerFragment fragment;
    ImgLoaderWithFcp imageLoader;

    public MultipleContactsPickerFragment$ContactsPickerAdapter(MultipleContactsPickerFragment fragment, Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);
        this.fragment = fragment;
        this.initImageLoader();
    }

    private void initImageLoader() {
        this.imageLoader = ImgLoaderWithFcp.create(this.fragment.getActivity());
    }


    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        MultipleContactsPickerFragment$ViewHolder holder = (MultipleContactsPickerFragment$ViewHolder)view.getTag();
        holder.nameView.setText(cursor.getString(cursor.getColumnIndex("name")));
        holder.positionView.setText(cursor.getString(cursor.getColumnIndex("position")));
        int type = cursor.getInt(cursor.getColumnIndex("type"));
        // Everything from the current row is read before moveToPrevious shifts the shared cursor.
        // CursorAdapter repositions the cursor before the next bind.
        final BaichuanContact contact = new BaichuanContact(cursor);
        // A header is shown on the first row and wherever the type changes from the previous row
        if (!cursor.moveToPrevious()) {
            holder.headerContainer.setVisibility(0);
            holder.plainSpacer.setVisibility(8);
            holder.groupDivider.setVisibility(8);
            if (type == 1) {
                holder.typeLabel.setText(this.fragment.getString(2131230815));
            } else if (type == 0) {
                holder.typeLabel.setText(this.fragment.getString(2131230814));
            }
        } else if (type != cursor.getInt(cursor.getColumnIndex("type"))) {
            holder.headerContainer.setVisibility(0);
            holder.plainSpacer.setVisibility(8);
            holder.groupDivider.setVisibility(0);
            if (type == 1) {
                holder.typeLabel.setText(this.fragment.getString(2131230815));
            } else if (type == 0) {
                holder.typeLabel.setText(this.fragment.getString(2131230814));
            }
        } else {
            holder.headerContainer.setVisibility(8);
            holder.plainSpacer.setVisibility(0);
        }

        // The placeholder is set first so a recycled view does not keep the previous row's avatar.
        // A null profile image is passed as "".
        holder.avatar.setImageResource(2130839121);
        this.imageLoader.loadThumbnail(holder.avatar, contact.getProfileImage() == null?"":contact.getProfileImage(), null, 2130839121);
         // Views are recycled, so the checked state is restored from selectedContacts on every
         // bind. A fresh listener ties the click to this row's contact.
         holder.checkBox.setChecked(this.fragment.selectedContacts.contains(contact));
        holder.checkBox.setOnClickListener(new MultipleContactsPickerFragment$ContactsPickerAdapter$1(this, contact));

    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(2130903085, viewGroup, false);
        MultipleContactsPickerFragment$ViewHolder holder = new MultipleContactsPickerFragment$ViewHolder(this.fragment);
        holder.headerContainer = view.findViewById(2131165357);
        holder.typeLabel = (TextView)view.findViewById(2131165285);
        holder.checkBox = (CheckBox)view.findViewById(2131165364);
        holder.avatar = (ImageView)view.findViewById(2131165360);
        holder.nameView = (TextView)view.findViewById(2131165362);
        holder.positionView = (TextView)view.findViewById(2131165363);
        holder.plainSpacer = view.findViewById(2131165286);
        holder.groupDivider = view.findViewById(2131165358);
        view.setTag(holder);
        return view;
    }

    @Override
    protected void onContentChanged() {
        super.onContentChanged();
        // Tells the host whenever the observed cursor's content changes.
        if(this.fragment.listener != null) {
            this.fragment.listener.onContentChanged();
        }

    }
}
