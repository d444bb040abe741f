package com.mibetra.baichuan.qixin.message.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.mibetra.baichuan.qixin.draft.ImageObjectVO;
import com.mibetra.baichuan.qixin.message.adapter.SyncPhotoLoader$OnImageLoadListener;

	/**
	 * Binds one load result to the ImageView captured at bind time. Success with a null drawable
	 * leaves the view as it is; failure restores the placeholder.
	 */
	public class CustomSpinner$SpinnerDropDownPopupWindow$SpinnerDropdownAdapter$OnImageLoadListener implements SyncPhotoLoader$OnImageLoadListener {
		final CustomSpinner$SpinnerDropDownPopupWindow$SpinnerDropdownAdapter adapter;
		private int placeholderResId = 0;

		private ImageView imageView = null;

		public CustomSpinner$SpinnerDropDownPopupWindow$SpinnerDropdownAdapter$OnImageLoadListener(CustomSpinner$SpinnerDropDownPopupWindow$SpinnerDropdownAdapter adapter,ImageView imageView, int placehodlerId) {
			this.adapter = adapter;
			this.imageView = imageView;
			placeholderResId = placehodlerId;
		}

		@Override
		public void onLoadSucceeded(ImageObjectVO im, Drawable drawable) {
			if (imageView != null && drawable != null) {
				imageView.setImageDrawable(drawable);
			}
		}

		@Override
		public void onLoadFailed(ImageObjectVO im) {
			if (imageView != null) {
				imageView.setImageResource(placeholderResId);
			}
		}
	}
