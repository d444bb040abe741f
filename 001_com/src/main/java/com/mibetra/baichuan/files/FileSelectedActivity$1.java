package com.mibetra.baichuan.files;

class FileSelectedActivity$1 implements ContactCallBack {

	final FileSelectedActivity activity;

	FileSelectedActivity$1(FileSelectedActivity selectedActivity) {
		activity = selectedActivity;
	}

	/**
	 * The adapter calls this after a removal so the count and total refresh.
	 */
	public void onCallback() {
		activity.showSelect();
	}
}
