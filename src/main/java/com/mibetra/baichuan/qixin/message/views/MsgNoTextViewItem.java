/*
 * Shows a chat message as a text bubble holding the fixed nontext_msg_tip string instead of its
 * content. It reuses the text item layouts for either side and attaches no click or long-press
 * handlers. Its menu action and progress callbacks do nothing.
 */
package com.mibetra.baichuan.qixin.message.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.qixin.message.adapter.SessionMsgAdapter;
import com.sybefen.fxdblib.beans.SessionMessage;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MsgNoTextViewItem extends MsgViewBase {
    TextView textView;


    protected long lastClickTime = 0;

    public MsgNoTextViewItem(Context context, LayoutInflater inflater, int oritention) {
        super(context, oritention);

        View temp = null;
        View linkView = null;
        // Orientation 0 picks the left layouts; any other value picks the right ones.
        if (oritention == 0) {
            temp = inflater.inflate(R.layout.message_left, null);
            linkView = inflater.inflate(R.layout.msg_text_item_left, null);
        } else {
            temp = inflater.inflate(R.layout.message_right, null);
            linkView = inflater.inflate(R.layout.msg_text_item_right, null);
        }

        LinearLayout msgItemRL = (LinearLayout) temp.findViewById(R.id.msgItemRL);
        msgItemRL.addView(linkView);
        initViewHolder(temp);
        viewHolder.anchorView = temp.findViewById(R.id.msg_link_text);
        textView = (TextView) temp.findViewById(R.id.msg_link_text);
        rootView = temp;
        rootView.setTag(this);
        textView.setTag(this);
    }

    @Override
    public void release() {
        // textView is null after release, so this item must not be bound again.
        super.release();
        textView.setTag(null);
        textView = null;
    }

    @Override
    public void onMenuAction(int id, SessionMsgAdapter.IAdapterAction listener) {}

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public MsgCommonViewHolder getViewHolder() {
        return this.viewHolder;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setMessage(SessionMessage entity) {
        super.setMessage(entity);
        updateStatus(entity);
        // The message content is never read, so every message bound here shows the same string.
        textView.setText(context.getString(R.string.nontext_msg_tip));
    }

    @Override
    public void onMenuClick(int progress) {
        return;
    }

}
