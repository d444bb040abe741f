/*
 * Each session is stored through the xUtils DB layer. Participants and batch counts are held
 * twice: as JSON text columns that are persisted, and as transient parsed lists. The lists are
 * filled lazily on first read, and the setters rewrite both forms together. A session is temporary
 * when its id starts with "temp_", an id built locally from a target user id. The remaining
 * members are plain column accessors.
 */
package com.sybefen.fxdblib.beans;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One row of the session list. SessionId is the key, and a newer insert of a session replaces its
 * row (the trigger below), so insertObject stores the latest copy of a session. Participants and
 * batch items are kept as JSON text columns.
 */
@Table(name = "chatlist", execAfterTableCreated = "CREATE TRIGGER trigger_chatlist_replace BEFORE INSERT ON chatlist"
		+ " BEGIN DELETE FROM chatlist WHERE SessionId = NEW.SessionId; END")
public class SessionListRec implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Used by both makeTempSessionId and isTempSession. Changing it would make temp ids that are
	 * already stored look like real session ids.
	 */
	static final String TEMP_SESSION_PREFIX = "temp_";

	/**
	 * The key numbers here must match the Key values written in the stored BatchOfChildren JSON,
	 * or lookups fall back to empty items.
	 */
	public enum BatchItemKeyType {
		Reply_Unread(1), Unread_notifications(2);

		/**
		 * Compared with BatchOfChildrenItem.getKey in getBatchOfChildrenItemByType.
		 */
		final int key;

		BatchItemKeyType(int key) {
			this.key = key;
		}
	}

	/**
	 * SessionId is the primary key that xUtils uses to update and delete rows. The replace trigger
	 * on insert matches on the same column.
	 */
	@Id
	String SessionId;
	String SessionName;
	String SessionNamePinyin;
	String SessionCategory;
	String SessionSubCategory;
	String SessionSummary;
	String PortraitPath;
	String TargetUserId;
	long LastMessageId;
	String LastMessageSenderId;
	String LastMessageSummary;
	String LastMessageType;
	long LastMessageTime;
	int LastMessageStatus;
	int NotReadCount;
	boolean NotReadFlag;
	boolean SetAsSticky;
	boolean SetNoStrongNotification;
	boolean SetShowNames;
	int Status;
	int PassiveFlags;
	long AckMessageId;
	long AckMessageTime;
	long EpochMessageId;
	long ReadMessageId;
	long UpdateTime;
	long OrderingTime;
	// JSON text of participantList and batchItems
	String Participants;
	String BatchOfChildren;

	@Transient
	List<SessionParticipantSLR> participantList;
	/**
	 * The same lazy cache for BatchOfChildren, built on the first getBatchOfChildrenItemByType
	 * call.
	 */
	@Transient
	ArrayList<BatchOfChildrenItem> batchItems;

	/**
	 * A null id counts as not temporary. For example, "temp_42" is temporary, while "42" and null
	 * are not.
	 */
	public static boolean isTempSession(String sessionId) {
		return sessionId != null && sessionId.startsWith(TEMP_SESSION_PREFIX);
	}

	public boolean isTempSession() {
		return isTempSession(SessionId);
	}

	/**
	 * Local id of a single session with the user that the server has not made yet.
	 */
	public String makeTempSessionId(String targetUserId) {
		// Uses no field of this object. For example, target "1001" gives "temp_1001", and a null
		// target gives "temp_null" through string concatenation.
		return TEMP_SESSION_PREFIX + targetUserId;
	}

	public List<SessionParticipantSLR> getParticipants() {
		// The JSON is parsed only once. Later calls return the cached list, so changes made to
		// that list show on later reads but never reach the Participants column until
		// setParticipantList_nocopy stores a list again.
		if (participantList == null && Participants != null) {
			participantList = JSON.parseArray(Participants, SessionParticipantSLR.class);
		}
		// Returns null when no participants JSON was stored.
		return participantList;
	}

	/**
	 * Keeps the given list itself.
	 */
	public void setParticipantList_nocopy(List<SessionParticipantSLR> list) {
		// Because the caller's list object is kept, the caller's later edits change
		// participantList but not the JSON serialized on the next line.
		participantList = list;
		// The JSON is taken at this moment. Passing null clears both the column and the cache.
		Participants = list == null ? null : JSON.toJSONString(list);
	}

	public void setBatchOfChildrenItem(ArrayList<BatchOfChildrenItem> items) {
		// Same pairing as for participants: the caller's list is kept, and the JSON is a snapshot
		// taken now.
		batchItems = items;
		BatchOfChildren = items == null ? null : JSON.toJSONString(items);
	}

	/**
	 * The top-level batch item of the type; an empty one (counts 0) when the session has none.
	 */
	public BatchOfChildrenItem getBatchOfChildrenItemByType(BatchItemKeyType type) {
		if (batchItems == null && BatchOfChildren != null) {
			// parseArray returns a List, so the result is copied into an ArrayList to fit the
			// field's type.
			batchItems = new ArrayList<BatchOfChildrenItem>(JSON.parseArray(BatchOfChildren, BatchOfChildrenItem.class));
		}
		if (batchItems != null) {
			// Only top-level items are searched, and nested ChildrenItems are never examined. If
			// two items share a key, the first one in the stored order wins.
			for (BatchOfChildrenItem item : batchItems) {
				if (item.getKey() == type.key) {
					return item;
				}
			}
		}
		// The fallback is created fresh on each call and is not added to batchItems, so setting
		// counts on it changes nothing that is stored. For example, Unread_notifications with no
		// stored item returns Key 2, NotReadCount 0 and RemindCount 0.
		BatchOfChildrenItem none = new BatchOfChildrenItem();
		none.setKey(type.key);
		return none;
	}

	public String getSessionId() {
		return SessionId;
	}

	public void setSessionId(String sessionId) {
		SessionId = sessionId;
	}

	public String getSessionName() {
		return SessionName;
	}

	public void setSessionName(String sessionName) {
		SessionName = sessionName;
	}

	public void setSessionNamePinyin(String sessionNamePinyin) {
		SessionNamePinyin = sessionNamePinyin;
	}

	public String getSessionCategory() {
		return SessionCategory;
	}

	public void setSessionCategory(String sessionCategory) {
		SessionCategory = sessionCategory;
	}

	public String getSessionSubCategory() {
		return SessionSubCategory;
	}

	public void setSessionSubCategory(String sessionSubCategory) {
		SessionSubCategory = sessionSubCategory;
	}

	public String getSessionSummary() {
		return SessionSummary;
	}

	public void setSessionSummary(String sessionSummary) {
		SessionSummary = sessionSummary;
	}

	public String getPortraitPath() {
		return PortraitPath;
	}

	public void setPortraitPath(String portraitPath) {
		PortraitPath = portraitPath;
	}

	public String getTargetUserId() {
		return TargetUserId;
	}

	public void setTargetUserId(String targetUserId) {
		TargetUserId = targetUserId;
	}

	public long getLastMessageId() {
		return LastMessageId;
	}

	public void setLastMessageId(long lastMessageId) {
		LastMessageId = lastMessageId;
	}

	public String getLastMessageSenderId() {
		return LastMessageSenderId;
	}

	public void setLastMessageSenderId(String lastMessageSenderId) {
		LastMessageSenderId = lastMessageSenderId;
	}

	public String getLastMessageSummary() {
		return LastMessageSummary;
	}

	public void setLastMessageSummary(String lastMessageSummary) {
		LastMessageSummary = lastMessageSummary;
	}

	public String getLastMessageType() {
		return LastMessageType;
	}

	public void setLastMessageType(String lastMessageType) {
		LastMessageType = lastMessageType;
	}

	public long getLastMessageTime() {
		return LastMessageTime;
	}

	public void setLastMessageTime(long lastMessageTime) {
		LastMessageTime = lastMessageTime;
	}

	public int getLastMessageStatus() {
		return LastMessageStatus;
	}

	public void setLastMessageStatus(int lastMessageStatus) {
		LastMessageStatus = lastMessageStatus;
	}

	public int getNotReadCount() {
		return NotReadCount;
	}

	public void setNotReadCount(int notReadCount) {
		NotReadCount = notReadCount;
	}

	public boolean isNotReadFlag() {
		return NotReadFlag;
	}

	public void setNotReadFlag(boolean notReadFlag) {
		NotReadFlag = notReadFlag;
	}

	public boolean isSetAsSticky() {
		return SetAsSticky;
	}

	public void setSetAsSticky(boolean setAsSticky) {
		SetAsSticky = setAsSticky;
	}

	public boolean isSetNoStrongNotification() {
		return SetNoStrongNotification;
	}

	public void setSetNoStrongNotification(boolean setNoStrongNotification) {
		SetNoStrongNotification = setNoStrongNotification;
	}

	public boolean isSetShowNames() {
		return SetShowNames;
	}

	public void setSetShowNames(boolean setShowNames) {
		SetShowNames = setShowNames;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public void setPassiveFlags(int passiveFlags) {
		PassiveFlags = passiveFlags;
	}

	public long getAckMessageId() {
		return AckMessageId;
	}

	public void setAckMessageId(long ackMessageId) {
		AckMessageId = ackMessageId;
	}

	public long getAckMessageTime() {
		return AckMessageTime;
	}

	public void setAckMessageTime(long ackMessageTime) {
		AckMessageTime = ackMessageTime;
	}

	public long getEpochMessageId() {
		return EpochMessageId;
	}

	public void setEpochMessageId(long epochMessageId) {
		EpochMessageId = epochMessageId;
	}

	public long getReadMessageId() {
		return ReadMessageId;
	}

	public void setReadMessageId(long readMessageId) {
		ReadMessageId = readMessageId;
	}

	public long getUpdateTime() {
		return UpdateTime;
	}

	public void setUpdateTime(long updateTime) {
		UpdateTime = updateTime;
	}

	public long getOrderingTime() {
		return OrderingTime;
	}

	public void setOrderingTime(long orderingTime) {
		OrderingTime = orderingTime;
	}
}
