/*
 * Fills album rows: each shows the album's name, its picture count in brackets, and a picture
 * loaded by SyncPhotoBaseAdapter.setImage into album_thumb, with photo_placeholder as the
 * placeholder.
 */
package com.mibetra.baichuan.photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.qixin.draft.ImageObjectVO;
import com.mibetra.baichuan.qixin.message.adapter.SyncPhotoBaseAdapter;

import java.util.List;

/**
 * Album rows: the newest picture of the album, its name and how many pictures it holds.
 */
public class PhotoAdpter extends SyncPhotoBaseAdapter {

    public PhotoAdpter(Context context, AbsListView listView, List<ImageObjectVO> list) {
        super(context, listView, list, R.drawable.photo_placeholder, R.id.album_thumb);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.photo_album_item, parent, false);
        ImageObjectVO vo = (ImageObjectVO) getItem(position);
        ((TextView) convertView.findViewById(R.id.album_name)).setText(vo.bucket_display_name);
        ((TextView) convertView.findViewById(R.id.album_count)).setText("(" + vo.count + ")");
        // Prefers the media store's thumbnail path and falls back to the full picture's path when
        // thumbnail_data is null.
        setImage(vo, (ImageView) convertView.findViewById(R.id.album_thumb),
                vo.thumbnail_data != null ? vo.thumbnail_data : vo.data);
        return convertView;
    }
}
