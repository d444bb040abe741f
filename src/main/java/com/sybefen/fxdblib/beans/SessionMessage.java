/*
 * Stores one chat message as a row of the chatmessage table and decodes its JSON Content into a
 * typed payload picked by MessageType. setContent and setMessageType both call parseContent, so
 * the payload is filled once both values are set, whichever setter runs last. Fields marked
 * @Transient are not stored as columns and hold in-memory state such as progress, sending status
 * and display flags. The three image-path getters first search the attached entity list and then
 * fall back to a lookup through the chat database helper held by DB_Ctrl.
 */
package com.sybefen.fxdblib.beans;

import com.alibaba.fastjson.JSON;
import com.sybefen.fxdblib.ChatDBHelper;
import com.sybefen.fxdblib.DB_Ctrl;
import com.sybefen.fxdblib.utils.StringUtils;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * The unique index rejects a second row with the same MessageId. The two index statements are
 * joined by a semicolon so both run after the table is created.
 */
@Table(name = "chatmessage", execAfterTableCreated = "CREATE UNIQUE INDEX index_chatmessage_msgid ON chatmessage(MessageId);"
		+ "CREATE INDEX index_chatmessage_sessionid ON chatmessage(Sessionid)")
public class SessionMessage implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Local primary key, separate from the MessageId assigned to the message.
	 */
	@Id
	int id;

	String Sessionid;// 会话id
	long MessageId;// 消息id
	long PreviousMessageId;// 前一条消息id
	String MessageType;// 消息类型
	long MessageTime;// 发送时间
	String UserProperty0;
	String SenderId;// 发送者id
	String Content;// 消息内容

	/**
	 * Not a column of this table: the list is filled from MsgEntity rows whose MessageId equals
	 * this row's MessageId.
	 */
	@Finder(targetColumn = "MessageId", valueColumn = "MessageId")
	List<MsgEntity> Entities;
	@Transient
	int UploadProgress;
	@Transient
	int DownloadProgress;
	@Transient
	com.sybefen.fxdblib.beans.SysPrompt SysPrompt;
	@Transient
	ImgMsgData ImgMsgData;
    @Transient
	com.sybefen.fxdblib.beans.AudioMsgData AudioMsgData;
    @Transient
	FileMsgData FileMsgData;
    @Transient
    LocationMsgData LocationMsgData;
    @Transient
    WorkNoticeMsgData WorkNoticeMsgData;
    @Transient
    com.sybefen.fxdblib.beans.VoteMsgData voteMsgData;
    @Transient
    com.sybefen.fxdblib.beans.WorkItemMsgData workItemMsgData;
    @Transient
    com.sybefen.fxdblib.beans.WorkScheduleMsgData workScheduleMsgData;

    @Transient
	EmotionMsgData EmotionMsgData;
	@Transient
	String ClientPostId;
	@Transient
	String TargetUserId;// 如果不为空，表示此条消息单独发送给这个联系人
    /**
     * Set to true whenever parseContent sees a type and non-empty content, even if the type
     * matches no branch; no shown code resets it.
     */
    @Transient
	boolean isparse = false;
    @Transient
	int localMsgid;
    @Transient
	boolean isShowTime;//是否显示此条消息时间
    @Transient
    int playingStatus;//音频消息的播放状态

	/**
	 * Parses Content only on the first call and keeps the result, so later changes to Content are
	 * not reflected here. The literal text "null" counts as empty, and in that case the method
	 * returns null.
	 */
	public com.sybefen.fxdblib.beans.SysPrompt getSysPrompt() {
		if (SysPrompt == null) {
			if (Content != null && Content.length() > 0 && !Content.equals("null")) {
				SysPrompt = JSON.parseObject(Content, com.sybefen.fxdblib.beans.SysPrompt.class);
			}
		}
		return SysPrompt;
	}

	/**
	 * Like getSysPrompt, this parses Content and caches it in SysPrompt when nothing is cached
	 * yet.
	 */
	public String getSysPromptString() {
		String ret = "";
		if (SysPrompt == null) {
			if (Content != null && Content.length() > 0 && !Content.equals("null")) {
				SysPrompt = JSON.parseObject(Content, com.sybefen.fxdblib.beans.SysPrompt.class);
				if (SysPrompt.getT().equals("Invite") || SysPrompt.getT().equals("Exit")) {

				} else if (SysPrompt.getT().equals("Kick")) {

				}
			}
		}
		return ret;
	}

	@Transient
	int MsgSendingStatus;

	public int getMsgSendingStatus() {
		return MsgSendingStatus;
	}

	public int getUploadProgress() {
		return UploadProgress;
	}

	public int getDownloadProgress() {
		return DownloadProgress;
	}

	public void setDownloadProgress(int downloadProgress) {
		DownloadProgress = downloadProgress;
	}

	public void setUploadProgress(int uploadProgress) {
		UploadProgress = uploadProgress;

	}

    public void setMsgSendingStatus(int msgSendingStatus) {
        MsgSendingStatus = msgSendingStatus;
    }

    public int getLocalMsgid() {
        return localMsgid;
    }

    public void setLocalMsgid(int localMsgid) {
        this.localMsgid = localMsgid;
    }


    public  List<MsgEntity> getEntities() {
		return Entities;
	}

	public void setEntities(List<MsgEntity> entities) {
		this.Entities = entities;
	}

	/**
	 * Keeps one entity per entitytype: a match is replaced at its index, otherwise the entity is
	 * appended. Example: with types [0,1], adding type 1 stops the loop at i=1 and replaces that
	 * slot; adding type 2 runs i up to 2, which equals the size, so it is appended.
	 */
	public void addEntity(MsgEntity entity) {
                if (Entities == null) {
			Entities = new ArrayList<MsgEntity>();
		}
		int i = 0;
		for (MsgEntity item : Entities) {
			if (item.getEntitytype() == entity.getEntitytype()) {
				// set is not a structural change, and the break leaves the loop at once, so the
				// for-each iterator is not invalidated.
				Entities.set(i, entity);
				break;
			}
			i++;
		}
		// i can equal the size only when the loop ran to the end without a match.
		if (i == Entities.size()) {
			Entities.add(entity);
		}
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSessionid() {
		return Sessionid;
	}

	public void setSessionid(String sessionid) {
		Sessionid = sessionid;
	}

	public long getMessageId() {
		return MessageId;
	}

	public void setMessageId(long messageId) {
		MessageId = messageId;
	}


	public long getPreviousMessageId() {
		return PreviousMessageId;
	}

	public void setPreviousMessageId(long previousMessageId) {
		PreviousMessageId = previousMessageId;
	}

	public String getMessageType() {
		return MessageType;
	}

	public void setMessageType(String messageType) {
		MessageType = messageType;
		// Reparsing here means the setter order does not matter; if Content is still null, nothing
		// is parsed until setContent runs.
		parseContent(Content);
	}
	public long getMessageTime() {
		return MessageTime;
	}

	/**
	 * Returns only the time of day, with no date, and builds a new formatter on each call.
	 */
	public String getMessageDate() {
		// HH is the 24-hour clock in the default time zone; 13:05:09 prints as 13:05:09.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		Date d = new Date(MessageTime);
		return sdf.format(d);
	}

	public void setMessageTime(long messageTime) {
		MessageTime = messageTime;
	}

	public String getUserProperty0() {
		return UserProperty0;
	}

	public void setUserProperty0(String userProperty0) {
		UserProperty0 = userProperty0;
	}

	public String getSenderId() {
		return SenderId;
	}

	public void setSenderId(String senderId) {
		SenderId = senderId;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = (content);
		// Only the payload field for the current MessageType is overwritten, so payload fields of
		// other types keep their earlier values.
		parseContent(Content);
	}

	public String getClientPostId() {
		return ClientPostId;
	}

	public void setClientPostId(String clientPostId) {
		ClientPostId = clientPostId;
	}

	/**
	 * Maps a server file name to the entity type codes used by the image getters: 0 thumbnail, 1
	 * image, 2 HD. No match, or no ImgMsgData, also gives 0. sname must be non-null when
	 * ImgMsgData is set, because equals is called on it.
	 */
	public int getEntityTypeByServerName(String sname) {
		int ret = 0;
		if (ImgMsgData != null) {
			if (sname.equals(ImgMsgData.getThumbnail())) {
				ret = 0;
			} else if (sname.equals(ImgMsgData.getImage())) {
				ret = 1;
			} else if (sname.equals(ImgMsgData.getHDImg())) {
				ret = 2;
			}
		}
		return ret;
	}

	/**
	 * Returns the first entity of the given type, or null when the list is null or holds no such
	 * entity.
	 */
	public MsgEntity getEntity( int type) {
		MsgEntity ret = null;
		if (Entities != null) {
			for (MsgEntity en : Entities) {
				if (en.getEntitytype() == type) {
					ret = en;
					break;
				}
			}
		}

		return ret;
	}

	/**
	 * Each entity is tested in list order, first by server name against the thumbnail name and
	 * then by type 0, and the first entity that passes either test wins. Without ImgMsgData, only
	 * the type test can match.
	 */
	public String getThumbnailLocal() {
		String ret = "";
		if (Entities != null) {
			for (MsgEntity me : Entities) {
				if (me.getServerFileName() != null && ImgMsgData != null
						&& me.getServerFileName().equals(ImgMsgData.getThumbnail())) {
					ret = me.getLocalPath();
					break;
				}
				// 0: thumbnail entity
				if (me.getEntitytype() == 0) {
					ret = me.localPath;
					break;
				}
			}
		}
		// Falls back to the database when StringUtils.isNullString rejects the loop result,
		// looking the thumbnail's server name up through the helper.
		if(StringUtils.isNullString(ret)){
			ChatDBHelper db=DB_Ctrl.getInstance().getChatDBHelper();
				// If the helper or ImgMsgData is missing, the loop result is returned as it is.
				if(db!=null&&ImgMsgData!=null){
                    ret=db.getMsgEntityLocalPath(ImgMsgData.getThumbnail());
                    // A null from the lookup is turned into an empty string, so callers receive
                    // null only if the loop itself found a null local path.
                    if(ret==null){
                        ret="";
                    }
				}
		}
		return ret;
	}

	/**
	 * Same search as getThumbnailLocal, but matching the normal image name or type 1.
	 */
	public String getImgLocal() {
		String ret = "";
		if (Entities != null) {
			for (MsgEntity me : Entities) {
				if (me.getServerFileName() != null && ImgMsgData != null
						&& me.getServerFileName().equals(ImgMsgData.getImage())) {
					ret = me.getLocalPath();
					break;
				}
				// 1: normal image entity
				if (me.getEntitytype() == 1) {
					ret = me.localPath;
					break;
				}
			}
		}
        if(StringUtils.isNullString(ret)){
            ChatDBHelper db=DB_Ctrl.getInstance().getChatDBHelper();
            if(db!=null&&ImgMsgData!=null){
                ret=db.getMsgEntityLocalPath(ImgMsgData.getImage());
                if(ret==null){
                    ret="";
                }
            }
        }
		return ret;
	}

	/**
	 * Same search again, matching the HD image name or type 2.
	 */
	public String getImgHDLocal() {
		String ret = "";
		if (Entities != null) {
			for (MsgEntity me : Entities) {
				if (me.getServerFileName() != null && ImgMsgData != null
						&& me.getServerFileName().equals(ImgMsgData.getHDImg())) {
					ret = me.getLocalPath();
					break;
				}
				// 2: HD image entity
				if (me.getEntitytype() == 2) {
					ret = me.localPath;
					break;
				}
			}
		}
		if(StringUtils.isNullString(ret)){
			ChatDBHelper db=DB_Ctrl.getInstance().getChatDBHelper();
			if(db!=null&&ImgMsgData!=null){
				ret=db.getMsgEntityLocalPath(ImgMsgData.getHDImg());
				if(ret==null){
					ret="";
				}
			}
		}
		return ret;
	}


	public AudioMsgData getAudioMsgData() {
		return AudioMsgData;
	}

	public void setAudioMsgData(AudioMsgData audioMsgData) {
		AudioMsgData = audioMsgData;
	}
                public ImgMsgData getImgMsgData() {
		return ImgMsgData;
	}

	public void setImgMsgData(ImgMsgData imgMsgData) {
		ImgMsgData = imgMsgData;
	}


	public LocationMsgData getLocationMsgData() {
		return LocationMsgData;
	}

	public void setLocationMsgData(LocationMsgData locationMsgData) {
		LocationMsgData = locationMsgData;
	}
	public FileMsgData getFileMsgData() {
		return FileMsgData;
	}

	public void setFileMsgData(FileMsgData fileMsgData) {
		FileMsgData = fileMsgData;
	}

	public EmotionMsgData getEmotionMsgData() {
		return EmotionMsgData;
	}

	public void setEmotionMsgData(EmotionMsgData emotionMsgData) {
		EmotionMsgData = emotionMsgData;
	}

    public WorkNoticeMsgData getWorkNoticeMsgData() {
        return WorkNoticeMsgData;
    }

    public void setWorkNoticeMsgData(WorkNoticeMsgData workNoticeMsgData) {
        this.WorkNoticeMsgData = workNoticeMsgData;
    }

    public VoteMsgData getVoteMsgData() {
		return voteMsgData;
	}

	public void setVoteMsgData(VoteMsgData voteData) {
		this.voteMsgData = voteData;
	}

    public WorkItemMsgData getWorkItemMsgData() {
        return workItemMsgData;
    }

    public void setWorkItemMsgData(WorkItemMsgData workItemMsgData) {
        this.workItemMsgData = workItemMsgData;
    }

    public WorkScheduleMsgData getWorkScheduleMsgData() {
        return workScheduleMsgData;
    }

    public void setWorkScheduleMsgData(WorkScheduleMsgData workScheduleMsgData) {
        this.workScheduleMsgData = workScheduleMsgData;
    }

    public String getTargetUserId() {
		return TargetUserId;
	}

	public void setTargetUserId(String targetUserId) {
		TargetUserId = targetUserId;
	}

	/**
	 * Dispatches on the type codes A, I, D, E, L, LWN, LWI, LWS and LWV, and each branch sets only
	 * its own payload field. An unknown type leaves every payload untouched. Malformed JSON makes
	 * fastjson throw, and the exception passes out through setContent or setMessageType.
	 */
	void parseContent(String content) {

		if (MessageType != null && content != null && content.length() != 0 && !content.equals("null")) {
			isparse = true;
			if (MessageType.equals("A")) {
				AudioMsgData=JSON.parseObject(content, com.sybefen.fxdblib.beans.AudioMsgData.class);
			} else if (MessageType.equals("I")) {
				ImgMsgData = JSON.parseObject(content, ImgMsgData.class);
			} else if (MessageType.equals("D")) {
				FileMsgData = JSON.parseObject(content, FileMsgData.class);
			} else if (MessageType.equals("E")) {
				EmotionMsgData = JSON.parseObject(content,
						EmotionMsgData.class);
            } else if (MessageType.equals("L")) {
				LocationMsgData = JSON.parseObject(content, LocationMsgData.class);
			}else if (MessageType.equals("LWN")) {
                WorkNoticeMsgData = JSON.parseObject(content, WorkNoticeMsgData.class);
            }else if (MessageType.equals("LWI")) {
                workItemMsgData = JSON.parseObject(content, WorkItemMsgData.class);
            }else if (MessageType.equals("LWS")) {
                workScheduleMsgData = JSON.parseObject(content, WorkScheduleMsgData.class);
            }else if (MessageType.equals("LWV")) {
                voteMsgData = JSON.parseObject(content, VoteMsgData.class);
            }
		}
	}

    /**
     * Flag read when deciding whether to show this message's time.
     */
    public boolean getIsShowTime() {
        return isShowTime;
    }

    public void setIsShowTime(boolean isShowTime) {
        this.isShowTime = isShowTime;
    }

    public int getPlayingStatus() {
        return playingStatus;
    }

    public void setPlayingStatus(int playingStatus) {
        this.playingStatus = playingStatus;
    }
}
