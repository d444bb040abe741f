package com.mibetra.baichuan.netdisk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.network.beans.FileInfo;
import com.mibetra.baichuan.network.beans.FolderInfo;
import com.mibetra.baichuan.network.beans.GetFolderAndFileListOfBCResult;
import com.mibetra.baichuan.utils.DateTimeUtils;
import com.mibetra.baichuan.utils.FileStorageUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * Flattens one folder listing into items, folders first and then files. Each row is rendered
 * according to the runtime type of its item.
 */
public class NetDiskFileFragment$NetDiskAdapter extends BaseAdapter {

    GetFolderAndFileListOfBCResult result;

    Context context;
    LayoutInflater inflater;
    private String keyword = "";


    final ArrayList<Object> items = new ArrayList<Object>();

    public NetDiskFileFragment$NetDiskAdapter(GetFolderAndFileListOfBCResult result, final Context context) {
        this.result = result;
        inflater = LayoutInflater.from(context);
        this.context = context;
        fillItems(this.result);
    }

    /**
     * 根据不同的文件类型，提取相应的文件icon,
     * 其中，视频类型只做常用匹配，不做全部匹配
     */
    public static int getFileIconRes(String fileType) {
        // Extensions match ignoring case. A null or unlisted extension keeps this default icon,
        // and zip, 7z and rar share one icon.
        int fileIconRes = 2130838726;
        if (fileType != null) {
            if (fileType.equalsIgnoreCase("txt") || fileType.equalsIgnoreCase("ini") || fileType.equalsIgnoreCase("rtf") || fileType.equalsIgnoreCase("log")) {
                //文本文件
                fileIconRes = 2130838729;
            } else if (fileType.equalsIgnoreCase("doc") || fileType.equalsIgnoreCase("docx") || fileType.equalsIgnoreCase("dot")) {
                //word文档
                fileIconRes = 2130838724;
            } else if (fileType.equalsIgnoreCase("zip") || fileType.equalsIgnoreCase("7z")) {
                //zip压缩文件
                fileIconRes = 2130838732;
            } else if (fileType.equalsIgnoreCase("rar")) {
                //rar压缩文件
                fileIconRes = 2130838732;
            } else if (fileType.equalsIgnoreCase("xls") || fileType.equalsIgnoreCase("xlsx") || fileType.equalsIgnoreCase("xlt") || fileType.equalsIgnoreCase("xltx") || fileType.equalsIgnoreCase("csv")) {
                //xls文档
                fileIconRes = 2130838731;
            } else if (fileType.equalsIgnoreCase("jpg") || fileType.equalsIgnoreCase("jpeg") || fileType.equalsIgnoreCase("png") || fileType.equalsIgnoreCase("gif") ||
                    fileType.equalsIgnoreCase("tiff") || fileType.equalsIgnoreCase("tga") || fileType.equalsIgnoreCase("svg") || fileType.equalsIgnoreCase("pcx") ||
                    fileType.equalsIgnoreCase("exif") || fileType.equalsIgnoreCase("raw") || fileType.equalsIgnoreCase("ico") || fileType.equalsIgnoreCase("bmp")) {
                //图片文件
                fileIconRes = 2130838725;
            } else if (fileType.equalsIgnoreCase("pdf")) {
                //pdf文件
                fileIconRes = 2130838727;
            } else if (fileType.equalsIgnoreCase("ppt") || fileType.equalsIgnoreCase("pptx") || fileType.equalsIgnoreCase("pps") || fileType.equalsIgnoreCase("pot") || fileType.equalsIgnoreCase("pots")) {
                //ppt文件
                fileIconRes = 2130838728;
            } else if (fileType.equalsIgnoreCase("wma") || fileType.equalsIgnoreCase("wav") || fileType.equalsIgnoreCase("ogg") || fileType.equalsIgnoreCase("mp3")) {
                //音频文件
                fileIconRes = 2130838723;
            } else if (fileType.equalsIgnoreCase("mov") || fileType.equalsIgnoreCase("rm") || fileType.equalsIgnoreCase("rmvb") || fileType.equalsIgnoreCase("mkv") ||
                    fileType.equalsIgnoreCase("mpg") || fileType.equalsIgnoreCase("mpeg") || fileType.equalsIgnoreCase("mp4") || fileType.equalsIgnoreCase("wmv") ||
                    fileType.equalsIgnoreCase("swf") || fileType.equalsIgnoreCase("flv")) {
                //视频文件
                fileIconRes = 2130838730;
            }
        }
        return fileIconRes;
    }

