/*
 * Adapts one list between two modes, notice replies (listType 0) and read records (listType 1),
 * and between placeholder and data rows, chosen by emptyState before the mode is checked. Each
 * setter replaces the data, picks the mode and state, clears the inherited image loader and calls
 * notifyDataSetChanged, so getCount, getItem and getView read one consistent snapshot. Method a
 * builds a header with two tabs; their clicks set tabIndex, forward to replyClickListener and
 * redraw, while setNotice and setReadCountText keep the tab labels current. Deleting one's own
 * reply goes from a confirm dialog to NoticeService.deleteNoticeReply to removeReply, which
 * shrinks the list and lowers notice.ReplyCount.
 */
package com.mibetra.baichuan.notice;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.adapter.SyncBaseAdapter;
import com.mibetra.baichuan.dialogs.MyDialog;
import com.mibetra.baichuan.dialogs.MyDialog.myDiaLogListener;
import com.mibetra.baichuan.fw.account.BaichuanAccountSignedIn;
import com.mibetra.baichuan.fw.contact.ContactsHelper;
import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.network.api.NoticeService;
import com.mibetra.baichuan.network.beans.DeleteNoticeReplyResult;
import com.mibetra.baichuan.network.beans.NoticeInfo;
import com.mibetra.baichuan.network.beans.NoticeReadInfo;
import com.mibetra.baichuan.network.beans.NoticeReplyInfo;
import com.mibetra.baichuan.qixin.beans.EnumDef;
import com.mibetra.baichuan.qixin.beans.FeedAttachEntity;
import com.mibetra.baichuan.qixin.datacontroller.ImgLoaderWithFcp;
import com.mibetra.baichuan.utils.DateTimeUtils;
import com.mibetra.baichuan.utils.ImageUtil;
import com.mibetra.baichuan.utils.ToastUtils;
import com.mibetra.baichuan.widget.stickylistview.StickyListHeadersAdapter;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class NoticeDetailBCAdapter extends SyncBaseAdapter implements StickyListHeadersAdapter {

    /**
     * Public flags and list fields that the code below never reads; callers may set them, but
     * nothing in this adapter reacts to them.
     */
    public boolean enabled = true;
    public ListView listView2 = null;
    FeedAttachEntity attachEntity = null;
    public int listType = 0;
    int imageWidth = 0;
    int thumbSize = 0;
    /**
     * getView also treats 4 like 1 and renders an empty view; 0 and 3 both render data rows and
     * differ only in the last row's background.
     */
    private int emptyState = 2;// 0-列表 1-无数据 2-加载中 3-还有更多数据
    /**
     * Built in the constructor with the avatar ids of the reply and read rows; getView loads
     * avatars through imageLoader3 instead.
     */
    SyncBaseAdapter.OnImageLoadListener replyImageListener = null,
            readImageListener = null;

    List<NoticeReplyInfo> replies;
    List<NoticeReadInfo> reads;
    Context viewContext;
    ImgLoaderWithFcp imageLoader3;

    public void setEmptyState(int value) {
        emptyState = value;
        notifyDataSetChanged();
    }

    /**
     * A list size that is a multiple of ten leaves state 3; for example 7 replies gives 7 % 10 = 7
     * and state 0, while 20 gives remainder 0 and state 3.
     */
    public void setReplies(List<NoticeReplyInfo> value) {
        if (value == null || value.isEmpty()) {
            emptyState = 1;
        } else {
            emptyState = value.size() % 10 != 0 ? 0 : 3;
        }
        replies = value;
        listType = 0;
        this.imageLoader.clear();
        notifyDataSetChanged();
    }

    /**
     * Unlike setReplies, the caller decides the state, so an empty or null list is accepted with
     * any state; with state 0 or 3 getView would then call getItem on it.
     */
    public void setRepliesWithState(List<NoticeReplyInfo> value,int state) {
       
            emptyState = state;
        
        replies = value;
        listType = 0;
        this.imageLoader.clear();
        notifyDataSetChanged();
    }

    public void setReads(List<NoticeReadInfo> value) {
        if (value == null || value.isEmpty()) {
            emptyState = 1;
        } else {
            emptyState = value.size() % 10 != 0 ? 0 : 3;
        }
        reads = value;
        listType = 1;
        this.imageLoader.clear();
        notifyDataSetChanged();
    }
    
    /**
     * The id is compared with equalsIgnoreCase on the argument, so it must not be null; only the
     * first match is removed.
     */
    public void removeReply(String replyid){
        if(replies != null){
            Iterator<NoticeReplyInfo> it = replies.iterator();
            while(it.hasNext()){
                NoticeReplyInfo r = it.next();
                if(replyid.equalsIgnoreCase(r.ReplyID)){
                    it.remove();
                    break;
                }
            }
            // An emptied list switches to the empty placeholder; getCount still returns 1 to leave
            // room for that row.
            if(replies.isEmpty()){
                emptyState = 1;
            }
            
            // The count drops only while positive, so it never goes below zero; setNotice then
            // rebuilds the tab text, for example 5 becomes "回复 4".
            if(notice != null && notice.ReplyCount>0){
                notice.ReplyCount--;
                setNotice(notice);
            }
            notifyDataSetChanged();
        }
    }
    
    public void setReadsWithState(List<NoticeReadInfo> value,int state){
        
            emptyState = state;
        
        reads = value;
        listType = 1;
        this.imageLoader.clear();
        notifyDataSetChanged();
    }

    /**
     * The context must be an Activity because it is cast for ImgLoaderWithFcp.create; the
     * signed-in user id read here decides later which replies show the delete control.
     */
    public NoticeDetailBCAdapter(final Context context,
            final ListView listView) {
        super(context, listView, null, R.drawable.contact_default_avatar,
                R.id.reply_avatar);
        viewContext = context;
        imageLoader3 = ImgLoaderWithFcp.create((Activity) context);
        currentUserId = BaichuanAccountSignedIn.getCurrentIdentity().getBaichuanUserId();
        attachController = new FeedAttatchViewContrlerBC(context);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = 1;

        replyImageListener = new SyncBaseAdapter.OnImageLoadListener(
                R.drawable.contact_default_avatar, R.id.reply_avatar);

        readImageListener = new SyncBaseAdapter.OnImageLoadListener(
                R.drawable.contact_default_avatar, R.id.read_avatar);

        avatarSize = context.getResources().getDimensionPixelSize(
                R.dimen.header_icon_size_medium);

        iconSize = context.getResources().getDimensionPixelSize(
                R.dimen.photo_icon_size);

        spacing = viewContext.getResources().getDimensionPixelSize(
                R.dimen.spacing_medium);
        // imageWidth is worked out once from columnCount; for example a 1080 px screen, 90 dp at
        // 270 px and spacing 16 px give (1080 - 270 - 160) / 3 = 216.
        imageWidth = (App.intScreenWidth - ImageUtil.dpToPx(context, 90.0F)
                - spacing * 10)
                / columnCount;

    }

    public void setReplyClickListener(OnClickListener value) {
        this.replyClickListener = value;
    }

    /**
     * notice must not be null; the label is kept in replyCountText so a header built later by a()
     * still shows it, and it is pushed to the tab now if the tab already exists.
     */
    public void setNotice(NoticeInfo notice) {
        replyCountText = "回复 " + notice.ReplyCount;
        this.notice = notice;
        if(replyTab != null){
            replyTab.setText(replyCountText);
        }
    }

    /**
     * Same caching as setNotice: stored for later headers and applied at once when the read tab is
     * already built.
     */
    public void setReadCountText(String value) {
        readCountText = value;
        if(readTab != null){
            readTab.setText(readCountText);
        }
    }

    /**
     * Both cancelLoading and refresh only stop whatever the attachment controller is playing.
     */
    @Override
    public void cancelLoading() {
        attachController.stopPlayer();

    }

    public void refresh() {
        attachController.stopPlayer();
    }

    public void setReplyHint(String replyHint) {
        this.replyHint = replyHint;
    }

    /**
     * An empty or null list still counts one row, the placeholder drawn by getView; a listType
     * other than 0 or 1 gives no rows.
     */
    @Override
    public int getCount() {
        switch (listType) {
        case 0:
            return replies == null || replies.isEmpty() ? 1 : replies.size();
        case 1:
            return reads == null || reads.isEmpty() ? 1 : reads.size();
        default:
            return 0;
        }
    }

    /**
     * Only valid when the current list has an element at position; for any other listType it
     * returns null.
     */
    @Override
    public Object getItem(int position) {
        Object result = null;
        switch (listType) {
        case 0:
            result = replies.get(position);
            break;
        case 1:
            result = reads.get(position);
            break;
        }
        return result;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * With emptyState 1 and replies mode, the image is hidden and the no-reply text shown; in
     * reads mode with state 1 the layout keeps its inflated defaults; any other state shows the
     * loading image and text.
     */
    public View createEmptyView() {
        View view = LayoutInflater.from(viewContext).inflate(
                R.layout.emptystate_item, null);
        View panelView = null;
        panelView = view.findViewById(R.id.panel);
        ImageView imageView = (ImageView) view.findViewById(R.id.empty_image);
        TextView tv = (TextView) view.findViewById(R.id.empty_text);
        if (emptyState == 1) {
            if (listType == 0) {
                imageView.setVisibility(View.GONE);
                tv.setText(R.string.noticereplynotfound);
            }
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.drawable.ic_loading);
            tv.setText(R.string.loading);
        }
        return view;
    }

    /**
     * The view type is the mode itself, so listType must stay 0 or 1 to fit the two types declared
     * below.
     */
    @Override
    public int getItemViewType(int position) {
        return listType;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    MyDialog tipDialog;

    /**
     * A new dialog is built only when none is showing, so repeated taps do not stack dialogs; it
     * cannot be cancelled by back or outside touch, leaving the confirm button as the way to close
     * it.
     */
    public void showTipDialog(final Context context, final String tip) {
        if (tipDialog == null || !tipDialog.isShowing()) {
            tipDialog = new MyDialog(context, new myDiaLogListener() {

                @Override
                public void onButtonClick(View v) {
                    switch (v.getId()) {
                    case R.id.dialog_confirm_button:
                        tipDialog.dismiss();
                        break;
                    }
                }
            });
            tipDialog.setMode(2);
            tipDialog.setHeaderText(tip);
            tipDialog.setCanceledOnTouchOutside(false);
            tipDialog.setCancelable(false);
            tipDialog.show();
        }
    }

    protected MyDialog confirmDialog = null;

    /**
     * The listener runs only on confirm, after the dialog is dismissed; cancel or an outside touch
     * just closes it; while one is showing, further calls are ignored.
     */
    public void showConfirmDialog(String dialogTip,
            final OnClickListener listener) {
        if (confirmDialog == null || !confirmDialog.isShowing()) {
            confirmDialog = new MyDialog(viewContext, new myDiaLogListener() {

                @Override
                public void onButtonClick(View v) {
                    switch (v.getId()) {
                    case R.id.dialog_confirm_button:
                        confirmDialog.dismiss();
                        listener.onClick(v);
                        break;
                    case R.id.dialog_cancel_button:
                        confirmDialog.dismiss();
                        break;
                    }
                }
            });
            confirmDialog.setHeaderText(dialogTip);
            confirmDialog.setCanceledOnTouchOutside(true);
            confirmDialog.show();
        }

    }

    /**
     * A fresh row is inflated on every call and convertView is replaced; emptyState picks
     * placeholder rows first, and only states 0 and 3 reach the per-mode layouts.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (emptyState) {
        case 1:
            convertView = createEmptyView();
            break;
        case 2:
            convertView = LayoutInflater.from(viewContext).inflate(
                    R.layout.loading_item, null);
            break;
        case 4:
            convertView = createEmptyView();
            break;

        default:
            switch (listType) {
            case 0:
                final ViewHolder holder = new ViewHolder();
                convertView = LayoutInflater.from(viewContext).inflate(
                        R.layout.noticereply_row_view, null);
                holder.contentView = (TextView) convertView
                        .findViewById(R.id.comment_item_content_text);
                holder.nameView = (TextView) convertView
                        .findViewById(R.id.reply_name);
                holder.timeView = (TextView) convertView
                        .findViewById(R.id.time);
                holder.replyAvatar = (ImageView) convertView
                        .findViewById(R.id.reply_avatar);
                holder.sourceView = (TextView) convertView
                        .findViewById(R.id.reply_source);
                holder.replyArea = convertView.findViewById(R.id.replyarea);
                holder.attachContainer = (LinearLayout) convertView
                        .findViewById(R.id.container);
                holder.deleteView = convertView
                        .findViewById(R.id.deletereply);
                convertView.setTag(holder);

                final NoticeReplyInfo msg = (NoticeReplyInfo) getItem(position);
                
                // The delete control starts hidden and is shown further down only when the reply's
                // author id matches currentUserId, ignoring case.
                holder.deleteView.setVisibility(View.INVISIBLE);
                holder.contentView.setText(msg.ReplyContent + "");
                // Replies carry either a BaichuanUser or an Employee; the branch picks avatar
                // click target, name and reply-area behaviour from whichever is set.
                if(msg.BaichuanUser != null){
                    holder.nameView.setText(msg.BaichuanUser.Name + "");
                    holder.replyAvatar.setOnClickListener(new OnClickListener() {
                        
                        @Override
                        public void onClick(View v) {
                            ContactsHelper.openContactDetail(viewContext, msg.BaichuanUser.BaichuanUserID);
                        }
                    });
                    this.imageLoader3.loadThumbnail(
                            holder.replyAvatar,
                            msg.BaichuanUser == null ? ""
                                    : msg.BaichuanUser.ProfileImage, null,
                            R.drawable.contact_default_avatar);
                    
                    if(msg.BaichuanUser.BaichuanUserID.equalsIgnoreCase(currentUserId)){
                        holder.deleteView.setVisibility(View.VISIBLE);
                        holder.deleteView.setOnClickListener(new OnClickListener() {
                            
                            @Override
                            public void onClick(View v) {
                                // Deleting runs in three steps: the confirm dialog, the web call,
                                // and on success removeReply, which also lowers the reply count in
                                // the tab; on failure only the error text is shown.
                                showConfirmDialog("是否确认删除该回复 ", new OnClickListener() {
                                    
                                    @Override
                                    public void onClick(View view) {
                                        NoticeService.deleteNoticeReply(msg.ReplyID, new WebApiExecutionCallback<DeleteNoticeReplyResult>() {

                                            @Override
                                            public void onFailure(
                                                    WebApiFailureType failureType,
                                                    int code, String error) {
                                                super.onFailure(failureType, code,
                                                        error);
                                                ToastUtils.show(error);
                                                
                                            }

                                            @Override
                                            public void onSuccess(Date time,
                                                    DeleteNoticeReplyResult result) {
                                                ToastUtils.show("回复已经删除!");
                                                removeReply(msg.ReplyID);
                                            }

                                            @Override
                                            public Class<DeleteNoticeReplyResult> getResultClass() {
                                                return DeleteNoticeReplyResult.class;
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                    
                    // For the user's own reply the area shows a tip dialog; for other users'
                    // replies this click does nothing.
                    holder.replyArea.setOnClickListener(new OnClickListener() {
                        
                        @Override
                        public void onClick(View v) {
                        	
                        	if(msg.BaichuanUser.BaichuanUserID.equalsIgnoreCase(currentUserId)) {
                        		showTipDialog(viewContext, "您不能对自己发出的内容进行回复");
                        	} 
                        }
                    });
                    
                }else{
                    holder.nameView.setText(msg.Employee.Name + "");
                    holder.replyAvatar.setOnClickListener(new OnClickListener() {
                        
                        @Override
                        public void onClick(View v) {
                            ContactsHelper.openContactDetail(viewContext, msg.Employee.EmployeeID + "");
                            
                        }
                    });
                    this.imageLoader3.loadThumbnail(
                            holder.replyAvatar,
                            msg.Employee == null ? ""
                                    : msg.Employee.ProfileImage, null,
                            R.drawable.contact_default_avatar);
                    // For employee replies the area opens the reply screen with the notice,
                    // employee and reply ids, the employee name and the current replyHint.
                    holder.replyArea.setOnClickListener(new OnClickListener() {
                        
                        @Override
                        public void onClick(View v) {
                            SendNoticeReplyActivity.startNoticeReply(viewContext, msg.NoticeID, msg.EmployeeID, msg.ReplyID, msg.Employee.Name, replyHint, true);
                        }
                    });
                }

                holder.timeView.setText(DateTimeUtils.formatRelative(new Date(
                		msg.CreateTime)));

                holder.sourceView.setText(" 来自"
						+ EnumDef.Source.getDescription(
								EnumDef.BaiChuanSource, msg.Source));

                // The container is shown only when at least one of the image, audio or attachment
                // lists has entries; fillAttachments is called either way.
                holder.attachContainer.setVisibility(View.GONE);
                if(msg.ImageFiles.size()>0 || msg.AudioFiles.size()>0 || msg.AttachFiles.size()>0)
                {
                	holder.attachContainer.setVisibility(View.VISIBLE);
                }
                
                attachController.fillAttachments(holder.attachContainer, msg.ImageFiles, msg.AudioFiles, msg.AttachFiles);
                break;
            case 1:
                final ViewHolder holder2 = new ViewHolder();
                convertView = LayoutInflater.from(viewContext).inflate(
                        R.layout.noticeread_row_view, null);
                holder2.postView = (TextView) convertView
                        .findViewById(R.id.read_post);
                holder2.nameView = (TextView) convertView
                        .findViewById(R.id.read_name);
                holder2.timeView = (TextView) convertView
                        .findViewById(R.id.time);
                holder2.readAvatar = (ImageView) convertView
                        .findViewById(R.id.read_avatar);
                holder2.statusView = (TextView) convertView
                        .findViewById(R.id.read_status);

                final NoticeReadInfo msg2 = (NoticeReadInfo) getItem(position);
                holder2.nameView.setText(msg2.UserName + "");
                holder2.postView.setText(msg2.Post + "");
                
                {
                    // Read rows load the avatar by URL with a null path mapped to the empty
                    // string, and fall back to the default contact image.
                    this.imageLoader3.loadImageFromUrl(
                            holder2.readAvatar,
                            msg2.ProfileImage == null ? ""
                                    : msg2.ProfileImage, null,
                            R.drawable.contact_default_avatar);
                    
                    // Read entries show their read time and a green status; unread ones hide the
                    // time view and show a grey status.
                    if (msg2.IsRead) {
                        holder2.timeView.setVisibility(View.VISIBLE);
                        holder2.timeView.setText(DateTimeUtils.formatRelative(new Date(msg2.ReadTime)));
                        holder2.statusView.setText("已读");
                        holder2.statusView.setTextColor(Color.parseColor("#75c91c"));
                    }else{
                        holder2.timeView.setVisibility(View.GONE);
                        holder2.statusView.setText("未读");
                        holder2.statusView.setTextColor(Color.parseColor("#AEAEAE"));
                    }
                }
                holder2.readAvatar.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ContactsHelper.openContactDetail(viewContext, msg2.BaichuanUserID+"");
                    }

                });
                break;
            }
            // The last row gets the closing background; in state 3 every row, the last included,
            // keeps the common background.
            if (position != getCount() - 1) {
                convertView.setBackgroundResource(R.drawable.selector_listitem_common);
            } else {
                convertView.setBackgroundResource(R.drawable.selector_listitem_last);
            }
            if (emptyState == 3) {
                convertView.setBackgroundResource(R.drawable.selector_listitem_common);
            }

            break;
        }
        return convertView;
    }

    /**
     * Created in the constructor; getView, cancelLoading and refresh all go through it.
     */
    FeedAttatchViewContrlerBC attachController;
    String replyHint = null;
    /**
     * Public and never read inside this adapter.
     */
    public int selectedIndex = -1;

    /**
     * Compared with equalsIgnoreCase against each reply author's id to allow delete and to block
     * replying to oneself.
     */
    String currentUserId = null;

    /**
     * Called by both tab clicks, before tabIndex changes, whichever tab was pressed.
     */
    OnClickListener replyClickListener;

    int avatarSize = 0;

    int iconSize = 0;

    String replyCountText = null;
    String readCountText = null;
    NoticeInfo notice;
    boolean loaded = false;

    /**
     * Each call inflates a new header and stores its tab and indicator views in fields, so later
     * calls to setNotice, setReadCountText and updateTabs act on the newest header; cached label
     * text is applied before the listeners are set.
     */
    @Override
    public View a(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.sticky_header, parent,
                false);

        replyTab = (TextView) view.findViewById(R.id.reply_tab);

        readTab = (TextView) view
                .findViewById(R.id.read_tab);

        readIndicator = view.findViewById(R.id.read_indicator);
        replyIndicator = view.findViewById(R.id.reply_indicator);

        if(!TextUtils.isEmpty(replyCountText)){
            replyTab.setText(replyCountText);
        }
        if (!TextUtils.isEmpty(readCountText)) {
            readTab.setText(readCountText);
        }

        replyTab.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (replyClickListener != null) {
                    replyClickListener.onClick(v);
                }
                // The reply tab selects index 0 and the read tab index 2; updateTabs highlights
                // only those two values.
                tabIndex = 0;

                updateTabs(replyTab, readTab, tabIndex);

                NoticeDetailBCAdapter.this.notifyDataSetChanged();

            }
        });

        readTab.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (replyClickListener != null) {

                    replyClickListener.onClick(v);

                }

                tabIndex = 2;

                updateTabs(replyTab, readTab, tabIndex);

                NoticeDetailBCAdapter.this.notifyDataSetChanged();
            }
        });

        updateTabs(replyTab, readTab, tabIndex);

        return view;
    }

    /**
     * Highlighting follows the field this.tabIndex; any value other than 0 or 2 leaves both tabs
     * grey with no indicator. The indicator fields must already be set by a(), otherwise the first
     * line dereferences null.
     */
    public void updateTabs(TextView replyTab, TextView readTab, int tabIndex) {
        replyIndicator.setVisibility(View.GONE);
        readIndicator.setVisibility(View.GONE);

        replyTab.setTextColor(Color.GRAY);
        readTab.setTextColor(Color.GRAY);

        switch (this.tabIndex) {
        case 0:
            replyTab.setTextColor(Color.BLACK);
            replyIndicator.setVisibility(View.VISIBLE);
            break;

        case 2:
            readTab.setTextColor(Color.BLACK);
            readIndicator.setVisibility(View.VISIBLE);
            break;

        }
    }

    /**
     * Shared between the header clicks, selectReplyTab, resetTab and updateTabs.
     */
    int tabIndex = 0;

    TextView replyTab = null, readTab = null;

    View readIndicator;

    View replyIndicator;

    int spacing = 0;

    /**
     * Only read in the constructor when imageWidth is computed, so changing it later has no effect
     * on that width.
     */
    int columnCount = 3;

    /**
     * Returns 0 for every position.
     */
    @Override
    public long b(int position) {
        return 0;
    }

    /**
     * Sets the same index the read-tab click sets, but neither redraws the tabs nor notifies; the
     * change shows the next time a() or updateTabs runs.
     */
    public void selectReplyTab() {
        tabIndex = 2;

    }

    /**
     * Returns to index 0 and repaints the tabs only when a header already exists; the list is
     * notified in both cases.
     */
    public void resetTab() {
        tabIndex = 0;
        if(replyTab != null && readTab != null){
            
        updateTabs(replyTab, readTab, tabIndex);
        }
        notifyDataSetChanged();
    }

    /**
     * One holder type serves both row kinds; reply rows fill the content, source, reply-area,
     * attachment and delete fields, read rows fill post, status and readAvatar, and both use name
     * and time.
     */
    static class ViewHolder {
    	
    	public TextView contentView;
    	public TextView timeView;
    	public TextView postView;
    	public TextView nameView;
    	public ImageView replyAvatar;

    	public ImageView readAvatar;

    	public TextView sourceView;
    	public View replyArea;
    	public TextView statusView;
    	public LinearLayout attachContainer;
    	public View deleteView;

    }

}
