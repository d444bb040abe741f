package com.mibetra.baichuan.qixin.message.image;

import android.widget.ImageView;
import android.widget.TextView;

		/**
		 * Child views of one album row, found once at inflate and stored as the row's tag for
		 * reuse when the row is recycled.
		 */
		final class CustomSpinner$SpinnerDropDownPopupWindow$SpinnerDropdownAdapter$ViewHolder {

			final CustomSpinner$SpinnerDropDownPopupWindow$SpinnerDropdownAdapter adapter;

			CustomSpinner$SpinnerDropDownPopupWindow$SpinnerDropdownAdapter$ViewHolder(CustomSpinner$SpinnerDropDownPopupWindow$SpinnerDropdownAdapter adapter){
				this.adapter = adapter;
			}

			ImageView icon;
			ImageView checkView;
			TextView nameView;
			TextView countView;
		}
