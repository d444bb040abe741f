package com.mibetra.baichuan.files;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibetra.baichuan.qixin.draft.ImageObjectVO;
import com.mibetra.baichuan.qixin.message.adapter.SyncPhotoBaseAdapter;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Grid adapter for the image picker. The activity reads selectedList back through getSelectedList
 * when returning results.
 */
public class FilePreviewAllImageActivity$FileAllPicGridViewAdpter extends
		SyncPhotoBaseAdapter {

	/**
	 * Starts empty. setSelectedList may swap in the caller's list object.
	 */
	ArrayList<FileInfo> selectedList;
	private FrameLayout.LayoutParams itemLayoutParams;
	final FilePreviewAllImageActivity activity;
	private Button confirmButton;
	private TextView sizeText;
	private int thumbSize;

	public FilePreviewAllImageActivity$FileAllPicGridViewAdpter(
			FilePreviewAllImageActivity previewActivity, Context context,
			AbsListView listView, ArrayList list) {
		super(context, listView, list);
		selectedList = new ArrayList<FileInfo>();
		sizeText = null;
		confirmButton = null;
		activity = previewActivity;
		// The adapter owns grid item clicks, so it must be built after the grid view exists.
		listView
				.setOnItemClickListener(new FilePreviewAllImageActivity$FileAllPicGridViewAdpter$1(
						this, previewActivity));
	}

	final long computeTotalSize(ArrayList<FileInfo> list) {
		long l = 0L;
		for (Iterator<FileInfo> iterator = list.iterator(); iterator.hasNext();) {
			FileInfo info = iterator.next();
			l += info.Size;
		}

		return l;
	}

	public ArrayList<FileInfo> getSelectedList() {
		return selectedList;
	}

	/**
	 * Null keeps the current list. Otherwise the given list itself is used, so later clicks change
	 * the caller's list.
	 */
	public void setSelectedList(ArrayList<FileInfo> list) {
		if (list != null) {
			selectedList = list;
			long l = computeTotalSize(list);
			updateSummary(l);
		}
	}

	public void updateSummary(long l) {
		// Does nothing until setSummaryViews has been called. The l argument is shown only when
		// the selection is non-empty.
		if (sizeText != null && confirmButton != null) {
			if (selectedList.isEmpty()) {
				confirmButton.setText("\u786E\u5B9A");
				sizeText.setText("\u5171" + "0.00K");
			} else {
				confirmButton
						.setText((new StringBuilder())
								.append("\u786E\u5B9A(")
								.append(selectedList.size()).append(")")
								.toString());
				sizeText.setText((new StringBuilder())
						.append("\u5171")
						.append(FileUtil.formatSize(l)).toString());
			}
		}
	}

	public void setSummaryViews(TextView textView, Button button) {
		sizeText = textView;
		confirmButton = button;
	}

	@Override
	public View getView(int i, View view, ViewGroup parent) {
		FilePreviewAllImageActivity$FileAllPicGridViewAdpter$Holder holder;
		if (view == null) {
			holder = new FilePreviewAllImageActivity$FileAllPicGridViewAdpter$Holder(
					this);
			view = LayoutInflater.from(context).inflate(
					2130903106, null);
			holder.thumbnail = (ImageView) view.findViewById(2131165455);
			holder.checkMark = (ImageView) view.findViewById(2131165456);
			view.setTag(holder);
		} else {
			holder = (FilePreviewAllImageActivity$FileAllPicGridViewAdpter$Holder) view
					.getTag();
		}
		FileInfo info = (FileInfo) getItem(i);
		ViewGroup.LayoutParams params = holder.thumbnail
				.getLayoutParams();
		// Once setThumbSize has built the shared params, cells take full width and thumbSize
		// height.
		if (params.height != thumbSize && itemLayoutParams != null) {
			holder.thumbnail.setLayoutParams(itemLayoutParams);
			holder.checkMark.setLayoutParams(itemLayoutParams);
		}
		if (replaceSelected(info))
			holder.checkMark.setVisibility(0);
		else
			holder.checkMark.setVisibility(8);
		ImageObjectVO vo = new ImageObjectVO();
		vo.position = i;
		vo.id = info.imageId;
		vo.display_name = info.Name;
		vo.data = info.Path;
		// count holds Size as text.
		vo.count = (new StringBuilder()).append(info.Size)
				.toString();
		vo.thumbnail_data = info.thumbnail_data;
		setImage(vo, holder.thumbnail, vo.data);
		return view;
	}

	/**
	 * Matches on path, ignoring case. Each match is replaced with the grid's own FileInfo, so the
	 * click listener's contains and remove see the object the grid hands out. Returns whether any
	 * entry matched.
	 */
	private boolean replaceSelected(FileInfo info) {
		boolean flag = false;
		for (Iterator<FileInfo> iterator = selectedList.iterator(); iterator.hasNext();) {
			FileInfo selected = iterator.next();
			if (info != null && selected.Path != null
					&& selected.Path.equalsIgnoreCase(info.Path)) {
				// set keeps the size unchanged, so the running iterator stays valid.
				int i = selectedList.indexOf(selected);
				selectedList.set(i, info);
				flag = true;
			}
		}

		return flag;
	}

	public void setThumbSize(int i) {
		if (thumbSize != i) {
			thumbSize = i;
			// Built only on the first call. -1 is MATCH_PARENT width.
			if (itemLayoutParams == null)
				itemLayoutParams = new FrameLayout.LayoutParams(
						-1, thumbSize);
			notifyDataSetChanged();
		}
	}
}
