/*
 * List adapter that draws FileInfo rows for a file browser: name and icon for every entry, plus
 * size and selection for files. The caller keeps the selection in a map keyed by path and hands it
 * over through setSelectedFiles. Each bind writes the lookup result back into the row's isSelect
 * flag before setting the checkbox, so the map decides what is shown. setFiles swaps in a new list
 * and refreshes.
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

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class FileAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<FileInfo> files;
    DecimalFormat sizeFormat = new DecimalFormat("##0.00");
    /**
     * This map is shared with the owning screen and keyed by file path; it must be set before
     * getView binds a file row.
     */
    private HashMap<String, FileInfo> selectedFiles;

    public FileAdapter(Context context, List<FileInfo> files)
    {
        this.files = files;
        this.inflater = LayoutInflater.from(context);
    }

    public void setSelectedFiles(HashMap<String, FileInfo> selectedFiles) {
        this.selectedFiles = selectedFiles;
    }

    public void setFiles(List<FileInfo> files)
    {
        this.files = files;
        notifyDataSetChanged();
    }

    public int getCount()
    {
        // A null list counts as empty, so the list shows no rows.
        return (files == null) ? 0 : files.size();
    }

    public Object getItem(int position)
    {
        return files.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // Rows are recycled: a new inflate looks up the child views once and caches them in a
        // ViewHolder tag, and a recycled row reuses that holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.file_list_item, null);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.fileName);
            holder.iconView = (ImageView) convertView.findViewById(R.id.fileIcon);
            holder.fileLayout = (RelativeLayout) convertView.findViewById(R.id.fileLayout);
            holder.folderLayout = (RelativeLayout) convertView.findViewById(R.id.folderLayout);
            holder.sizeView = (TextView) convertView.findViewById(R.id.fileSize);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.fileCheck);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        FileInfo file = files.get(position);
        holder.nameView.setText(file.Name);
        holder.iconView.setImageResource(file.getIconResourceId());

        if (!file.IsDirectory) {
            holder.fileLayout.setVisibility(View.VISIBLE);
            holder.folderLayout.setVisibility(View.GONE);
            // An empty map clears the flag without a lookup. Otherwise a file whose path is a key
            // is shown checked even if its own flag was false, and any other file is unchecked.
            if (selectedFiles.size() > 0) {
                if (selectedFiles.get(file.Path) != null) {
                    file.isSelect = true;
                }
                else {
                    file.isSelect = false;
                }
            }
            else {
                file.isSelect = false;
            }

            holder.sizeView.setVisibility(View.VISIBLE);
            holder.sizeView.setText("" + FileUtil.formatSize(file.Size));
        }
        else {
            // Folders hide the file section and the size, but the checkbox below still follows the
            // folder's own isSelect flag.
            holder.fileLayout.setVisibility(View.GONE);
            holder.folderLayout.setVisibility(View.VISIBLE);
            holder.sizeView.setVisibility(View.GONE);
        }

        holder.checkBox.setChecked(file.isSelect);

        return convertView;
    }

    class ViewHolder {
        ImageView iconView;
        RelativeLayout fileLayout;
        RelativeLayout folderLayout;
        TextView nameView;
        TextView sizeView;
        CheckBox checkBox;
    }
}
