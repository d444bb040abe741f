package com.mibetra.baichuan.qixin.message.image;

import android.view.View;
import android.widget.AdapterView;

	class CustomSpinner$SpinnerDropDownPopupWindow$SpinnerListOnItemClickListener implements AdapterView.OnItemClickListener{

		final CustomSpinner$SpinnerDropDownPopupWindow window;
		
		CustomSpinner$SpinnerDropDownPopupWindow$SpinnerListOnItemClickListener(CustomSpinner$SpinnerDropDownPopupWindow window){
			this.window = window;
		}
		
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Updated before notifying, so the listener sees the new index through
			// getCurrentIndex. itemSelectedListener must have been set.
			window.spinner.currentIndex = position;
			window.spinner.itemSelectedListener.onItemSelected(parent, view, position, id);
			window.dismiss();
		}
	}
