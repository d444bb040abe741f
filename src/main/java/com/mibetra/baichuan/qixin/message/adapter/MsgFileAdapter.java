/*
 * List adapter for a session's attachment history. setHistoryResult stores the result and its
 * Items list and refreshes the view. getView binds each AttachHistoryInfo to a recycled row
 * showing an icon chosen by file extension, the name, and a detail line of size, optional sender
 * and relative time. The right button opens a send confirmation; choosing it hands the item to the
 * host MsgFileActivity and closes it, so the context passed in must be that activity.
 */
package com.mibetra.baichuan.qixin.message.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.network.beans.AttachHistoryInfo;
import com.mibetra.baichuan.network.beans.GetSessionAttachFilesHistoryResult;
import com.mibetra.baichuan.office.AttachAdapter;
import com.mibetra.baichuan.qixin.beans.ParamValue1;
import com.mibetra.baichuan.qixin.message.MsgFileActivity;
import com.mibetra.baichuan.qixin.message.views.SendDocumentConfirmDialog;
import com.mibetra.baichuan.utils.DateTimeUtils;
import com.mibetra.baichuan.utils.FileStorageUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MsgFileAdapter extends BaseAdapter {

    private List<AttachHistoryInfo> items;
    private GetSessionAttachFilesHistoryResult historyResult;
    public volatile HashMap<Integer, EncyBean> encyBeanCache = new HashMap<Integer, EncyBean>();
    /**
     * Grey detail-text color applied in every getView; it is public so callers can change it
     * before rows bind.
     */
    public int textColor = Color.rgb(179, 179, 179);
    public boolean showSenderName = true;
    private List<ParamValue1<Integer, String>> paramValues = null;
    final Context context;

    public static class EncyBean {

    }

    public MsgFileAdapter(Context context) {
        this.context = context;
    }

    public void setShowSenderName(boolean showSenderName) {
        this.showSenderName = showSenderName;
    }

    @Override
    public int getCount() {
        // The count is zero until a result with non-null Items is set, so getView never runs on an
        // empty adapter.
        return historyResult == null ? 0 : (historyResult.Items == null ? 0 : historyResult.Items.size());
    }

    @Override
    public Object getItem(int position) {
        // Callers must set a history result first; this reads the Items list directly.
        return historyResult.Items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setHistoryResult(GetSessionAttachFilesHistoryResult result) {
        this.historyResult = result;
        // items aliases the result's Items, and getView reads rows from it.
        this.items = this.historyResult.Items;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Rows with no tag are inflated fresh; the tag carries the ViewHolder used for reuse.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.adapter_files, null);

            convertView.setTag(holder);

            holder.titleView = (TextView)convertView.findViewById(R.id.txtName);
            holder.detailView = (TextView)convertView.findViewById(R.id.txtDetail);
            holder.leftButton = (ImageButton)convertView.findViewById(R.id.imgName);
            holder.rightButton = (ImageButton)convertView.findViewById(R.id.imgRight);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        final AttachHistoryInfo info = items.get(position);

        holder.titleView.setVisibility(View.VISIBLE);
        holder.detailView.setVisibility(View.VISIBLE);

        // The icon resource is chosen from the attachment name's extension and decoded into a
        // background drawable.
        holder.leftButton.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), AttachAdapter.getFileIconResByExtension(info.AttachName))));

        holder.titleView.setText(info.AttachName);

        String senderName = null;
        // Prefers the employee sender when its ID is positive and the object is present, then the
        // Baichuan user; with neither, senderName stays null.
        if (info.SenderEmployeeID > 0 && info.SenderEmployee != null) {
            senderName = info.SenderEmployee.Name;
        } else if (info.SenderBaichuanUserID != null && info.SenderBaichuanUser != null) {
            senderName = info.SenderBaichuanUser.Name;
        }

        // Two layouts: "size / sender / time" when sender names are shown, otherwise "(size)
        // time".
        if (showSenderName) {
            holder.detailView.setText(FileStorageUtils.formatSize(info.AttachSize) + " / " + senderName + " / "
                    + DateTimeUtils.formatRelative(toDate(Long.valueOf(info.CreateTime))));
        } else {
            holder.detailView.setText("(" + FileStorageUtils.formatSize(info.AttachSize) + ") "
                    + DateTimeUtils.formatRelative(toDate(Long.valueOf(info.CreateTime))));
        }
        holder.detailView.setTextColor(textColor);
        // Focusable buttons inside a list row would take focus from the row, so both are made
        // non-focusable.
        holder.leftButton.setFocusable(false);
        holder.rightButton.setFocusable(false);

        holder.rightButton.setVisibility(View.VISIBLE);

        holder.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendDocumentConfirmDialog builder = new SendDocumentConfirmDialog(context);
                builder.setMessage(context.getString(R.string.sendfq, info.AttachName), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // Only button value 1 sends the file and closes the activity; any other
                        // value just dismisses the dialog.
                        switch (which) {
                            case 1:
                                ((MsgFileActivity)context).sendFileForResult(info);
                                ((MsgFileActivity)context).finish();
                                break;
                            default:
                                break;
                        }
                    }
                });
                builder.show();
            }
        });

        return convertView;
    }

    private class ViewHolder {
        public TextView titleView;
        public TextView detailView;
        public ImageButton leftButton, rightButton;
    }

    /**
     * Treats CreateTime as epoch milliseconds and wraps it in a Date for relative formatting.
     */
    private Date toDate(Long timeMilliseconds) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(timeMilliseconds);

        return date;

    }

}
