/*
 * Binds the image picker grid to the list in ImageGridActivity.mImageBeans. The constructor points
 * that field at the given data, and every count, item and row lookup reads the field again, so the
 * activity switches albums just by replacing the list and notifying. A row is either a camera tile
 * with no checkbox, or a normal image with a checkbox, a selection mask and a thumbnail loaded by
 * the base class. Ticking a box enforces the activity's cap, records the choice on the bean and
 * asks the activity to refresh its counters.
 */
package com.mibetra.baichuan.qixin.message.image;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.qixin.draft.ImageObjectVO;
import com.mibetra.baichuan.qixin.message.adapter.SyncPhotoBaseAdapter;
import com.mibetra.baichuan.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 图片网格的适配器，显示全部图片或某个相册中的图片
 */
public class ImageAdapter extends SyncPhotoBaseAdapter{

	final ImageGridActivity activity;

	@SuppressWarnings("unchecked")
	public ImageAdapter(ImageGridActivity activity, Context context, AbsListView listView,ArrayList data) {
		super(context, listView, data,R.drawable.default_listview_item_icon_normal, R.id.thumbnail);
		this.activity = activity;
		
		// Shares the list with the activity. Later album switches replace activity.mImageBeans,
		// which the getters below read, rather than the data handed to the base class.
		this.activity.mImageBeans = data;
	}

	@Override
	public int getCount() {
		return activity.mImageBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.mImageBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the bean's sort time: the numeric mediaId for normal images, Long.MAX_VALUE
        // for the camera tile.
        return activity.mImageBeans.get(position).getSortTime();
    }
    
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		final ImageGridViewHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_grid_image, parent, false);
			holder = new ImageGridViewHolder();
			assert convertView != null;
			holder.thumbnail = (ImageView)convertView.findViewById(R.id.thumbnail);
			holder.checkBox = (CheckBox)convertView.findViewById(R.id.checkbox);
			holder.selectedMark = convertView.findViewById(R.id.selected_mask);
			convertView.setTag(holder);
		} else {
			holder = (ImageGridViewHolder)convertView.getTag();
		}
		if (activity.mImageBeans.get(position).getType() == ImageBeanType.CAMERA){
			holder.checkBox.setVisibility(View.INVISIBLE);
            holder.selectedMark.setVisibility(View.INVISIBLE);
			holder.thumbnail.setImageResource(R.drawable.camera_shot);
			holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER);
			holder.thumbnail.setTag(null);
		}else if(activity.mImageBeans.get(position).getType() == ImageBeanType.NORMAL){
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Listeners are set on every bind, not only on inflate, because a recycled row must
			// act on its new position.
			holder.checkBox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CompoundButton cb = (CompoundButton) v;
					// By the time onClick runs the CheckBox has already toggled, so this is the
					// requested state. With 9 already selected, a tenth tick is undone and the
					// limit hint is shown.
					boolean checkedValue = cb.isChecked();
					int selectedCount = activity.mImageUtils.getSelectedCount();
					if(checkedValue && selectedCount >= ImageGridActivity.MAX_NUM_OF_IMAGES_SELECTED){
						cb.setChecked(false);
						ToastUtils.show(activity.getString(R.string.selected_images_max_limit_hint));
						return;
					}
					activity.mImageBeans.get(position).setSelected(checkedValue);
					activity.updateViews();
				}
			});
			holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
					// 根据选中状态显示或隐藏选中遮罩
					if (isChecked) {
						holder.selectedMark.setVisibility(View.VISIBLE);
					} else {
						holder.selectedMark.setVisibility(View.INVISIBLE);
					}
				}
			});
			// Selection is read from ImageUtils rather than the bean's own flag. The mask is set
			// directly because setChecked fires the listener only when the state actually changes.
			boolean selected = activity.mImageUtils.isSelected(activity.mImageBeans.get(position));
			holder.checkBox.setChecked(selected);
			holder.selectedMark.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
			ImageObjectVO imgObject=this.activity.mImageBeans.get(position).getImageObject();
			setImage(imgObject,holder.thumbnail,imgObject.data);
		}
		return convertView;
	}

}
