/*
 * Renders one file message as a chat bubble with the file name, a size label and an icon chosen
 * from the name, and opens the file when clicked. The constructor inflates a left layout for
 * viewType 0 and a right one otherwise. setMessage binds the file data and listeners, and the menu
 * offers forwarding and edit mode through onMenuAction.
 */
package com.mibetra.baichuan.qixin.message.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.office.AttachAdapter;
import com.mibetra.baichuan.office.FsUtils;
import com.mibetra.baichuan.qixin.beans.AttachInfo;
import com.mibetra.baichuan.qixin.message.adapter.SessionMsgAdapter.IAdapterAction;
import com.mibetra.baichuan.qixin.message.adapter.SessionMsgAdapter.ViewStatus;
import com.sybefen.fxdblib.beans.SessionMessage;

import java.text.DecimalFormat;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MsgDocumentViewItem extends MsgViewBase {
	TextView nameText;
	TextView sizeText;
	ImageView iconView;
	public MsgDocumentViewItem(Context context, LayoutInflater layouter,
			int viewType) {
		super(context, viewType);
		View baseView, contentView;
		if (viewType == 0) {
            baseView = layouter.inflate(R.layout.session_msg_item_left, null);
            contentView = layouter.inflate(R.layout.session_msg_content_document, null);

        }
        else
        {
            baseView = layouter.inflate(R.layout.session_msg_item_right, null);
            contentView = layouter.inflate(R.layout.session_msg_content_document_mine, null);

        }
        LinearLayout contentContainer = (LinearLayout)baseView.findViewById(R.id.content_container);
        contentContainer.addView(contentView);
        
        initViewHolder(baseView);
        // The chat_go_layout view serves both as the holder's content view and as the name label
        // that takes clicks and long clicks.
        viewHolder.contentView = baseView.findViewById(R.id.chat_go_layout);
        nameText = (TextView) baseView.findViewById(R.id.chat_go_layout);
        iconView = (ImageView) baseView.findViewById(R.id.iv_doc_ico);
        sizeText = (TextView) baseView.findViewById(R.id.tv_doc_size);
        rootView = baseView; 
        rootView.setTag(this);
        // Tagging the label with the item lets code holding only the view reach this item; release
        // clears the tag.
        nameText.setTag(this);
        

	}
	@Override
	public void release()
	{
	    super.release();
        nameText.setTag(null);
        nameText = null;

	}
	@Override
	public View getRootView() {
		return rootView;
	}

    @Override
    public MsgCommonViewHolder getViewHolder() {
        return viewHolder;
    }


    @Override
    public void onMenuClick(int index) {
        
    }

	@Override
	public void setMessage(SessionMessage msg) {
		super.setMessage(msg);
		updateStatus(msg);
		// Everything below, listeners included, is skipped when the message has no file data, so
		// the label keeps any earlier listener settings.
		if (msg.getFileMsgData() != null) {
			nameText.setText(msg.getFileMsgData().getName());
			String size = formatSize(msg.getFileMsgData().getSize());
			sizeText.setText(size);
			// The icon resource is looked up from the file name and set as the view's background,
			// not its image.
			int iconId = AttachAdapter.getFileIconRes(msg.getFileMsgData().getName());
			iconView.setBackgroundResource(iconId);
			
            if (viewStatus == ViewStatus.normal)
            {
                nameText.setOnLongClickListener(contextMenu);
            }else
            {
                nameText.setLongClickable(false);
                
            }
            // A click opens the file only in normal view status with sending status 0; in every
            // other case the label is made non-clickable.
            if (viewStatus == ViewStatus.normal && message.getMsgSendingStatus() == 0)
            {
                nameText.setOnClickListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                       // File data is checked again at click time; the file's name and path are
                       // handed to FsUtils to open with the default handler.
                       if (message.getFileMsgData() == null)
                           return;
                       AttachInfo attach =new AttachInfo();
                       attach.AttachName = message.getFileMsgData().getName();
                       attach.AttachPath = message.getFileMsgData().getFile();
                       FsUtils.openAttachmentDefault(context,attach);
                    }
                });
            }
            else
            {
                nameText.setClickable(false);
            }
		}
	}
	

	
    @Override
    public String[] getMenuItems() {
            return new String[] {"转发","更多"};
    }

	 /**
	  * Picks the largest power-of-1024 unit the size reaches, from B through K and M to G, and
	  * rounds to a whole number with the "#" pattern, which rounds halves to even. Example: 1536
	  * bytes is 1.5 K and prints "2K"; 1023 prints "1023B". Negative sizes fall in the B branch.
	  */
	 public String formatSize(long fileS) {// 转换文件大小  
	        DecimalFormat df = new DecimalFormat("#");  
	        String fileSizeString = "";  
	        if (fileS < 1024) {  
	            fileSizeString = df.format((double) fileS) + "B";  
	        } else if (fileS < 1048576) {  
	            fileSizeString = df.format((double) fileS / 1024) + "K";  
	        } else if (fileS < 1073741824) {  
	            fileSizeString = df.format((double) fileS / 1048576) + "M";  
	        } else {  
	            fileSizeString = df.format((double) fileS / 1073741824) + "G";  
	        }  
	        return fileSizeString;  
	    }  
    @Override
	public void onMenuAction(int index,IAdapterAction action) {
	       final SessionMessage msg = this.message;
	        switch(index)
	        {
	        case 0:
				// Forwarding goes through the inherited forward with the message captured above.
				forward(msg);
	    		break;
	        case 1:
	            if (action != null)
	                action.showEditMode();
	            break;
	            
	        }
	}

}
