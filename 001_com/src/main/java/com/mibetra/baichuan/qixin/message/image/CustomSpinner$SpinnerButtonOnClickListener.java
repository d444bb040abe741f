package com.mibetra.baichuan.qixin.message.image;

import android.view.View;

class CustomSpinner$SpinnerButtonOnClickListener implements View.OnClickListener{

	final CustomSpinner spinner;

	CustomSpinner$SpinnerButtonOnClickListener(CustomSpinner spinner){
		this.spinner = spinner;
	}

	/**
	 * The popup is created on the first click and reused, so its height is computed once. A click
	 * while it is showing does nothing.
	 */
	public void onClick(View v) {
		if (spinner.dropDownWindow == null) {
			spinner.dropDownWindow = new CustomSpinner$SpinnerDropDownPopupWindow(spinner,spinner.context);
		}
		if (!spinner.dropDownWindow.isShowing()) {
			spinner.dropDownWindow.showAsDropDown(spinner);
		}
	}
}
