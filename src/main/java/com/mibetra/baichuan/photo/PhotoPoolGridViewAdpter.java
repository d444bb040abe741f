/*
 * Shows the pictures picked so far, each cell only a thumbnail loaded by
 * SyncPhotoBaseAdapter.setImage, falling back from the media store's thumbnail to the full image
 * path. A Holder kept in the view's tag saves the findViewById lookup when a cell is reused.
 */
package com.mibetra.baichuan.photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.qixin.draft.ImageObjectVO;
import com.mibetra.baichuan.qixin.message.adapter.SyncPhotoBaseAdapter;

import java.util.List;

/**
 * The pictures picked so far, in the photo pool.
 */
public class PhotoPoolGridViewAdpter extends SyncPhotoBaseAdapter {

    public static class Holder {
        public ImageView thumb;
    }

    public PhotoPoolGridViewAdpter(Context context, AbsListView listView, List<ImageObjectVO> list) {
        super(context, listView, list, R.drawable.photo_placeholder, R.id.grid_thumb);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.image_grid_item, parent, false);
            holder = new Holder();
            holder.thumb = (ImageView) convertView.findViewById(R.id.grid_thumb);
            convertView.setTag(holder);
        } else {
            // A reused cell was inflated by the branch above, so its tag holds a Holder.
            holder = (Holder) convertView.getTag();
        }
        ImageObjectVO vo = (ImageObjectVO) getItem(position);
        setImage(vo, holder.thumb, vo.thumbnail_data != null ? vo.thumbnail_data : vo.data);
        return convertView;
    }
}
