/*
 * Renders one animated emoticon message inside a left-hand row when viewType is 0, or a right-hand
 * row for any other viewType. The constructor inflates the row and content layouts, nests the
 * content in the row's container and tags the GIF view and root with this item. setMessage binds a
 * message by loading the GIF bytes for the emoticon's index, then wiring long-press to the context
 * menu and tap to a full-screen dialog according to view and sending status. getMenuItems and
 * onMenuAction share index order, so item 0 forwards and item 1 enters edit mode.
 */
package com.mibetra.baichuan.qixin.message.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.dialogs.FullScreenWhiteDialog;
import com.mibetra.baichuan.files.FileUtil;
import com.mibetra.baichuan.qixin.message.adapter.SessionMsgAdapter.IAdapterAction;
import com.mibetra.baichuan.qixin.message.adapter.SessionMsgAdapter.ViewStatus;
import com.sybefen.fxdblib.beans.EmotionMsgData;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.rockerhieu.emojicon.emoji.People;

import java.util.HashMap;
import java.util.Map;

/**
 * Chat bubble for a single animated emoticon. Tapping shows it full screen and the menu offers
 * forward and more.
 */
public class MsgEmotionGifViewItem extends MsgViewBase {
    GifMovieView gifView;
    static Map<FrameLayout,Long> gifTimeMap = new HashMap<FrameLayout,Long>();

    public MsgEmotionGifViewItem(Context context, LayoutInflater layouter,
            int viewType) {
        super(context, viewType);
        View baseView,contentView;
        if (viewType == 0)
        {
            baseView = layouter.inflate(R.layout.session_msg_item_left, null);
            contentView = layouter.inflate(R.layout.session_msg_content_single_emotion, null);

        }
        else
        {
            baseView = layouter.inflate(R.layout.session_msg_item_right, null);
            contentView = layouter.inflate(R.layout.session_msg_content_single_emotion_mine, null);

        }
        LinearLayout contentContainer = (LinearLayout)baseView.findViewById(R.id.content_container);

        // Looked up in contentView before it is attached to the container.
        gifView = (GifMovieView) contentView.findViewById(R.id.emotion_icon);
        contentContainer.addView(contentView);
        
        initViewHolder(baseView);
        rootView = baseView; 
        // Tagging both the GIF view and the root with this item lets code holding only a view get
        // back to the item, and release clears the GIF view's tag.
        gifView.setTag(this);
        rootView.setTag(this);
    }
	@Override
	public void release()
	{
	    super.release();
		gifView.setTag(null);
        gifView = null;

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
	public void setMessage(SessionMessage msg) {
		super.setMessage(msg);
		updateStatus(msg);
        EmotionMsgData emotionMsgData = msg.getEmotionMsgData();
        if (emotionMsgData != null)
        {
            String filePath;
        // The GIF is loaded only when the shared index-to-file map has entries. Otherwise the view
        // keeps whatever it showed before.
        if (People.gifFileMap != null && People.gifFileMap.size()>0) {
			// The emoticon's Index is the key into the shared map of GIF file paths, and the
			// file's whole contents are handed to the view as bytes.
			filePath= People.gifFileMap.get(emotionMsgData.Index);
			gifView.setMovieByteArray(FileUtil.readFileBytes(filePath));
		}

            // Long-press opens the context menu only in normal view status. In any other status
            // the view is made not long-clickable.
            if (viewStatus == ViewStatus.normal)
            {
                gifView.setOnLongClickListener(contextMenu);
            }else
            {
                gifView.setLongClickable(false);
                
            }
            // The full-screen view opens only in normal status for a message whose sending status
            // is 0.
            if (viewStatus == ViewStatus.normal && msg.getMsgSendingStatus() == 0)
            {
                gifView.setOnClickListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
						// Uses the message bound at tap time, so a recycled row opens its current
						// emoticon.
						EmotionMsgData currentData = message.getEmotionMsgData();
						if (currentData == null)
						{
							return;
						}
						final FullScreenWhiteDialog emotionDialog = new FullScreenWhiteDialog(context, currentData.Index, 2);
						emotionDialog.show();

                    }
                });
            }
            else
            {
                // Outside normal status, or when the sending status is not 0, the view is made
                // non-clickable.
                gifView.setClickable(false);
            }
        }
		
            
    }
	@Override
	public void onMenuClick(int index) {

	}
	@Override
	public String[] getMenuItems() {
		String[] menu = new String[] { "转发", "更多" };
		return menu;
	}
	@Override
	public void onMenuAction(int index,IAdapterAction action) {

	       final SessionMessage msg = this.message;
	        // Index 0 forwards the bound message, and index 1 enters edit mode only when an
	        // adapter action is supplied. Any other index does nothing.
	        switch(index)
	        {
	        case 0:
				forward(msg);
	    		break;
	        case 1:
	            if (action != null)
	                action.showEditMode();
	            break;
	            
	        }
	}

}
