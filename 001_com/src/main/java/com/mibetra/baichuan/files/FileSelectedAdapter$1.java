package com.mibetra.baichuan.files;

import android.view.View;

class FileSelectedAdapter$1 implements android.view.View.OnClickListener {

	final FileSelectedAdapter adapter;
	final String path;

	FileSelectedAdapter$1(FileSelectedAdapter selectedAdapter, String s) {
		adapter = selectedAdapter;
		path = s;
	}

	/**
	 * Removes by path, not by position, so rows that have shifted still remove correctly.
	 */
	public void onClick(View view) {
		adapter.removeByPath(path);
	}
}
