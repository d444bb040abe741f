/*
 * Stores one chat message row through xUtils and converts its Content JSON to and from a typed
 * payload chosen by MessageType. The payload objects and SenderId are transient, so Content is
 * what carries the payload into the table. parseContent fills the matching payload whenever
 * Content or MessageType is set, and getContent serializes it back when Content is still null.
 * Attached MsgEntity rows are linked by this row's id, and the local-path getters search them for
 * image files.
 */
package com.sybefen.fxdblib.beans;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * xUtils runs these statements after it creates the table, adding lookup indexes on session,
 * target user and client post id; the statements are joined with semicolons, so any added index
 * needs its own separator.
 */
@Table(name = "chatmessage_temp", execAfterTableCreated = "CREATE INDEX index_chatmessage_temp_sessionid ON chatmessage_temp(Sessionid);"
		+ "CREATE INDEX index_chatmessage_temp_TargetUserId ON chatmessage_temp(TargetUserId);"
		+ "CREATE INDEX index_chatmessage_temp_ClientPostId ON chatmessage_temp(ClientPostId)")
public class SessionMessageTemp
{	
	/**
	 * Row key. refreshEntitiesLocalMsgid copies it into each entity, so entities only point at the
	 * right row once it is set.
	 */
	@Id
	int id;
	String ClientPostId;
	
	String Sessionid;
	long PreviousMessageId;
	String MessageType;
	long MessageTime;
	
	
	@Transient
	String SenderId;
	
	String TargetUserId;
	String Content;//实际信息数据
	String UserProperty0;//发送人的头像fkey

	/**
	 * Payload objects are not stored; parseContent fills the one matching MessageType from
	 * Content, and serilizeContent turns it back into JSON.
	 */
	@Transient
	AudioMsgData AudioMsgData;
	@Transient
	ImgMsgData ImgMsgData;
	@Transient
	LocationMsgData LocationMsgData;
	@Transient
	FileMsgData FileMsgData;
	@Transient
	EmotionMsgData EmotionMsgData;
	@Transient
	WorkNoticeMsgData WorkNoticeMsgData;
	@Transient
	WorkItemMsgData workItemMsgData;
	@Transient
	WorkScheduleMsgData workScheduleMsgData;
	@Transient
	VoteMsgData voteMsgData;
	
	List<Integer> AtXiaoUserIds;
	List<String> AtBaichuanUserIds;
	
	public VoteMsgData getVoteMsgData() {
		return voteMsgData;
	}

	public void setVoteMsgData(VoteMsgData voteMsgData) {
		this.voteMsgData = voteMsgData;
	}

	int MsgSendingStatus;
	public int getMsgSendingStatus()
	{
		return MsgSendingStatus;
	}

	public void setMsgSendingStatus(int msgSendingStatus)
	{
		MsgSendingStatus = msgSendingStatus;
	}
	
	/**
	 * Loaded by xUtils from MsgEntity rows whose LocalMessageId column equals this row's id.
	 */
	@Finder(targetColumn = "LocalMessageId", valueColumn = "id")
	List<MsgEntity> Entities;
	
	public List<MsgEntity> getEntities()
	{
		return Entities;
	}

	public void setEntities(List<MsgEntity> entities)
	{
		Entities = entities;
	}
	
	/**
	 * Returns the first entity whose type equals type, or null when the list is null or holds no
	 * such entity.
	 */
	public MsgEntity getEntity(int type)
	{
		MsgEntity ret = null;
		if (Entities != null)
		{
			for (MsgEntity en : Entities)
			{
				if (en.getEntitytype() == type)
				{
					ret = en;
					break;
				}
			}
		}
		return ret;
	}
	
