package com.mibetra.baichuan.qixin.message.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.qixin.draft.ImageObjectVO;
import com.mibetra.baichuan.qixin.message.adapter.SyncPhotoLoader;
import com.mibetra.baichuan.qixin.message.adapter.SyncPhotoLoader$OnImageLoadListener;

import java.util.List;
import java.util.Map;

	/**
	 * One row per entry: album name, image count, a check mark on currentIndex, and the album's
	 * first image as the icon.
	 */
	final class CustomSpinner$SpinnerDropDownPopupWindow$SpinnerDropdownAdapter extends BaseAdapter {

		protected int placeholderResId = R.drawable.ic_launcher;
		/**
		 * Each adapter has its own loader and queue, but bitmaps land in the shared memory cache.
		 */
		protected SyncPhotoLoader imageLoader = new SyncPhotoLoader();
		final CustomSpinner$SpinnerDropDownPopupWindow window;

		CustomSpinner$SpinnerDropDownPopupWindow$SpinnerDropdownAdapter(CustomSpinner$SpinnerDropDownPopupWindow window,Context context){
			this.window = window;
		}

		public int getCount() {
			return (window.spinner.entries == null)? 0 :window.spinner.entries.size();
		}

		/**
		 * Items are the Map.Entry objects from entries, not images.
		 */
		public Object getItem(int position) {
			return (window.spinner.entries == null)? null :window.spinner.entries.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			CustomSpinner$SpinnerDropDownPopupWindow$SpinnerDropdownAdapter$ViewHolder holder = null;
			if (view == null) {
				holder = new CustomSpinner$SpinnerDropDownPopupWindow$SpinnerDropdownAdapter$ViewHolder(this);
				view = window.inflater.inflate(R.layout.message_images_selector_album_popup_item, null);
				holder.icon = (ImageView) view.findViewById(R.id.icon);
				holder.nameView = (TextView) view.findViewById(R.id.name);
				holder.countView = (TextView) view.findViewById(R.id.count);
				holder.checkView = (ImageView) view.findViewById(R.id.check);
				view.setTag(holder);
			} else {
				holder = (CustomSpinner$SpinnerDropDownPopupWindow$SpinnerDropdownAdapter$ViewHolder) view.getTag();
			}
			final Map.Entry<String, List<ImageBean>> entry = window.spinner.entries.get(position);
			holder.nameView.setText(entry.getKey());
			// ImageGridActivity reads the picked album's name from the row's bucket-name view.
			((TextView) view.findViewById(R.id.image_spinner_bucket_name)).setText(entry.getKey());
			// Count followed by the measure word, e.g. 12 images shows "12张".
			holder.countView.setText(entry.getValue().size() + "张");

			if (!(window.spinner.currentIndex == position)) {
				holder.checkView.setVisibility(View.INVISIBLE);
			} else {
				holder.checkView.setVisibility(View.VISIBLE);
			}

			// Reset first so a recycled row never keeps the previous album's icon.
			holder.icon.setImageResource(placeholderResId);
			final List<ImageBean> images = entry.getValue();
			// An empty album keeps the placeholder.
			if (images.size() > 0) {
				final ImageBean image = images.get(0);
				bindImage(image.getImageObject(), holder.icon, image.getPath());
			}
			return view;
        }

        /**
         * A null url shows the placeholder. A cache hit is shown at once; a miss shows the
         * placeholder and loads asynchronously, keyed by url.
         */
        public void bindImage(ImageObjectVO im, ImageView imageView, String imageUrl) {
            if (imageUrl == null) {
                imageView.setImageResource(placeholderResId);
                return;
            }
            Drawable drawable = imageLoader.getDrawable(imageUrl);
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
            } else {
                imageView.setImageResource(placeholderResId);
                SyncPhotoLoader$OnImageLoadListener listener = 
                		new CustomSpinner$SpinnerDropDownPopupWindow$SpinnerDropdownAdapter$OnImageLoadListener(this, imageView,placeholderResId);
                imageLoader.load(im, imageUrl, listener);
            }
        }
	}
