package com.mibetra.baichuan.files;

import android.view.View;
import android.widget.AdapterView;

import com.mibetra.baichuan.utils.ToastUtils;

class FilePreviewAllImageActivity$FileAllPicGridViewAdpter$1 implements
		AdapterView.OnItemClickListener {
	final FilePreviewAllImageActivity$FileAllPicGridViewAdpter adapter;
	final FilePreviewAllImageActivity activity;

	FilePreviewAllImageActivity$FileAllPicGridViewAdpter$1(
			FilePreviewAllImageActivity$FileAllPicGridViewAdpter gridAdapter,
			FilePreviewAllImageActivity previewActivity) {
		adapter = gridAdapter;
		activity = previewActivity;
	}

	/**
	 * Checks run in order. The count limit applies only when adding. The size, existence and
	 * content checks apply to removal too.
	 */
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		FileInfo fileinfo = (FileInfo) adapterview.getItemAtPosition(i);
		boolean flag = false;
		if (!adapter.selectedList.contains(fileinfo))
			flag = true;
		// Adding is refused once selectedList.size() reaches fileCount.
		if (flag && adapter.selectedList.size() >= FileMainActivity.fileCount)
			ToastUtils.showFileCountLimit();
		else if (((FileInfo) (fileinfo)).Size >= FileMainActivity.fileSize) {
			ToastUtils.showFileSizeLimit();
		} else if (!FileUtil.fileExists(((FileInfo) (fileinfo)).Path))
			ToastUtils.showFileNotFound();
		else if (!FileUtil.hasContent(((FileInfo) (fileinfo)).Path))
			ToastUtils.showFileEmpty();
		else {
			FilePreviewAllImageActivity$FileAllPicGridViewAdpter$Holder holder = (FilePreviewAllImageActivity$FileAllPicGridViewAdpter$Holder) view
					.getTag();
			if (flag) {
				adapter.selectedList.add(fileinfo);
				// 0 and 8 are View.VISIBLE and View.GONE.
				holder.checkMark.setVisibility(0);
			} else {
				adapter.selectedList.remove(fileinfo);
				holder.checkMark.setVisibility(8);
			}
			// The total is recomputed over the whole selection on every accepted click.
			long l1 = adapter.computeTotalSize(adapter.selectedList);
			adapter.updateSummary(l1);
		}
	}
}