	/***
	 * 
	 * 添加实体对象，如果已存在，则替换该对象
	 * @param entity
	 */
	public void addEntity(MsgEntity entity)
	{
		if (Entities == null)
			Entities = new ArrayList<MsgEntity>();
		
		// i counts the entries passed and only reaches size when no entry had the same type.
		// Example with types [0,1]: adding type 1 sets index 1 and stops at i=1, so nothing is
		// appended; adding type 2 ends with i=2 and appends.
		int i = 0;
		for (MsgEntity item : Entities)
		{
			if (item.getEntitytype() == entity.getEntitytype())
			{
				Entities.set(i, entity);
				break;
			}
			i++;
		}
		if (i == Entities.size())
		{
			Entities.add(entity);
		}
	}
	
	/***
	 * 
	 * 更新所有entities的localMessageId
	 */
	public void refreshEntitiesLocalMsgid()
	{
		// Copies this message's id into every attached entity so that their LocalMessageId matches
		// the row the @Finder relation reads.
		if (Entities != null)
		{
			for (MsgEntity en : Entities)
			{
				en.setLocalMessageid(id);
			}
		}
	}		
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * 会话id
	 */
	public String getSessionid() {
		return Sessionid;
	}
	/**
	 * 会话id
	 */
	public void setSessionid(String sessionid) {
		Sessionid = sessionid;
	}
	/**
	 * 前一条信息id
	 */
	public long getPreviousMessageId() {
		return PreviousMessageId;
	}
	/**
	 * 前一条信息id
	 */
	public void setPreviousMessageId(long previousMessageId) {
		PreviousMessageId = previousMessageId;
	}
	/**
	 * 信息类型
	 */
	public String getMessageType() {
		return MessageType;
	}
	/**
	 * 信息类型
	 */
	public void setMessageType(String messageType) {
		MessageType = messageType;
		// Re-parses the current Content under the new type, so the payload gets filled whichever
		// of setContent and setMessageType is called last; if Content was set first, that parse
		// returned early on the null type.
		parseContent(Content);
	}
	/**
	 * 信息发送时间
	 * @return
	 */
	public long getMessageTime() {
		return MessageTime;
	}
	
	/**
	 * 时间处理 删除日期
	 * @return
	 */
	public String getMessageDate(){
		// "HH" is a 24-hour clock, so 13:05:00 and 01:05:00 show as different times.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		// MessageTime is read as milliseconds since the epoch and formatted in the default time
		// zone, dropping the date part.
		Date d = new Date(MessageTime);
		return sdf.format(d);
	}
	
