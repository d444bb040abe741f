/*
 * Renders one voice message in a chat list as a bubble whose width grows with the clip's duration,
 * and starts playback through the shared AudioController singleton. The constructor inflates a
 * left or right layout by viewType, setMessage binds a SessionMessage (listeners, unread marker,
 * width, duration label, play icon), and a click or menu index 1000 leads to playAudio. playAudio
 * marks unread clips as played and hands the file path, icon and message to AudioController, after
 * setting the controller's context and session id. The static playMessageAudio plays a message
 * without any view. The long-press menu toggles output between speaker and earpiece.
 */
package com.mibetra.baichuan.qixin.message.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.qixin.datacontroller.AudioController;
import com.mibetra.baichuan.qixin.datacontroller.AudioController.AudioInputParam;
import com.mibetra.baichuan.qixin.datacontroller.ImgLoaderWithFcp;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.qixin.message.ShowSpeakerCallBack;
import com.mibetra.baichuan.qixin.message.adapter.IAudioPlayCtrler;
import com.mibetra.baichuan.qixin.message.adapter.SessionMsgAdapter.IAdapterAction;
import com.mibetra.baichuan.qixin.message.adapter.SessionMsgAdapter.ViewStatus;
import com.mibetra.baichuan.utils.SpeakerUtils;
import com.mibetra.baichuan.utils.StringUtils;
import com.mibetra.baichuan.utils.ToastUtils;
import com.sybefen.fxdblib.beans.AudioMsgData;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxlog.FCLog;

public class MsgAudioViewItem extends MsgViewBase {
    /**
     * The bubble that takes clicks and long clicks; its width is set from the duration, and a
     * click on a failed message disables it.
     */
    LinearLayout contentLayout; 
    TextView durationText;
    ImgLoaderWithFcp imgLoader;

    /**
     * Shows either a static volume icon or a running frame animation; it is also passed to
     * AudioController as the view to use during playback.
     */
    ImageView playIcon;
    /**
     * Unread marker, hidden once the clip is played or when the message needs no read mark.
     */
    TextView ackText;
    IAudioPlayCtrler audioPlayCtrler;
    ShowSpeakerCallBack speakerCallBack;

    /** 泡泡的基本宽度 */
    int baseWidth;
    /**
     * Pixels added per width step; calcBubbleWidth recomputes it from the screen width each time
     * it runs.
     */
    int unitWidth;
    public MsgAudioViewItem(Context context, LayoutInflater layouter, int viewType) {
        super(context, viewType);
        
        this.viewType = viewType;
        View baseView, contentView;
        // viewType 0 picks the left-side layouts; every other value picks the right-side "mine"
        // layouts.
        if (viewType == 0)
        {
            baseView = layouter.inflate(R.layout.session_msg_item_left, null);
            contentView = layouter.inflate(R.layout.session_msg_content_audio, null);

        }
        else
        {
            baseView = layouter.inflate(R.layout.session_msg_item_right, null);
            contentView = layouter.inflate(R.layout.session_msg_content_audio_mine, null);

        }
        // The audio content is added to the frame's content container before the lookups below, so
        // those lookups search both inflated layouts.
        LinearLayout contentContainer = (LinearLayout)baseView.findViewById(R.id.content_container);
        contentContainer.addView(contentView);
        
        initViewHolder(baseView);
        
        viewHolder.contentView = baseView.findViewById(R.id.audio_content);
        contentLayout = (LinearLayout) baseView.findViewById(R.id.content_Layout);
        durationText = (TextView) baseView.findViewById(R.id.txtDuration);
        ackText  = (TextView) baseView.findViewById(R.id.ack_status);
        playIcon = (ImageView) baseView.findViewById(R.id.play_anim);
        rootView = baseView; 
        // The item tags itself on the root and the bubble so code holding only a view can get back
        // to this item; release clears the bubble's tag.
        rootView.setTag(this);
        contentLayout.setTag(this);
        
        baseWidth = context.getResources().getDimensionPixelSize(R.dimen.bubbleview_basewidth);
        int photoWidth = context.getResources().getDimensionPixelSize(R.dimen.photoImageWidth);
        int paddingwidth = context.getResources().getDimensionPixelSize(R.dimen.padding20);
        int paddingwidth2 = context.getResources().getDimensionPixelSize(R.dimen.padding10);
        unitWidth = (App.intScreenWidth - baseWidth - photoWidth - paddingwidth2 - 50 - (paddingwidth*2) - 100) / 60;
        
    }


