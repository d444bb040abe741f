/*
 * Shows a titleless dialog that lists attachments through AttachAdapter; tapping outside closes
 * it. Tapping a row closes it and passes that row's AttachInfo, with the caller's source type, to
 * FsUtils.openAttachmentWithSource. The given layout must contain a ListView with id attach_list.
 */
package com.mibetra.baichuan.office;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.qixin.beans.AttachInfo;

import java.util.List;

/**
 * Lists several attachments; tapping one closes the list and opens that attachment with the given
 * source type (0 notice, 1 token, 2 Qixin, as OfficeActivity reads it).
 */
public class AttachDialog extends Dialog {

    public AttachDialog(final Context context, int layoutId, List<AttachInfo> attachs, final int fileSourceType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        setCanceledOnTouchOutside(true);
        final AttachAdapter adapter = new AttachAdapter(context, attachs);
        ListView listView = (ListView) findViewById(R.id.attach_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed first, so the list is already closed when the attachment opens.
                dismiss();
                FsUtils.openAttachmentWithSource(context, adapter.getItem(position), fileSourceType, "");
            }
        });
    }
}