	/**
	 * 信息发送时间
	 */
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
		// Built lazily from the payload matching MessageType and then kept; once Content is
		// non-null, including a computed "", it is returned as is, so later payload setter calls
		// do not change it.
		if(Content==null){			
			Content = serilizeContent();
		}
		return Content;
	}

	public void setContent(String content) {
		Content = content;
		parseContent(Content);
	}
	public String getClientPostId() {
		return ClientPostId;
	}

	public void setClientPostId(String clientPostId) {
		ClientPostId = clientPostId;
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
		WorkNoticeMsgData = workNoticeMsgData;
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

	void  parseContent(String content){
		// A missing type, empty text or the literal string "null" leave every payload untouched,
		// and so does an unknown type; a payload filled under an earlier type is not cleared.
		if(MessageType==null || content==null ||content.length()==0|| content.equals("null")){
			return;
		}
				
		if(MessageType.equals("A")){//音频
			AudioMsgData = JSON.parseObject(content, AudioMsgData.class);
		}else if (MessageType.equals("I")){//图片
			ImgMsgData = JSON.parseObject(content, ImgMsgData.class);
		}else if (MessageType.equals("D")){//文件
			FileMsgData = JSON.parseObject(content, FileMsgData.class);
		}else if (MessageType.equals("E")){//表情
			EmotionMsgData = JSON.parseObject(content, EmotionMsgData.class);
		}else if (MessageType.equals("L")){//地址
			LocationMsgData = JSON.parseObject(content, LocationMsgData.class);
		}else if(MessageType.equals("LWN")){//工作通知
			WorkNoticeMsgData = JSON.parseObject(content, WorkNoticeMsgData.class);
		}else if(MessageType.equals("LWI")){//工作日志/周计划/月计划/审批
			workItemMsgData = JSON.parseObject(content, WorkItemMsgData.class);
		}else if(MessageType.equals("LWS")){//日程
			workScheduleMsgData = JSON.parseObject(content, WorkScheduleMsgData.class);
		}else if(MessageType.equals("LWV")){//投票
			voteMsgData = JSON.parseObject(content, VoteMsgData.class);
		}
	}
	
	String serilizeContent(){
		// Returns "" when the type is missing, empty or the literal "null", and also for any type
		// not listed below.
		String content="";	
		if(MessageType==null || MessageType.length()==0 || MessageType.equals("null")){
			return content;
		}
		if(MessageType.equals("A")){//音频
			content=JSON.toJSONString(AudioMsgData);
		}else if (MessageType.equals("I")){//图片
			content=JSON.toJSONString(ImgMsgData);
		}else if (MessageType.equals("D")){//文件
			content=JSON.toJSONString(FileMsgData);
		}else if (MessageType.equals("E")){//表情
			content=JSON.toJSONString(EmotionMsgData);
		}else if (MessageType.equals("L")){//地址
			content=JSON.toJSONString(LocationMsgData);
		}else if(MessageType.equals("LWN")){//工作通知
			content=JSON.toJSONString(WorkNoticeMsgData);
		}else if(MessageType.equals("LWI")){//工作日志/周计划/月计划/审批
			content=JSON.toJSONString(workItemMsgData);
		}else if(MessageType.equals("LWS")){//日程
			content=JSON.toJSONString(workScheduleMsgData);
		}else if(MessageType.equals("LWV")){//投票
			content=JSON.toJSONString(voteMsgData);
		}
		return content;
	}


	public String getTargetUserId() {
		return TargetUserId;
	}

	public void setTargetUserId(String targetUserId) {
		TargetUserId = targetUserId;
	}
	
	/**
	 * Scans entities in order and stops at the first one that either names the image's thumbnail
	 * file or has type 0, returning its local path; returns "" when the list is null or nothing
	 * matches.
	 */
	public String getThumbnailLocal(){
		String ret="";
		if(Entities!=null){
			for(MsgEntity me:Entities){
				if(me.getServerFileName()!=null&&ImgMsgData!=null && me.getServerFileName().equals(ImgMsgData.getThumbnail()) ){
					ret = me.getLocalPath();
					break;
				}
				else if(me.getEntitytype()==0){
					ret = me.localPath;
					break;
				}
			}
		}
		return ret;		
	}
	/**
	 * Same scan as getThumbnailLocal, matched against the full image file name or type 1.
	 */
	public String getImgLocal(){
		String ret="";
		if(Entities!=null){
			for(MsgEntity me:Entities ){
				if(me.getServerFileName()!=null&&ImgMsgData != null&& me.getServerFileName().equals( ImgMsgData.getImage())){
					ret = me.getLocalPath();
					break;
				}
				else if(me.getEntitytype()==1){
					ret = me.localPath;
					break;
				}
			}
		}
		return ret;		
	}
	
	/**
	 * Same scan again, matched against the HD image file name or type 2.
	 */
	public String getImgHDLocal(){
		String ret="";
		if(Entities!=null){
			for(MsgEntity me:Entities){
				if(me.getServerFileName()!=null && ImgMsgData!=null && me.getServerFileName().equals(ImgMsgData.getHDImg())){
					ret = me.getLocalPath();
					break;
				}else if(me.getEntitytype()==2){
					ret = me.localPath;
					break;
				}
			}
		}
		return ret;		
	}

	public List<Integer> getAtXiaoUserIds() {
		return AtXiaoUserIds;
	}

	public void setAtXiaoUserIds(List<Integer> atXiaoUserIds) {
		AtXiaoUserIds = atXiaoUserIds;
	}

	public List<String> getAtBaichuanUserIds() {
		return AtBaichuanUserIds;
	}

	public void setAtBaichuanUserIds(List<String> atBaichuanUserIds) {
		AtBaichuanUserIds = atBaichuanUserIds;
	}
	
}
