package com.mibetra.baichuan.files;

import android.content.Intent;
import android.view.View;

class FilePreviewAllImageActivity$2 implements View.OnClickListener {
	final FilePreviewAllImageActivity activity;

	FilePreviewAllImageActivity$2(FilePreviewAllImageActivity activity2) {
		activity = activity2;
	}

	/**
	 * Cancel returns to actClass, reusing its existing instance. FILEINFOTYPE is sent but no
	 * selection, and this activity stays open.
	 */
	public void onClick(View view) {
		Intent intent = new Intent(activity, activity.actClass);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra(FileMainActivity.FILEINFOTYPE, 1);
		activity.startActivity(intent);
	}
}
