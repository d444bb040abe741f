package com.mibetra.baichuan.files;

import android.widget.ImageView;

/**
 * Cached in each cell's tag. The item click listener reads checkMark from it to toggle the tick.
 */
public class FilePreviewAllImageActivity$FileAllPicGridViewAdpter$Holder {

	final FilePreviewAllImageActivity$FileAllPicGridViewAdpter adapter;

	public ImageView checkMark;
	public ImageView thumbnail;

	public FilePreviewAllImageActivity$FileAllPicGridViewAdpter$Holder(
			FilePreviewAllImageActivity$FileAllPicGridViewAdpter owner) {
		adapter = owner;
	}
}
