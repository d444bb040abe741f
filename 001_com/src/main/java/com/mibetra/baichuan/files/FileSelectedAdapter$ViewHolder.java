package com.mibetra.baichuan.files;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Kept in the row's tag so recycled rows skip the findViewById lookups.
 */
class FileSelectedAdapter$ViewHolder {

	final FileSelectedAdapter adapter;
	
	TextView nameText;
	TextView sizeText;
	ImageView iconView;
	RelativeLayout fileLayout;
	RelativeLayout dirLayout;
	CheckBox checkBox;

	FileSelectedAdapter$ViewHolder(FileSelectedAdapter selectedAdapter) {
		adapter = selectedAdapter;
	}
}
