/*
 * Backs the selected-files list. Each row shows a name and icon, plus a formatted size for files
 * (directories hide it), and tapping a file row removes every entry with that path. The adapter
 * keeps the caller's list rather than a copy, so removals are visible to its owner. After each
 * removal it calls the callback so the owner can refresh its summary.
 */
package com.mibetra.baichuan.files;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mibetra.baichuan.R;

import java.util.ArrayList;
import java.util.List;

public class FileSelectedAdapter extends BaseAdapter {

  private LayoutInflater inflater;

  private List<FileInfo> dataList = null;
  
  private ContactCallBack callBack;

  public FileSelectedAdapter(Context context, List<FileInfo> dataList) {
    this.dataList = dataList;
    this.inflater = LayoutInflater.from(context);
  }
  
  public void setCallBack(ContactCallBack callBack) {
	this.callBack = callBack;
  }


  public void setDataList(List<FileInfo> dataList) {
    this.dataList = dataList;
    this.notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    // A null list counts as empty. getItem and getView index into the list without a null check.
    return dataList == null ? 0 : dataList.size();
  }

  @Override
  public Object getItem(int position) {
    return dataList.get(position);
  }

  @Override
  public long getItemId(int id) {
    return id;
  }
  
  
  
  /**
   * Removes every entry whose path equals path. The i-- after each removal rechecks the element
   * that shifted into slot i: matches at 0 and 1 are both removed, because after the first removal
   * i goes back to 0. The callback must be set before this runs.
   */
  public void removeByPath(String path) {
    for(int i = 0 ; i < dataList.size() ; i++) {
      if(dataList.get(i).Path.equals(path)) {
        dataList.remove(i);
        i--;
      }
    }
    callBack.onCallback();
    this.notifyDataSetChanged();
  }

  public List<FileInfo> getDataList() {
	  // Replaces a null list with a new empty one and keeps it, so callers always get a list they
	  // can change.
	  if (dataList==null) {
		  dataList = new ArrayList<FileInfo>();
	}
    return dataList;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder vh;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.file_selectedfile_listitem, null);
      vh = new ViewHolder(this);
      vh.nameText = (TextView) convertView.findViewById(R.id.name);
      vh.iconView = (ImageView) convertView.findViewById(R.id.icon);
      vh.fileLayout = (RelativeLayout) convertView.findViewById(R.id.file);
      vh.dirLayout = (RelativeLayout) convertView.findViewById(R.id.directory);
      vh.sizeText = (TextView) convertView.findViewById(R.id.size);
      vh.checkBox = (CheckBox) convertView.findViewById(R.id.file_checkbox);
      convertView.setTag(vh);
    } else {
      vh = (ViewHolder) convertView.getTag();
    }

    FileInfo info = dataList.get(position);

    vh.nameText.setText(info.Name);
    vh.iconView.setImageResource(info.getIconResourceId());
    if (!info.IsDirectory) {

      vh.fileLayout.setVisibility(View.VISIBLE);
      vh.dirLayout.setVisibility(View.GONE);

      vh.sizeText.setVisibility(View.VISIBLE);
      vh.sizeText.setText(FileUtil.formatSize(info.Size) + "");
    } else {
      vh.fileLayout.setVisibility(View.GONE);
      vh.dirLayout.setVisibility(View.VISIBLE);
      vh.sizeText.setVisibility(View.GONE);
    }
    // The checkbox only gets a fixed background and is not bound to any selection state.
    vh.checkBox.setBackgroundResource(R.drawable.file_check_selct);
    final String path = info.Path;
    // A new listener is created on each bind with this row's path, so a recycled row removes its
    // current entry.
    vh.fileLayout.setOnClickListener(new RemoveClickListener(this, path));
    return convertView;
  }

  /**
   * Row view cache stored in each view's tag.
   */
  static class ViewHolder {

    final FileSelectedAdapter adapter;

    TextView nameText;
    TextView sizeText;
    ImageView iconView;
    RelativeLayout fileLayout;
    RelativeLayout dirLayout;
    CheckBox checkBox;

    ViewHolder(FileSelectedAdapter selectedAdapter) {
      adapter = selectedAdapter;
    }
  }

  static class RemoveClickListener implements android.view.View.OnClickListener {

    final FileSelectedAdapter adapter;
    final String path;

    RemoveClickListener(FileSelectedAdapter selectedAdapter, String s) {
      adapter = selectedAdapter;
      path = s;
    }

    public void onClick(View view) {
      adapter.removeByPath(path);
    }
  }
}
