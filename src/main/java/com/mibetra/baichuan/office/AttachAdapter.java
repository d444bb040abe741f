/*
 * Binds a list of attachments to list rows, each showing an icon picked from the file name's
 * extension and the name itself. getView reuses a recycled row when the list offers one and fills
 * both views from the AttachInfo at that position. getFileIconRes splits off the extension and
 * hands it to the net disk adapter's icon lookup; the two other static methods only delegate to
 * it.
 */
package com.mibetra.baichuan.office;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.netdisk.NetDiskFileFragment;
import com.mibetra.baichuan.qixin.beans.AttachInfo;

import java.util.List;

/**
 * Rows of attachments, each its type icon and name. The icon follows the file's extension, as in
 * the net disk's list.
 */
public class AttachAdapter extends BaseAdapter {
    private final Context context;
    private final List<AttachInfo> attachs;

    public AttachAdapter(Context context, List<AttachInfo> attachs) {
        this.context = context;
        this.attachs = attachs;
    }

    /** The type icon for a file name, e.g. "a.PDF" gets the pdf icon; no extension gets the default. */
    public static int getFileIconRes(String fileName) {
        // lastIndexOf takes the last dot, so "report.v2.docx" yields "docx". A null name, like a
        // name without a dot, gives -1 and so a null extension, while a name ending in a dot,
        // "a.", passes an empty extension.
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return NetDiskFileFragment.NetDiskAdapter.getFileIconRes(dot < 0 ? null : fileName.substring(dot + 1));
    }

    public static int getFileIconResByExtension(String fileName) {
        return getFileIconRes(fileName);
    }

    public static int getFileIconResId(String fileName) {
        return getFileIconRes(fileName);
    }

    @Override
    public int getCount() {
        return attachs == null ? 0 : attachs.size();
    }

    @Override
    public AttachInfo getItem(int position) {
        return attachs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with attachToRoot false because the ListView adds the returned row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.preview_attach_item, parent, false);
        }
        AttachInfo info = getItem(position);
        ((ImageView) convertView.findViewById(R.id.attach_icon)).setImageResource(getFileIconRes(info.AttachName));
        ((TextView) convertView.findViewById(R.id.attach_name)).setText(info.AttachName);
        return convertView;
    }
}