    @Override
    public void release()
    {
        super.release();
        imgLoader = null;
        audioPlayCtrler = null;
        speakerCallBack = null;
        contentLayout.setTag(null);
        contentLayout = null;
    }
    public void setSpeakerCallBack(ShowSpeakerCallBack cb) {
        speakerCallBack = cb;
    }

    @Override
    public View getRootView()
    {
        return rootView;
    };
    /**
     * Stores the controller and also registers it on the AudioController singleton, so the last
     * view to call this sets the controller used for all playback.
     */
    public void setAudioPlayCtrler(IAudioPlayCtrler ctrler)
    {
        audioPlayCtrler = ctrler;
        AudioController.getInstance().setPlayCtrler(ctrler);
    }
    
    @Override
    public MsgCommonViewHolder getViewHolder()
    {
        return viewHolder;
    }
    @Override
    public void onMenuClick(int index)
    {
        // Index 1000 acts only when the bubble was disabled by a click on a failed message: it
        // re-enables the bubble and tries playback again. Every other index does nothing.
        int baseIndex = 1000;
        if (index == baseIndex)
        {
            if (contentLayout.isEnabled() == false)
            {
                contentLayout.setEnabled(true);
                playAudio();
            }

            return;
        }


        return;
    }
    /**
     * Status 1 starts the animated icon; any other status stops a running animation and restores
     * the static icon. viewType 1 uses the second set of drawables, all other view types the
     * first.
     */
    void updatePlayIcon(int status)
    {
        // The icon is tagged with the current message id on every update.
        playIcon.setTag(message.getMessageId());
        FCLog.i(FCLog.debug_audio_play,"view:"+this.hashCode() +" audio play:"+message.getMessageId() + " status:"+status);
        if (status == 1)
        {
            if (viewType != 1)
                playIcon.setImageResource(R.drawable.play_anim);
            else
                playIcon.setImageResource(R.drawable.play_anim_2);
            // The cast requires both play_anim drawables to be animation drawables; start is
            // called on the drawable just installed by setImageResource.
            AnimationDrawable drawable = (AnimationDrawable)playIcon.getDrawable();
            drawable.start();
        }
        else
        {
            // The instanceof check also excludes a null drawable.
            if (playIcon.getDrawable() instanceof AnimationDrawable)
            {
                AnimationDrawable drawable = (AnimationDrawable) playIcon.getDrawable();
                if (drawable != null && drawable.isRunning())
                {
                    drawable.stop();
                }
            }
            if (viewType != 1)
                playIcon.setImageResource(R.drawable.volume_icon_3);
            else
                playIcon.setImageResource(R.drawable.volume_icon_5);
            
        }
    }
    @Override
    public void setMessage(SessionMessage msg)
    {
        super.setMessage(msg);
        // Re-enabled on every bind, since this view may have been disabled by a failed click while
        // bound to an earlier message.
        contentLayout.setEnabled(true);
        updateStatus(msg);
        FCLog.i(FCLog.debug_audio_play,"view:"+this.hashCode() +" msgid:"+message.getMessageId());
        
        // Listeners are changed only when the message has exactly one entity; otherwise the bubble
        // keeps whatever listener settings it already had.
        if (msg.getEntities() != null && msg.getEntities().size() == 1)
        {
            if (viewStatus == ViewStatus.normal)
            {
                contentLayout.setOnLongClickListener(contextMenu);
            }else
            {
                contentLayout.setLongClickable(false);
                
            }
            // Clicks are wired only in normal view status with sending status 0; in every other
            // case the bubble is made non-clickable.
            if (viewStatus == ViewStatus.normal && message.getMsgSendingStatus() == 0)
            {
                contentLayout.setOnClickListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        FCLog.i(FCLog.debug_audio_play,"view:"+MsgAudioViewItem.this.hashCode() +" msgid:"+message.getMessageId());
                        // Sending status is read again at click time; statuses 3 and 4 are logged
                        // as audio file errors and disable the bubble instead of playing.
                        if (message.getMsgSendingStatus() == 3 
                                || message.getMsgSendingStatus() == 4)
                        {
                            AudioMsgData msgData = message.getAudioMsgData();
                            if (msgData != null)
                            {
                                FCLog.i(FCLog.debug_audio_play,"audio file error:"+message.getMessageId() + " "+msgData.getFile());
                            }else
                            {
                                FCLog.i(FCLog.debug_audio_play,"audio file error:"+message.getMessageId() + " "+message.getContent());
                            }
                            if (contentLayout != null)
                            {
                                contentLayout.setEnabled(false);
                            }
                        }
                        else
                        {
                            playAudio();
                        }
                        
                    }
                });
            }
            else
            {
                contentLayout.setClickable(false);

            }
            
            
        }
        // A message with no positive local id and a sending status other than 4 has its audio file
        // fetched through MsgDataController.
        if (msg.getLocalMsgid() <= 0 && msg.getMsgSendingStatus() != 4)
        {
            MsgDataController.getInstance(context).downloadFile(msg, msg.getAudioMsgData().getFile(), null);
        }
        // Java binds && before ||, so the marker is hidden when userProperty0 is "1" or when the
        // sender id equals extraText, the value playAudio passes as the session id.
        if (msg.getUserProperty0() != null && msg.getUserProperty0().equals("1") || msg.getSenderId().equals(extraText))
        {
            ackText.setVisibility(View.GONE);
        }
        else
        {
            ackText.setVisibility(View.VISIBLE);
        }
        setViewWidth(contentLayout, msg.getAudioMsgData().getDuration());
        int dur = msg.getAudioMsgData().getDuration();
        // A zero duration is shown as 1", while the bubble width above still uses the raw 0.
        if (dur == 0)
        {
            dur = 1;
        }
        durationText.setText(dur+"\"");
        updatePlayIcon(message.getPlayingStatus());

    }
    public void playAudio()
    {
        // Without entities only a log line is written; otherwise the first entity's local path is
        // played.
        if (message.getEntities() != null && message.getEntities().size() != 0)
        {
            String localPath = message.getEntities().get(0).getLocalPath();
            // Same rule as the marker: clips already marked, or whose sender is the session id,
            // play alone; others turn on continuous play of following clips, hide the marker and
            // are marked played before playback starts.
            if (message.getUserProperty0() != null && message.getUserProperty0().equals("1") || message.getSenderId().equals(extraText) )
            {
//                不需要标记为已读。 
                AudioController.getInstance().setContinuePlay(false);
            }else
            {
//              播放后继续播放后面的语音
                AudioController.getInstance().setContinuePlay(true);
                ackText.setVisibility(View.GONE);
                MsgDataController.getInstance(context).markAudioPlayed(message);
            }
            AudioInputParam param = AudioController.getInstance().new AudioInputParam();
            param.filePath = localPath;
            param.imageView = playIcon;
            param.position = this.viewType;
            param.message = this.message;
            // Context and session id are set on the singleton right before play, so playback uses
            // this view's values.
            AudioController.getInstance().setContext(context);
            AudioController.getInstance().setSessionId(extraText);
            FCLog.i(FCLog.debug_audio_play,"view:"+this.hashCode() +" audio play:"+this.message.getMessageId() + " "+this.message.getContent());
            AudioController.getInstance().play(param);
            if (speakerCallBack != null)
            {
                speakerCallBack.onSpeakerOn();
            }
        }else
        {
            FCLog.i(FCLog.debug_audio_play,"audio entities error:"+message.getMessageId() + " "+message.getContent());
        }

    }
    /**
     * Plays a message's first entity without a view: no icon, position or continue-play flag is
     * passed, and context and session id are not set. It marks the clip played under the same rule
     * as playAudio, written in negated form. Returns true when there is at least one entity, false
     * otherwise.
     */
    static public boolean playMessageAudio(Context context,SessionMessage message,String sesssionId)
    {   
        boolean bExist = false;
        if (message.getEntities() != null && message.getEntities().size() != 0)
        {
            String localPath = message.getEntities().get(0).getLocalPath();
            if ((message.getUserProperty0() == null || !message.getUserProperty0().equals("1")) && !message.getSenderId().equals(sesssionId))
            {
                MsgDataController.getInstance(context).markAudioPlayed(message);
            }
            bExist = true;
            AudioInputParam param = AudioController.getInstance().new AudioInputParam();
            param.filePath = localPath;
            param.message = message;  
            AudioController.getInstance().play(param);
        }
        return bExist;
    }
    @Override
    public String[] getMenuItems() {
        // The first label names the mode not in use, so menu index 0 toggles the output; index 1
        // opens edit mode.
        if (SpeakerUtils.isSpeakerOn())
        {
            return new String[]{"使用听筒模式","更多"};
        }else
        {
            return new String[]{"使用扬声器模式","更多"};

        }
    }
    @Override
    public void onMenuAction(int index,final IAdapterAction action) {
        final SessionMessage msg = this.message;
        switch(index)
        {
        
        case 0:
            // Any exception thrown while switching output or calling the speaker callback is
            // printed, and the menu action ends there.
            try{
                if (SpeakerUtils.isSpeakerOn())
                {
                    SpeakerUtils.switchToEarpiece(context); 
                    ToastUtils.show("已切换到听筒播放模式");
                    
                }else
                {
                    SpeakerUtils.switchToSpeaker(context);
                    ToastUtils.show("已切换到扬声器播放模式");

                }
                speakerCallBack.onSpeakerOff(); 
            }catch(Exception _e)
            {
                _e.printStackTrace();
            }

            
            break;
        case 1:
            if (action != null)
                action.showEditMode();
            break;
            
        }
        
    }
    void setViewWidth(View target,int iAudioLen)
    {
        ViewGroup.LayoutParams params = target.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width =  calcBubbleWidth(iAudioLen);;
        target.setLayoutParams(params);
    }
    /**
     * Width is baseWidth plus dip2px(step) times unitWidth, where step is the duration itself
     * below 10, then 12, 14, 16, 18 or 20 for each band up to 50 and beyond. Branches are tried in
     * order, so 20, 30, 40 and 50 fall in the lower band. Example: on a 1080-wide screen unitWidth
     * is 1080/150 = 7, and a duration of 25 takes the 20–30 branch, giving baseWidth + dip2px(14)
     * * 7.
     */
    int calcBubbleWidth(int audioLength) {
        int iwidth = 0;
        unitWidth = App.intScreenWidth / 150;
        // Durations under 10, negative ones included, scale linearly; from 50 up a further 3
        // pixels are taken off.
        if (audioLength < 10)
            iwidth = baseWidth + StringUtils.dip2px(audioLength) * unitWidth;
        else if (audioLength >= 10 && audioLength <= 20)
            iwidth = baseWidth + StringUtils.dip2px(12) * unitWidth;
        else if (audioLength >= 20 && audioLength <= 30)
            iwidth = baseWidth + StringUtils.dip2px(14) * unitWidth;
        else if (audioLength >= 30 && audioLength <= 40)
            iwidth = baseWidth + StringUtils.dip2px(16) * unitWidth;
        else if (audioLength >= 40 && audioLength <= 50)
            iwidth = baseWidth + StringUtils.dip2px(18) * unitWidth;
        else if (audioLength >= 50)
            iwidth = baseWidth + StringUtils.dip2px(20) * unitWidth -3;
        // On a screen of exactly 1080 by 1920 pixels, 120 pixels are removed from the result.
        if (App.intScreenHeight == 1920 && App.intScreenWidth == 1080 )
            return iwidth - 120;
        return iwidth;

    }

}
