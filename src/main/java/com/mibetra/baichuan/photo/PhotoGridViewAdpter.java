/*
 * Shows one album's pictures with a selection capped at max. Each cell's click calls toggle, which
 * removes the picture if it is selected, adds it if there is room, or shows a toast at the cap. It
 * then refreshes the count label and redraws the grid so the check marks follow. Membership goes
 * by ImageObjectVO.equals, that is by path.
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
import com.mibetra.baichuan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of one album; a tap selects or unselects one, up to max.
 */
public class PhotoGridViewAdpter extends SyncPhotoBaseAdapter {
    private final int max;
    /**
     * Starts empty; toggle changes whichever list is held here in place.
     */
    private ArrayList<ImageObjectVO> selectedImages = new ArrayList<ImageObjectVO>();
    private TextView countText;
    private int itemHeight;

    public PhotoGridViewAdpter(Context context, AbsListView listView, List<ImageObjectVO> list, int max) {
        super(context, listView, list, R.drawable.photo_placeholder, R.id.grid_thumb);
        this.max = max;
    }

    public void setCountText(TextView countText) {
        this.countText = countText;
        updateCount();
    }

    /**
     * Uses the given list as the selection, so the caller's list follows every tap.
     */
    public void setSelectedImages(ArrayList<ImageObjectVO> images) {
        // A null list keeps the current selection, but the count and the grid are still refreshed.
        if (images != null)
            selectedImages = images;
        updateCount();
        notifyDataSetChanged();
    }

    public ArrayList<ImageObjectVO> getSelectedImages() {
        return selectedImages;
    }

    public void setItemHeight(int height) {
        // Redraws only on a real change, so repeated calls with the same height trigger no redraw.
        if (itemHeight != height) {
            itemHeight = height;
            notifyDataSetChanged();
        }
    }

    void toggle(ImageObjectVO vo) {
        int index = selectedImages.indexOf(vo);
        if (index >= 0) {
            selectedImages.remove(index);
        } else if (selectedImages.size() >= max) {
            // With max 9 and nine pictures picked, a tenth tap shows the limit and returns before
            // updateCount, leaving the selection and grid unchanged; a max of 0 or less blocks
            // every addition.
            ToastUtils.show("最多只能选择" + max + "张图片");
            return;
        } else {
            selectedImages.add(vo);
        }
        updateCount();
        notifyDataSetChanged();
    }

    private void updateCount() {
        if (countText != null)
            countText.setText("已选择" + selectedImages.size() + "/" + max + "张");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.image_grid_item, parent, false);
        final ImageObjectVO vo = (ImageObjectVO) getItem(position);
        ImageView thumb = (ImageView) convertView.findViewById(R.id.grid_thumb);
        // A height of 0 or less keeps the layout's own height; otherwise a recycled view is
        // resized only when its height differs, so no needless layout request is made.
        if (itemHeight > 0 && thumb.getLayoutParams().height != itemHeight) {
            thumb.getLayoutParams().height = itemHeight;
            thumb.requestLayout();
        }
        setImage(vo, thumb, vo.thumbnail_data != null ? vo.thumbnail_data : vo.data);
        convertView.findViewById(R.id.grid_check).setVisibility(selectedImages.contains(vo) ? View.VISIBLE : View.INVISIBLE);
        // A new listener on every bind captures this position's item, so a recycled cell never
        // toggles the picture it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(vo);
            }
        });
        return convertView;
    }
}
