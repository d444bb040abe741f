package com.mibetra.baichuan.files;

import android.view.View;

class FilePreviewAllImageActivity$1 implements View.OnClickListener {
	final FilePreviewAllImageActivity activity;

	FilePreviewAllImageActivity$1(FilePreviewAllImageActivity activity2) {
		activity = activity2;
	}

	/**
	 * Title back arrow. Same path as the back key: result 9 with the selection.
	 */
	public void onClick(View view) {
		activity.close();
	}
}
