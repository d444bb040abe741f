/*
 * Binds a list of FileInfo entries to list rows, each showing an icon, a name and a formatted
 * size. getView inflates a row layout on first use and caches its child views in a ViewHolder
 * stored as the view's tag, so recycled rows skip the lookups. Both extra layouts are hidden on
 * every bind. The list is held by reference and can be swapped with setFileList.
 */
package com.mibetra.baichuan.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.files.FileInfo;
import com.mibetra.baichuan.files.FileUtil;

import java.util.List;

public class UserDownFileListAdapter extends BaseAdapter {

	private Context mContext;

	@Override
	public Object getItem(int position) {
		return getFileInfo(position);
	}

	/**
	 * Held by reference as passed in; a null list gives a count of 0.
	 */
	private List<FileInfo> mFileList;

	public UserDownFileListAdapter(Context context, ListView listView,
			List<FileInfo> fileList) {
		mContext = context;
		mFileList = fileList;
	}

	/**
	 * Only swaps the reference and does not notify observers, so visible rows change when
	 * notifyDataSetChanged runs.
	 */
	public void setFileList(List<FileInfo> fileList) {
		mFileList = fileList;

	}

	public List<FileInfo> getFileList() {

		return mFileList;

	}

	@Override
	public int getCount() {
		return mFileList != null ? mFileList.size() : 0;
	}

	public FileInfo getFileInfo(int position) {
		return mFileList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id, so an item's id shifts when items are added or
		// removed before it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		if (convertView == null) {
			View view = View.inflate(mContext, R.layout.user_download_original_item,
					null);
			holder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.file_list_item, null);
			holder = new ViewHolder();// 创建内部类对象，并实例化
			holder.nameText = (TextView) convertView
					.findViewById(R.id.file_name_text);
			holder.iconImage = (ImageView) convertView
					.findViewById(R.id.file_icon_image);

			holder.extraLayoutOne = (RelativeLayout) convertView
					.findViewById(R.id.extra_yy_file_layout);
			holder.extraLayoutTwo = (RelativeLayout) convertView
					.findViewById(R.id.extra_message_file_layout);

			holder.sizeText = (TextView) convertView
					.findViewById(R.id.file_size_text);

			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.item_file_delete_checkbox);

			convertView.setTag(holder);// 缓存ViewHolder对象
		} else {
			holder = (ViewHolder) convertView.getTag();// 获取ViewHolder对象

		}

		final FileInfo fileInfo = mFileList.get(position);

		// Hidden on every bind, including recycled rows, so a reused view never carries them over
		// as visible.
		holder.extraLayoutOne.setVisibility(View.GONE);
		holder.extraLayoutTwo.setVisibility(View.GONE);

		holder.iconImage.setImageResource(fileInfo.getIconResourceId()); // 图标处理
		holder.nameText.setText(fileInfo.Name);
		// Concatenating with "" yields a String for setText whatever formatSize returns.
		holder.sizeText.setText("" + FileUtil.formatSize(fileInfo.Size)); // 大小处理

		return convertView;

	}

	private static class ViewHolder {

		TextView nameText;
		ImageView iconImage;
		RelativeLayout extraLayoutOne;
		RelativeLayout extraLayoutTwo;
		TextView sizeText;
		CheckBox checkBox;
	}

}
