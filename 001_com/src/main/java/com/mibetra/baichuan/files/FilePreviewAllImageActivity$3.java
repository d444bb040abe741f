package com.mibetra.baichuan.files;

import android.view.ViewTreeObserver;

class FilePreviewAllImageActivity$3 implements
		ViewTreeObserver.OnGlobalLayoutListener {
	final FilePreviewAllImageActivity activity;

	FilePreviewAllImageActivity$3(FilePreviewAllImageActivity activity2) {
		activity = activity2;
	}

	/**
	 * Runs on every layout pass with four columns. Example: width 720 and spacing 8 give 720/4-8 =
	 * 172 px. setThumbSize ignores repeated values.
	 */
	public void onGlobalLayout() {
		if (activity.adapter.getCount() > 0) {
			int i = activity.imageGridView.getWidth() / 4
					- activity.mImageThumbSpacing;
			activity.adapter.setThumbSize(i);
		}
	}
}
