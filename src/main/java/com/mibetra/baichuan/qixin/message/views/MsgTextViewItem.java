/*
 * Renders a plain text chat message as a left or right bubble. setMessage sets the content and
 * installs a double-tap handler that opens the text in FullScreenWhiteDialog. In the normal view
 * status it also attaches a long-press menu whose copy, forward and edit-mode entries map to
 * onMenuAction ids 0, 1 and 2. release clears textView, so the item cannot be bound again
 * afterwards.
 */
package com.mibetra.baichuan.qixin.message.views;

import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.dialogs.FullScreenWhiteDialog;
import com.mibetra.baichuan.qixin.message.adapter.SessionMsgAdapter;
import com.mibetra.baichuan.qixin.message.adapter.SessionMsgAdapter.ViewStatus;
import com.mibetra.baichuan.utils.ToastUtils;
import com.sybefen.fxdblib.beans.SessionMessage;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MsgTextViewItem extends MsgViewBase {
    TextView textView;


    /**
     * Time of the last single tap in milliseconds, or 0 when no tap is waiting for a second one.
     * It is kept on the item, so it survives rebinds.
     */
    protected long lastClickTime = 0;

    public MsgTextViewItem(Context context, LayoutInflater inflater, int oritention) {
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
        // textView is null after release, so setMessage would throw if called again.
        super.release();
        textView.setTag(null);
        textView = null;
    }

    @Override
    public String[] getMenuItems() {
        return new String[] {"复制", "转发", "更多"};
    }

    @Override
    public void onMenuAction(int id, SessionMsgAdapter.IAdapterAction listener) {
        SessionMessage entity = this.message;
        switch (id) {
        case 0:
            ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); // 剪贴板服务
            // Copies the raw message content to the clipboard and then shows a confirmation toast.
            clip.setText(entity.getContent());
            ToastUtils.show((CharSequence)context.getString(R.string.copy_to_clipboard));
            break;
        case 1:
            forward(entity);
            break;
        case 2:
            if (listener != null)
                listener.showEditMode();
            break;
        }
    }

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
        textView.setText(entity.getContent());
        // a second tap within 500 ms opens the text full screen
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Example: taps at 1000 and 1300 ms give 300, which opens the dialog; taps 600 ms
                // apart only restart the window. The timeD > 0 check ignores a clock that moved
                // backwards.
                long time = System.currentTimeMillis();
                long timeD = time - lastClickTime;
                if (lastClickTime != 0 && timeD > 0 && timeD < 500) {
                    FullScreenWhiteDialog highView = new FullScreenWhiteDialog(context, textView.getText()
                            .toString(), 0);
                    highView.show();
                    // Resetting to 0 means a third quick tap starts a new pair instead of opening
                    // the dialog again.
                    lastClickTime = 0;
                } else {
                    lastClickTime = time;
                }
            }
        });

        // The click listener above is set in every status, and setting it makes the view
        // clickable, so edit mode must disable clicking after it. Statuses other than normal and
        // edit keep whatever long-click state an earlier bind left.
        if (viewStatus == ViewStatus.normal) {
            textView.setOnLongClickListener(contextMenu);
        } else if (viewStatus == ViewStatus.edit) {
            textView.setLongClickable(false);
            textView.setClickable(false);
        }
    }

    @Override
    public void onMenuClick(int progress) {
        return;
    }

}