    /**
     * Rebuilds items from this.result, not from the argument. A null result, or a null Folders or
     * Files list, adds nothing and leaves the list empty.
     */
    public void fillItems(GetFolderAndFileListOfBCResult result) {
        // Clearing first keeps repeated calls from duplicating rows.
        items.clear();

        if (this.result != null) {
            if (this.result.Folders != null) {
                for (FolderInfo folderInfo : this.result.Folders) {
                    items.add(folderInfo);
                }
            }

            if (this.result.Files != null) {
                for (FileInfo fileInfo : this.result.Files) {
                    items.add(fileInfo);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NetDiskFileFragment$ViewHolder viewHolder;
        // Rows are recycled. A new row inflates and caches its children in a
        // NetDiskFileFragment$ViewHolder tag, and a reused row reads them back.
        if (convertView == null) {
            viewHolder = new NetDiskFileFragment$ViewHolder();
            convertView = inflater.inflate(2130903154, parent, false);

            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_file_name);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.img_file_icon);
            viewHolder.moreIcon = (ImageView) convertView.findViewById(R.id.iv_file_more);
            viewHolder.dateView = (TextView) convertView.findViewById(R.id.tv_file_target);
            viewHolder.infoView = (TextView) convertView.findViewById(R.id.tv_file_source);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (NetDiskFileFragment$ViewHolder) convertView.getTag();
        }

        final Object model = getItem(position);
        StringBuilder sb = new StringBuilder();
        if (model instanceof FolderInfo) {
            final FolderInfo folderInfo = (FolderInfo) model;
            viewHolder.nameView.setText(folderInfo.FolderName);
            viewHolder.iconView.setImageResource(2130838926);
            // A recycled file row must not keep opening its old file: folders open by item click
            convertView.setOnClickListener(null);
            convertView.setClickable(false);
            // UpdateTime is passed to new Date(long), which takes milliseconds since the epoch.
            viewHolder.dateView.setText(DateTimeUtils.formatByPattern(new Date(folderInfo.UpdateTime)));
            // Builds the summary text. For example, 2 folders and 3 files give "2个文件夹,3个文件", files
            // only give "3个文件", and neither gives "没有文件".
            if (folderInfo.FolderCount > 0) {
                sb.append(folderInfo.FolderCount + "个文件夹");
            }
            if (folderInfo.FileCount > 0) {
                if (folderInfo.FolderCount > 0) {
                    sb.append("," + folderInfo.FileCount + "个文件");
                } else {
                    sb.append(folderInfo.FileCount + "个文件");
                }
            }
            if (folderInfo.FolderCount == 0 && folderInfo.FileCount == 0) {
                sb.append("没有文件");
            }
        } else {
            final FileInfo fileInfo = (FileInfo) model;
            // File rows show the formatted size, and the name joins FileName and FileExtension
            // with a dot.
            sb.append(FileStorageUtils.formatSize(fileInfo.FileSize));
            viewHolder.dateView.setText(DateTimeUtils.formatByPattern(new Date(fileInfo.UpdateTime)));
            viewHolder.iconView.setImageResource(getFileIconRes(fileInfo.FileExtension));
            viewHolder.nameView.setText(fileInfo.FileName + "." + fileInfo.FileExtension);
            String fileId = fileInfo.FileID;
            // Files open from this row listener and not from the list's item click, which handles
            // only folders.
            convertView.setOnClickListener(new NetDiskFileFragment$NetDiskAdapter$1(this, fileInfo));
        }

        viewHolder.infoView.setText(sb.toString());

        ImageView moreIcon = viewHolder.moreIcon;
        return convertView;
    }
}
