/*
 * Keeps a chat app's local SQLite store through xUtils DbUtils, held in the inherited utils field
 * that init creates, so init must run before any query or write. The store holds session rows
 * (SessionListRec), server messages (SessionMessage), locally composed messages awaiting send
 * (SessionMessageTemp), file entities (MsgEntity), drafts, sync markers (SessionSumary) and
 * employee records. Reads build a Selector and hand back beans, DbModel values or copies. Writes
 * name the columns to change and take their values from a bean, often a fresh one holding only
 * those values. Temp rows are copied into SessionMessage with their local id kept, which ties the
 * local send path to the server message path.
 */
package com.sybefen.fxdblib;

import android.content.Context;

import com.sybefen.fxdblib.beans.EmployeeReferenceLocal;
import com.sybefen.fxdblib.beans.MsgEntity;
import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxdblib.beans.SessionMessageTemp;
import com.sybefen.fxdblib.beans.SessionSumary;
import com.sybefen.fxdblib.beans.TextDraft;
import com.sybefen.fxdblib.utils.DbToolsApi;
import com.sybefen.fxlog.FCLog;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Every method catches DbException, logs it, and returns a fallback: null, an empty list, false,
 * -1 or an empty bean, as each one documents. Callers never see the exception.
 */
public class ChatDBHelper extends DBHelperBase {

	/**
	 * Log tag for every FCLog call in this class.
	 */
	static final String TAG = "ChatDB";

	/**
	 * Called by DbUtils when the stored version differs from the configured one. Each step is
	 * guarded by a version range, so a database at version 1 opened at version 5 runs all four
	 * steps in order, while one at version 3 runs only the steps for 4 and 5.
	 */
	@Override
	public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
		// One try wraps every step, so a DbException in an early step skips all the steps after it
		// and is only logged.
		try {
			if (newVersion >= 2 && oldVersion <= 1) {
				// createTableIfNotExist makes this step harmless when the draft table already
				// exists.
				db.createTableIfNotExist(TextDraft.class);
			}
			if (newVersion >= 3 && oldVersion <= 2) {
				// An ALTER TABLE ADD leaves the new column NULL in every row that already exists.
				db.execNonQuery("alter table chatlist add PassiveFlags INTEGER");
			}
			if (newVersion >= 4 && oldVersion <= 3) {
				db.execNonQuery("alter table chatlist add OrderingTime INTEGER");
			}
			if (newVersion >= 5 && oldVersion <= 4) {
				db.execNonQuery("alter table chatlist add SessionSummary TEXT");
			}
		} catch (DbException e) {
			FCLog.i(TAG, e.getMessage(), 0);
		}
	}

	/**
	 * Lets callers create the table for any entity class on demand. A failure is only logged, so
	 * the caller gets no sign that the table is missing.
	 */
	public void createTableIfNotExist(java.lang.Class<?> entityType) {
		try {
			utils.createTableIfNotExist(entityType);
		} catch (DbException e) {
			// The log text is the current method name followed by the exception message, with a
			// fixed fallback string when the message is null; the same pattern recurs throughout
			// the class.
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
	}

	/**
	 * Builds the DbUtils instance for dbname and stores it in utils. Calling it again replaces the
	 * instance the other methods use.
	 */
	public void init(Context mContext, String dbname) {
		DbUtils.DaoConfig config = new DbUtils.DaoConfig(mContext);
		// Must equal the highest version handled in onUpgrade, or the newest step never runs.
		config.setDbVersion(5);
		FCLog.i(TAG, "db name:" + dbname, 0);
		config.setDbName(dbname);

		// getDatabasePath returns the full path of the named database file under the app's private
		// storage, and that absolute path is passed on as the directory setting.
		config.setDbDir(mContext.getDatabasePath(dbname).getAbsolutePath());
		// A null result skips the cleanup. The folder name is appended with no separator, so any
		// separator must already end sdString.
		String sdString = DbToolsApi.getSdPath_Absolute(mContext);
		if (sdString != null) {
			// Only leftover files under external storage are cleared. The live database is opened
			// from the app's database path set above.
			clearNouserDBFile(sdString + "mibetra");
		}

		// Set before DbUtils.create, since the configuration is read when the instance is built
		// and opening the database can call onUpgrade.
		config.setDbUpgradeListener(this);
		// Creating the instance opens the database, which is when onUpgrade can run.
		utils = DbUtils.create(config);
		// Methods suffixed _noTransaction call the library variants of the same name. The others
		// are subject to this setting.
		utils.configAllowTransaction(true);
		utils.configDebug(true);
	}

	// 删除目录中以chat_开头的残留数据库文件
	void clearNouserDBFile(String path) {
		// Only the top level of the folder is scanned; subfolders are neither entered nor removed
		// unless their own name starts with chat_. Nothing happens when the path is missing or is
		// a plain file.
		File f = new File(path);
		if (f.exists() && f.isDirectory()) {
			File[] files = f.listFiles();
			for (File file : files) {
				// Every file whose name starts with chat_ is removed, whatever its type. A failed
				// delete is ignored.
				if (file.getName().startsWith("chat_")) {
					file.delete();
				}
			}
		}
	}

	// 查询草稿信息表
	public TextDraft getTextDraft(String sessionid) {
		// Only the first matching draft is returned, or null.
		TextDraft ret = null;
		try {
			// Every draft row for the session is loaded, but only the first one is kept.
			List<TextDraft> temp = utils.findAll(Selector.from(TextDraft.class)
					.where("sessionid", "=", sessionid));
			if (temp != null && temp.size() > 0) {
				ret = temp.get(0);
			}
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return ret;
	}

	/**
	 * May return null on a database error, unlike the list queries below, which fall back to an
	 * empty list.
	 */
	public List<TextDraft> getTextDraftAll() {
		List<TextDraft> temp = null;
		try {
			// No filter and no order, so rows come back in whatever order SQLite returns them.
			temp = utils.findAll(Selector.from(TextDraft.class));

		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return temp;
	}

	/**
	 * True whenever no DbException occurs, including when no draft matched. The same holds for the
	 * other delete methods.
	 */
	public boolean deleteTextDraft(String sessionid) {
		boolean ret = false;
		try {
			// Every draft row with this sessionid is removed, not only the first.
			utils.delete(TextDraft.class,
					WhereBuilder.b("sessionid", "=", sessionid));
			ret = true;
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return ret;
	}

	// 查询会话表,按时间顺序降序
	public List<SessionListRec> getSessions() {
		// Starting from an empty list means both a null result and a DbException give the caller
		// an empty list rather than null.
		List<SessionListRec> list = new ArrayList<SessionListRec>();
		try {
			// true sorts UpdateTime descending, so the most recently updated session comes first.
			List<SessionListRec> temp = utils.findAll(Selector
					.from(SessionListRec.class).orderBy("UpdateTime", true));
			if (temp != null) {
				list = temp;
			}
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return list;
	}

	/**
	 * Same fallback and newest-first order as getSessions, limited to one SessionCategory.
	 */
	public List<SessionListRec> getSessionsBySessionCategory(String cate) {
		List<SessionListRec> list = new ArrayList<SessionListRec>();
		try {
			List<SessionListRec> temp = utils
					.findAll(Selector.from(SessionListRec.class)
							.orderBy("UpdateTime", true)
							.where("SessionCategory", "=", cate));
			if (temp != null) {
				list = temp;
			}
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return list;

	}

	public SessionListRec getSingleAppSession(String cate,String subcate) {
		// Never returns null. When nothing matches, an empty SessionListRec comes back, so callers
		// must test its fields. Otherwise it is the most recently updated match.
		SessionListRec ret = new SessionListRec();
		try {
			List<SessionListRec> temp;
			// A null subcate means any subcategory, not rows whose SessionSubCategory is NULL;
			// otherwise both columns must match, for example category A with subcategory B.
			if (subcate == null) {
				temp = utils.findAll(Selector.from(SessionListRec.class)
						.orderBy("UpdateTime", true)
						.where("SessionCategory", "=", cate));	
			} else {
				temp = utils.findAll(Selector.from(SessionListRec.class)
						.orderBy("UpdateTime", true)
						.where("SessionCategory", "=", cate)
						.and("SessionSubCategory", "=", subcate));	
			}
			
			if (temp != null && temp.size() > 0) {
				ret = temp.get(0);
			}
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return ret;

	}

	/**
	 * First match in no set order, or null.
	 */
	public SessionListRec getSessionBySubCategory(String scid) {
		SessionListRec ret = null;
		try {
			List<SessionListRec> temp = utils.findAll(Selector
					.from(SessionListRec.class)
					.where("SessionSubCategory", "=", scid));
			if (temp != null && temp.size() > 0) {
				ret = temp.get(0);
			}
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return ret;
	}

	// 根据sessionid查询会话
	public SessionListRec getSessionBySessionID(String sid) {
		// Null when no row matches or on a database error. With duplicate SessionId rows, only the
		// first is returned.
		SessionListRec ret = null;
		try {
			List<SessionListRec> temp = utils.findAll(Selector
					.from(SessionListRec.class)
					.where("SessionId", "=", sid));
			if (temp != null && temp.size() > 0) {
				ret = temp.get(0);
			}
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return ret;
	}

	// 根据employee id取出员工信息
	public EmployeeReferenceLocal getEmployeeReferenceByEID(int eid) {
		// Null when no employee row has this id or on a database error.
		EmployeeReferenceLocal ret = null;
		try {
			List<EmployeeReferenceLocal> temp = utils
					.findAll(Selector
							.from(EmployeeReferenceLocal.class)
							.where("EmployeeId", "=", eid));
			if (temp != null && temp.size() > 0) {
				ret = temp.get(0);
			}
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return ret;
	}

	// 查询某会话的所有消息记录,按messageid降序
	public List<SessionMessage> getMsgsBySession(String Sessionid) {
		// Loads every message of the session at once, newest MessageId first; the two-argument
		// overload reads pages of twenty instead.
		List<SessionMessage> list = new ArrayList<SessionMessage>();
		try {
			List<SessionMessage> temp = utils.findAll(Selector.from(SessionMessage.class)
			.where("Sessionid", "=", Sessionid)
			.orderBy("MessageId", true));
			if (temp != null) {
				list = temp;
			}
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return list;
	}

	// 查询某会话的历史图片消息
	public List<SessionMessage> getImgMsgsBySession(String Sessionid) {
		List<SessionMessage> list = new ArrayList<SessionMessage>();
		try {
			// Oldest first, since false means ascending.
			List<SessionMessage> temp = utils.findAll(Selector
					.from(SessionMessage.class)
					.where("Sessionid", "=", Sessionid)
					.and("MessageType", "=", "I")
					.orderBy("MessageId", false));

			// Each element is a full SessionMessage row, unlike getImgMsgsBySessionOnlyId, which
			// loads only the id column.
			if (temp != null) {
				list = temp;
			}
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return list;
	}

	// 查询某会话的历史图片消息，只取MessageId
	public List<SessionMessage> getImgMsgsBySessionOnlyId(String Sessionid) {
		// Only MessageId is filled in on each returned SessionMessage. Every other field keeps its
		// default.
		List<SessionMessage> list = new ArrayList<SessionMessage>();
		try {
			// select("MessageId") loads one column, so results come back as DbModel values rather
			// than beans and are rebuilt below, oldest first.
			List<DbModel> temp = utils.findDbModelAll(Selector
					.from(SessionMessage.class).select("MessageId")
					.where("Sessionid", "=", Sessionid)
					.and("MessageType", "=", "I")
					.orderBy("MessageId", false));

			if (temp != null&&temp.size()>0) {
				for (DbModel deDbModel : temp) {
					SessionMessage sMessage=new SessionMessage();
					sMessage.setMessageId(deDbModel.getLong("MessageId"));
					list.add(sMessage);
				}
			}
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return list;
	}

	// 根据messageid读取图片消息
	public SessionMessage getSessionByMessionId(String MessageId) {
		// MessageId is passed as a string and matched only among image messages, so a message of
		// another type with this id gives null.
		SessionMessage smMessage=null;
		try {
			List<SessionMessage> temp = utils.findAll(Selector
					.from(SessionMessage.class)
					.where("MessageId", "=", MessageId)
					.and("MessageType", "=", "I"));
			
			if (temp != null && temp.size()>0) {
				smMessage=temp.get(0);
			}
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return smMessage;
	}
	/**
	 * Audio messages after curMsgid in ascending MessageId order, with MessageId 1 excluded as
	 * well. UserProperty0, which audioPlayed sets to "1", is not checked here.
	 */
	public List<SessionMessage> getNextUnReadAudioMsgsBySession(
			String Sessionid, long curMsgid) {
		// Example: with curMsgid 100 and audio messages 90, 101 and 105 in the session, the result
		// is 101 then 105.
		List<SessionMessage> list = new ArrayList<SessionMessage>();
		try {
			List<SessionMessage> temp = utils
					.findAll(Selector.from(SessionMessage.class)
							.where("Sessionid", "=", Sessionid)
							.and("MessageType", "=", "A")
							.and("MessageId", ">", curMsgid)
							.and("MessageId", "!=", 1)
							.orderBy("MessageId", false));
			if (temp != null) {
				list = temp;
			}
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return list;
	}

	// 查询某会话的本地图片消息,按本地id升序
	public List<SessionMessage> getLocalImgMsgsBySession(String Sessionid) {
		List<SessionMessage> list = new ArrayList<SessionMessage>();
		try {
			List<SessionMessageTemp> temp = utils
					.findAll(Selector.from(SessionMessageTemp.class)
							.where("Sessionid", "=", Sessionid)
							.and("MessageType", "=", "I").orderBy("id", false));
			if (temp != null) {
				// Each temp row is copied into a SessionMessage. Its local id is kept as
				// LocalMsgid so it can be passed back to deleteTempMsg or getLocalMsgByLocalid.
				for (SessionMessageTemp sessionMessageTemp : temp) {
					SessionMessage sm = new SessionMessage();
					DbToolsApi.copyAttribute(sessionMessageTemp, sm);
					sm.setLocalMsgid(sessionMessageTemp.getId());
					list.add(sm);
				}
			}
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return list;
	}

	/**
	 * 对数据表的update,提供一种相对简洁的调用方式，
	 * 1,直接传入要更新的bean对象，
	 * 2,根据该bean对象在传参的时候构造好where条件，
	 * 3,传入该bean对象的所有要更新的字段名
	 */
	// --------------------update操作----------------------------------//
	public void updateSessionNotReadCount(SessionListRec slr) {
		// Only NotReadCount is taken from slr, written to the row whose SessionId equals
		// slr.getSessionId(), so that id must be set and every other field in slr is ignored.
		try {
			utils.update(
					slr,
					WhereBuilder.b("SessionId", "=",
							slr.getSessionId()), "NotReadCount");
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
	}

	/**
	 * Same column and filter as updateSessionNotReadCount, sent through update_noTransaction
	 * instead of update.
	 */
	public void updateSessionNotReadCount__noTransaction(SessionListRec slr) {
		try {
			utils.update_noTransaction(
					slr,
					WhereBuilder.b("SessionId", "=",
							slr.getSessionId()), "NotReadCount");
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
	}

	/**
	 * Writes only SetAsSticky, choosing the row by slr's SessionId.
	 */
	public void updateSetAsSticky(SessionListRec slr) {
		try {
			utils.update(
					slr,
					WhereBuilder.b("SessionId", "=",
							slr.getSessionId()), "SetAsSticky");
		} catch (DbException e) {
			FCLog.i(
					TAG,
					"updateSetAsSticky "
							+ (e.getMessage() == null ? "DB异常了" : e.getMessage()),
					1);
		}
	}

	/**
	 * Writes only SetNoStrongNotification, choosing the row by slr's SessionId.
	 */
	public void updateSetNoStrongNotification(SessionListRec slr) {
		try {
			utils.update(
					slr,
					WhereBuilder.b("SessionId", "=",
							slr.getSessionId()), "SetNoStrongNotification");
		} catch (DbException e) {
			FCLog.i(
					TAG,
					"updateSetNoStrongNotification "
							+ (e.getMessage() == null ? "DB异常了" : e.getMessage()),
					1);
		}
	}

	/**
	 * All three columns are written together from slr. The caller must set OrderingTime as well as
	 * the unread fields, or the bean's current value overwrites it.
	 */
	public void updateNotReadFlag(SessionListRec slr) {
		try {
			utils.update(
					slr,
					WhereBuilder.b("SessionId", "=",
							slr.getSessionId()), "NotReadFlag", "NotReadCount",
					"OrderingTime");
		} catch (DbException e) {
			FCLog.i(
					TAG,
					"updateNotReadFlag "
							+ (e.getMessage() == null ? "DB异常了" : e.getMessage()),
					1);
		}
	}

	// 会话重命名
	public void updateSessionName(SessionListRec slr) {
		// Writes only SessionName from slr to the row with slr's SessionId.
		try {
			utils.update(
					slr,
					WhereBuilder.b("SessionId", "=",
							slr.getSessionId()), "SessionName");
		} catch (DbException e) {
			FCLog.i(
					TAG,
					"updateSessionName "
							+ (e.getMessage() == null ? "DB异常了" : e.getMessage()),
					1);
		}
	}

	/**
	 * Copies the temp message's sender, status, content, type and time onto its session row as the
	 * session's last message.
	 */
	public void updateSessionLastMsg(SessionMessageTemp sm) {
		try {
			// A fresh SessionListRec carries just the values listed, and since the update names
			// its columns, session fields outside that list keep their stored values.
			SessionListRec slr = new SessionListRec();
			slr.setSessionId(sm.getSessionid());
			// For a SessionMessageTemp, LastMessageId is always written as -1. The SessionMessage
			// overloads copy getMessageId() instead.
			slr.setLastMessageId(-1L);
			slr.setLastMessageSenderId(sm.getSenderId());
			slr.setLastMessageStatus(sm.getMsgSendingStatus());
			slr.setLastMessageSummary(sm.getContent());
			slr.setLastMessageType(sm.getMessageType());
			slr.setLastMessageTime(sm.getMessageTime());
			// UpdateTime and OrderingTime both take the message time, so getSessions, which sorts
			// on UpdateTime, moves this session to match.
			slr.setUpdateTime(sm.getMessageTime());
			slr.setOrderingTime(sm.getMessageTime());
			utils.update(
					slr,
					WhereBuilder.b("SessionId", "=",
							slr.getSessionId()), "LastMessageId",
					"LastMessageSenderId", "LastMessageId",
					"LastMessageSummary", "LastMessageType",
					"LastMessageStatus", "LastMessageTime", "UpdateTime",
					"OrderingTime");
		} catch (DbException e) {
			FCLog.i(
					TAG,
					"updateSessionLastMsg "
							+ (e.getMessage() == null ? "DB异常了" : e.getMessage()),
					1);
		}
	}

	/**
	 * Writes the same columns as updateSessionLastMsg for a temp message, through
	 * update_noTransaction.
	 */
	public void updateSessionLastMsg_noTransaction(SessionMessageTemp sm) {
		try {
			SessionListRec slr = new SessionListRec();
			slr.setSessionId(sm.getSessionid());
			slr.setLastMessageId(-1L);
			slr.setLastMessageSenderId(sm.getSenderId());
			slr.setLastMessageStatus(sm.getMsgSendingStatus());
			slr.setLastMessageSummary(sm.getContent());
			slr.setLastMessageType(sm.getMessageType());
			slr.setLastMessageTime(sm.getMessageTime());
			slr.setUpdateTime(sm.getMessageTime());
			slr.setOrderingTime(sm.getMessageTime());
			utils.update_noTransaction(
					slr,
					WhereBuilder.b("SessionId", "=",
							slr.getSessionId()), "LastMessageSenderId",
					"LastMessageId", "LastMessageSummary", "LastMessageType",
					"LastMessageStatus", "LastMessageTime", "UpdateTime",
					"OrderingTime");
		} catch (DbException e) {
			FCLog.i(
					TAG,
					"updateSessionLastMsg_noTransaction "
							+ (e.getMessage() == null ? "DB异常了" : e.getMessage()),
					1);
		}
	}

	/**
	 * Like the SessionMessageTemp overload, but it stores the real MessageId. sm.getMessageType()
	 * must not be null, because only DbException is caught.
	 */
	public void updateSessionLastMsg_noTransaction(SessionMessage sm) {
		// Only the session id and the last-message fields copied below reach the row; everything
		// else in the session row is left as stored.
		try {
			SessionListRec slr = new SessionListRec();
			slr.setSessionId(sm.getSessionid());

			slr.setLastMessageId(sm.getMessageId());
			slr.setLastMessageSenderId(sm.getSenderId());
			if (sm.getMessageType().equals("A")) {
			}
			slr.setLastMessageStatus(sm.getMsgSendingStatus());
			slr.setLastMessageSummary(sm.getContent());
			slr.setLastMessageType(sm.getMessageType());
			slr.setLastMessageTime(sm.getMessageTime());
			slr.setUpdateTime(sm.getMessageTime());
			slr.setOrderingTime(sm.getMessageTime());
			utils.update_noTransaction(
					slr,
					WhereBuilder.b("SessionId", "=",
							slr.getSessionId()), "LastMessageSenderId",
					"LastMessageId", "LastMessageSummary", "LastMessageType",
					"LastMessageStatus", "LastMessageTime", "UpdateTime",
					"OrderingTime");
		} catch (DbException e) {
			FCLog.i(
					TAG,
					"updateSessionLastMsg_noTransaction "
							+ (e.getMessage() == null ? "DB异常了" : e.getMessage()),
					1);
		}
	}

	/**
	 * 更新会话最后聊天记录，全部信息的更新
	 * 
	 * @param sm
	 */
	public void updateSessionLastMsg(SessionMessage sm) {
		// Sets the session's last message from a server message, including its real MessageId, and
		// moves UpdateTime and OrderingTime to the message time.
		try {
			SessionListRec slr = new SessionListRec();
			slr.setSessionId(sm.getSessionid());
			slr.setLastMessageId(sm.getMessageId());
			slr.setLastMessageSenderId(sm.getSenderId());
			slr.setLastMessageStatus(sm.getMsgSendingStatus());
			slr.setLastMessageSummary(sm.getContent());
			slr.setLastMessageType(sm.getMessageType());
			slr.setLastMessageTime(sm.getMessageTime());
			slr.setUpdateTime(sm.getMessageTime());
			slr.setOrderingTime(sm.getMessageTime());
			utils.update(
					slr,
					WhereBuilder.b("SessionId", "=",
							slr.getSessionId()), "LastMessageSenderId",
					"LastMessageId", "LastMessageSummary", "LastMessageType",
					"LastMessageStatus", "LastMessageTime", "UpdateTime",
					"OrderingTime");
		} catch (DbException e) {
			FCLog.i(
					TAG,
					"updateSessionLastMsg "
							+ (e.getMessage() == null ? "DB异常了" : e.getMessage()),
					1);
		}
	}

	/**
	 * 音频消息播放
	 * 
	 * @param sm
	 */
	public void updateSessionLastMsgAudioPlayed(SessionMessage sm) {
		// Only the SessionId of sm is used. The session row's LastMessageSummary becomes the
		// string "1", replacing whatever summary text it held.
		try {
			SessionListRec slr = new SessionListRec();
			slr.setSessionId(sm.getSessionid());
			slr.setLastMessageSummary("1");
			utils.update(
					slr,
					WhereBuilder.b("SessionId", "=",
							slr.getSessionId()), "LastMessageSummary");
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
	}

	/**
	 * 标记音频消息为已播放
	 * 
	 * @param sm
	 */
	public void audioPlayed(SessionMessage sm) {
		// The row is chosen by MessageId alone, so any SessionMessage row with that id is marked,
		// whatever its session.
		try {
			// The field is set on sm before the update, so the in-memory message and the row both
			// read "1".
			sm.setUserProperty0("1");
			utils.update(sm, WhereBuilder.b("MessageId", "=", sm.getMessageId()),"UserProperty0");
		} catch (DbException e) {
			FCLog.i(TAG,FCLog.getCurMethodName()+ " "
							+ (e.getMessage() == null ? "DB异常了": e.getMessage()), 1);
		}
	}
	
	/**
	 * 更新本地消息的发送状态
	 * 
	 * @param smt
	 */
	public void updateLocalMsgSendingStatus(SessionMessageTemp smt) {
		try {
			// The row is chosen by local id, so smt.getId() must be set.
			utils.update(smt, WhereBuilder.b("id", "=", smt.getId()),
					"MsgSendingStatus");
		} catch (DbException e) {
			FCLog.i(TAG,
					"updateLocalMsgSendingStatus "
							+ (e.getMessage() == null ? "DB异常了" : e.getMessage()),
					1);
		}
	}

	/**
	 * 查询某会话的消息记录,按messageid降序,最多20条；
	 * endMsgid为0时不限制messageid，否则只取messageid小于endMsgid的
	 * 
	 * @param Sessionid
	 * @param endMsgid
	 */
	// 设置本地消息的发送状态
	public void updateLocalMsgSending(int status, int localmsgid) {
		// Sets MsgSendingStatus to status on the temp row whose local id is localmsgid. A fresh
		// temp bean carries only the status, and no other column is written.
		try {
			SessionMessageTemp smt = new SessionMessageTemp();
			smt.setMsgSendingStatus(status);
			utils.update(smt, WhereBuilder.b("id", "=", localmsgid),
					"MsgSendingStatus");
		} catch (DbException e) {
			FCLog.i(TAG,
					"updateLocalMsgSending "
							+ (e.getMessage() == null ? "DB异常了" : e.getMessage()),
					1);
		}
	}

	// 本地消息发送成功后，其实体归到服务器消息id下
	public void updateMessageid(SessionMessageTemp smt, String msgid) {
		// Writes msgid into MessageId on every MsgEntity row whose LocalMessageId equals smt's
		// local id. msgid must parse as a decimal long: Long.parseLong throws
		// NumberFormatException on null or non-numeric text, and only DbException is caught here.
		try {
			MsgEntity entity = new MsgEntity();
			entity.setMessageid(Long.parseLong(msgid));
			utils.update(entity, WhereBuilder.b("LocalMessageId", "=", smt.getId()),
					"MessageId");
		} catch (DbException e) {
			FCLog.i(TAG,
					"updateMessageid "
							+ (e.getMessage() == null ? "DB异常了" : e.getMessage()),
					1);
		}
	}

	/**
	 * Moves the session's three time columns to the message time and leaves its last-message
	 * summary, type, sender and id as they were.
	 */
	public void updateSessionLastTime(SessionMessage sm) {
		try {
			SessionListRec slr = new SessionListRec();
			slr.setLastMessageTime(sm.getMessageTime());
			slr.setUpdateTime(sm.getMessageTime());
			slr.setOrderingTime(sm.getMessageTime());
			utils.update(slr, WhereBuilder.b("SessionId", "=", sm.getSessionid()),
					"LastMessageTime", "UpdateTime", "OrderingTime");
		} catch (DbException e) {
			FCLog.i(TAG,
					"updateSessionLastTime "
							+ (e.getMessage() == null ? "DB异常了" : e.getMessage()),
					1);
		}
	}

	/**
	 * Pages through a session, newest first, twenty at a time. endMsgid 0 returns the twenty
	 * newest; endMsgid 500 returns up to twenty messages with ids below 500, so passing the
	 * smallest id of one page fetches the next older page. Because 0 selects the first page, it
	 * can't also serve as a bound.
	 */
	public List<SessionMessage> getMsgsBySession(String Sessionid, long endMsgid) {
		List<SessionMessage> list = new ArrayList<SessionMessage>();
		try {
			if (endMsgid == 0) {
				List<SessionMessage> temp = utils.findAll(Selector
						.from(SessionMessage.class)
						.where("Sessionid", "=", Sessionid)
						.orderBy("MessageId", true).limit(20));// DESC
				if (temp != null) {
					list = temp;
				}
			} else {
				List<SessionMessage> temp = utils
						.findAll(Selector
								.from(SessionMessage.class)
								.where("Sessionid", "=", Sessionid)
								.and("MessageId", "<", endMsgid)
								.orderBy("MessageId", true).limit(20));
				if (temp != null) {
					list = temp;
				}
			}

		} catch (DbException e) {
			FCLog.i(TAG,"getMsgsBySession "
							+ (e.getMessage() == null ? "DB异常了" : e.getMessage()),
					1);
		}
		return list;
	}

	/**
	 * Appends in list order. list must not be null.
	 */
	void convert2LinkedList(LinkedList<SessionMessage> linked,
			List<SessionMessage> list) {
		for (SessionMessage sessionMessage : list) {
			linked.add(sessionMessage);
		}
	}

	/**
	 * True only when a MsgEntity row exists for the server file name and its localPath exists on
	 * disk. count(*) without GROUP BY always yields exactly one row. If several rows match, SQLite
	 * does not define which row's localPath comes back.
	 */
	public boolean isMsgEntityExist(String file) {
		// The disk check only runs after the count shows a row exists, so a missing row never
		// reaches the File test.
		boolean ret = false;
		try {
			List<DbModel> temp = utils.findDbModelAll(Selector
					.from(MsgEntity.class)
					.select("localPath,count(*) as count")
					.where("ServerFileName", "=", file));
			if (temp != null && temp.size() > 0) {
				if (temp.get(0).getInt("count") > 0) {
					ret = true;
				} else {
					ret = false;
				}
				if (ret) {
					File f = new File(temp.get(0).getString("localPath"));
					if (f.exists()) {
						ret = true;
					} else {
						ret = false;
					}
				}
			}
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return ret;
	}

	/**
	 * 判断消息表中是否存在对应messageid的消息
	 * 
	 * @param msgid
	 * @return
	 */
	public boolean isMsgExist(long msgid) {
		// Counts matching messages in every session, since only MessageId is filtered. The count
		// query always yields one row, so false here means no such message or a database error.
		boolean ret = false;
		try {
			List<DbModel> temp = utils.findDbModelAll(Selector
					.from(SessionMessage.class)
					.select("count(*) as count")
					.where("MessageId", "=", msgid));
			if (temp != null && temp.size() > 0) {
				if (temp.get(0).getInt("count") > 0) {
					ret = true;
				} else {
					ret = false;
				}
			}
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return ret;
	}

	/**
	 * Null, empty and the literal "null" return null at once, without touching the database.
	 */
	public String getMsgEntityLocalPath(String file) {
		String ret = null;
		// Checking for null first lets the length and equals calls run without a
		// NullPointerException.
		if (file == null || file.length() == 0 || file.equals("null")) {
			return ret;
		}
		try {
			boolean b = false;
			List<DbModel> temp = utils.findDbModelAll(Selector
					.from(MsgEntity.class)
					.select("localPath,count(*) as count")
					.where("ServerFileName", "=", file));
			// When no row matches, count is 0 and ret stays null.
			if (temp != null && temp.size() > 0) {
				if (temp.get(0).getInt("count") > 0) {
					b = true;
				}
				if (b) {
					ret = temp.get(0).getString("localPath");
					if (ret != null) {
						File f = new File(ret);
						if (f.exists()) {
							ret = temp.get(0).getString("localPath");
						}
					}

				}
			}
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return ret;
	}

	// 查询消息实体记录是否存在，只验证数据库的存在，不验证实体文件的存在
	public boolean isMsgEntityRecordExist(String file) {
		// Same query as isMsgEntityExist, stopping at the row count.
		boolean ret = false;
		try {
			List<DbModel> temp = utils.findDbModelAll(Selector
					.from(MsgEntity.class)
					.select("localPath,count(*) as count")
					.where("ServerFileName", "=", file));
			if (temp != null && temp.size() > 0) {
				if (temp.get(0).getInt("count") > 0) {
					ret = true;
				} else {
					ret = false;
				}
			}
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return ret;
	}

	/**
	 * 获取上次同步的最后的会话messageid及时间
	 * 
	 * @return
	 */
	public SessionSumary getLastSessionMsgid() {
		// Returns a new, empty SessionSumary when no row has key LocalLastMessageId.
		// NullPointerException is caught here as well as DbException.
		SessionSumary ret = new SessionSumary();
		// Only LocalLastMessageId and Lasttime are copied into the new bean, so the caller never
		// gets the stored row object itself.
		try {
			List<SessionSumary> temp = utils.findAll(Selector
					.from(SessionSumary.class)
					.where("key", "=", "LocalLastMessageId"));
			if (temp != null && temp.size() > 0) {
				ret.setLocalLastMessageId(temp.get(0).getLocalLastMessageId());
				ret.setLasttime(temp.get(0).getLasttime());
			}
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		} catch (java.lang.NullPointerException ne) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (ne.getMessage() == null ? "DB空指针"
									: ne.getMessage()), 1);
		}
		return ret;
	}

	/**
	 * 获取上次同步的最后的会话时间，-1表示没有记录
	 * 
	 * @return
	 */
	public long getLastSessionTime() {
		// For the key LocalLastSessionTime, the time is kept in the LocalLastMessageId column, so
		// it is read through getLocalLastMessageId.
		long ret = -1;
		// Example: with no LocalLastSessionTime row stored, the result stays -1.
		try {
			List<SessionSumary> temp = utils.findAll(Selector
					.from(SessionSumary.class)
					.where("key", "=", "LocalLastSessionTime"));
			if (temp != null && temp.size() > 0) {
				ret = temp.get(0).getLocalLastMessageId();
			}
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return ret;
	}

	/**
	 * 获取某会话的本地最大消息id，-1表示没有查到
	 * 
	 * @return
	 */
	public long getLastMsgid(String sessionid) {
		// max() over the session's messages returns a single row even when the session has none;
		// the alias keeps the column name that getLong reads below.
		long ret = -1;
		try {
			List<DbModel> temp = utils.findDbModelAll(Selector
					.from(SessionMessage.class)
					.select("max(Messageid) as Messageid")
					.where("Sessionid", "=", sessionid));
			if (temp != null && temp.size() > 0) {
				// The inner catch keeps -1 when the value can't be read as a long, as with the
				// NULL that max() gives for a session with no rows.
				try {
					ret = temp.get(0).getLong("Messageid");
				} catch (NumberFormatException ne) {

				}

			}
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return ret;
	}

	/**
	 * 根据本地临时消息按TargetUserId汇总出会话
	 * 
	 * @return
	 */
	public List<SessionListRec> getLocalSession() {
		List<SessionListRec> list = new ArrayList<SessionListRec>();
		try {
			// With max(MessageTime) in the select, SQLite fills the bare columns of each
			// TargetUserId group from the row holding the latest time. Example: two temp rows for
			// one user at times 100 and 200 yield one session whose summary, status and type come
			// from the 200 row.
			List<DbModel> temp = utils.findDbModelAll(Selector
					.from(SessionMessageTemp.class)
					.select("*,max(MessageTime)").where("TargetUserId", ">", "0")
					.groupBy("TargetUserId"));
			if (temp != null && temp.size() > 0) {
				for (DbModel sessionMessageTemp : temp) {
					// These built sessions have no SessionId; they carry only the target user, the
					// last message fields and OrderingTime.
					SessionListRec slr = new SessionListRec();
					slr.setTargetUserId(sessionMessageTemp
							.getString("TargetUserId"));
					slr.setLastMessageSummary(sessionMessageTemp
							.getString("Content"));
					slr.setLastMessageStatus(sessionMessageTemp
							.getInt("MsgSendingStatus"));
					slr.setLastMessageType(sessionMessageTemp
							.getString("MessageType"));
					slr.setOrderingTime(sessionMessageTemp
							.getLong("MessageTime"));
					list.add(slr);
				}
			}
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return list;
	}
	
	
	/**
	 * 查询某会话中PreviousMessageId不小于firstmsgid的本地消息,按MessageTime降序
	 * 
	 * @param sessionid
	 * @param firstmsgid
	 * @return
	 */
	public List<SessionMessage> getLocalMsgBySession(String sessionid,
			long firstmsgid) {
		List<SessionMessage> list = new ArrayList<SessionMessage>();
		try {
			// Keeps temp messages whose PreviousMessageId is at least firstmsgid, newest
			// MessageTime first, each copied into a SessionMessage with LocalMsgid set to its temp
			// row id.
			List<SessionMessageTemp> temp = utils
					.findAll(Selector
							.from(SessionMessageTemp.class)
							.where("Sessionid", "=", sessionid)
							.and(WhereBuilder.b("PreviousMessageId", ">=",
									firstmsgid))
							.orderBy("MessageTime", true));
			if (temp != null) {
		
				for (SessionMessageTemp sessionMessageTemp : temp) {
					SessionMessage sm = new SessionMessage();
					DbToolsApi.copyAttribute(sessionMessageTemp, sm);
					sm.setLocalMsgid(sessionMessageTemp.getId());
					list.add(sm);
				}
			
			}
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return list;
	}

	/**
	 * 临时会话sessionid 替换为正式sessionid，专用于本地临时消息表
	 * 
	 * @param tempsessionid
	 * @param sessionid
	 */
	public void updateSessionid2Normal(String tempsessionid, String sessionid) {
		// Rewrites Sessionid on every temp row that still has the temporary id. Rows in the
		// SessionMessage table are not touched.
		try {
			SessionMessageTemp smt = new SessionMessageTemp();
			smt.setSessionid(sessionid);
			utils.update(smt,
					WhereBuilder.b("Sessionid", "=", tempsessionid), "Sessionid");
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
	}

	/**
	 * 查询本地msg
	 * 
	 * @param targetuserid
	 * @return
	 */
	public List<SessionMessage> getLocalMsgByUser(String targetuserid) {
		List<SessionMessage> list = new ArrayList<SessionMessage>();
		try {
			// All temp messages addressed to this user, newest MessageTime first, whatever their
			// session.
			List<SessionMessageTemp> temp = utils
					.findAll(Selector
							.from(SessionMessageTemp.class)
							.where("TargetUserId", "=", targetuserid)
							.orderBy("MessageTime", true));
			if (temp != null) {
	
				for (SessionMessageTemp sessionMessageTemp : temp) {
					SessionMessage sm = new SessionMessage();
					DbToolsApi.copyAttribute(sessionMessageTemp, sm);
					sm.setLocalMsgid(sessionMessageTemp.getId());
					list.add(sm);
				}
			
			}
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return list;
	}

	/**
	 * 返回id=localmsgid的消息
	 * 
	 * @param localmsgid
	 * @return
	 */
	public SessionMessageTemp getLocalMsgByLocalid(int localmsgid) {
		SessionMessageTemp ret = null;
		try {
			// Matches the temp table's id column, the same local id that the other copy methods
			// expose as LocalMsgid.
			List<SessionMessageTemp> temp = utils
					.findAll(Selector.from(SessionMessageTemp.class).where("id",
							"=", localmsgid));
			if (temp != null && temp.size() > 0) {
				ret = temp.get(0);
			}
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return ret;
	}

	// ---------------------delete操作----------------------------------//
	/**
	 * 根据本地id删除临时消息
	 *
	 * @param id
	 *
	 * @return
	 */
	public boolean deleteTempMsg_noTransaction(int id) {
		boolean ret = false;
		try {
			// Deletes by primary key. True means no DbException was thrown, even if no row had
			// this id.
			utils.deleteById_noTransaction(SessionMessageTemp.class, id);
			ret = true;
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}

		return ret;
	}

	/**
	 * 根据服务器的消息id删除消息
	 * 
	 * @param msgid
	 * 
	 * @return
	 */
	public boolean deleteMsgByMsgid_noTransaction(long msgid) {
		boolean ret = false;
		try {
			// Removes every SessionMessage row with this MessageId, in any session.
			utils.delete_noTransaction(SessionMessage.class,
					WhereBuilder.b("MessageId", "=", msgid));
			ret = true;
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}

		return ret;
	}

	/**
	 * 删除会话，不删除会话内的消息
	 * 
	 * @param slList
	 * 
	 * @return
	 */
	public boolean deleteSessions_noTransaction(List<SessionListRec> slList) {
		// An empty list returns true with nothing deleted. A DbException stops the loop partway,
		// leaving earlier sessions already deleted while the method returns false.
		boolean ret = false;
		try {
			for (SessionListRec sessionListRec : slList) {
				utils.delete_noTransaction(
						SessionListRec.class,
						WhereBuilder.b("Sessionid", "=",
								sessionListRec.getSessionId()));
			}
			ret = true;
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return ret;
	}

	/**
	 * 删除某会话
	 * 
	 * @param slr
	 * 
	 * @return
	 */
	public boolean deleteSession(SessionListRec slr) {
		boolean ret = false;
		try {
			// SQLite column names ignore case, so Sessionid here matches the same column that the
			// lookups write as SessionId.
			utils.delete(
					SessionListRec.class,
					WhereBuilder.b("Sessionid", "=",
							slr.getSessionId()));
			ret = true;
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return ret;
	}

	/**
	 * 删除某会话内的所有聊天记录，不删除会话本身
	 * 
	 * @param sessionid
	 * 
	 * @return
	 */
	public boolean deleteSessionMsgs(String sessionid) {
		boolean ret = false;
		try {
			// Temp rows are removed before server rows; if the second delete throws, the first has
			// already run and false is returned.
			utils.delete(SessionMessageTemp.class,
					WhereBuilder.b("Sessionid", "=", sessionid));
			utils.delete(SessionMessage.class,
					WhereBuilder.b("Sessionid", "=", sessionid));
			ret = true;
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return ret;
	}

	/**
	 * 删除本地消息记录temp by id
	 * 
	 * @param id
	 * 
	 * @return
	 */
	public boolean deleteTempMsg(int id) {
		boolean ret = false;
		try {
			// Same primary-key delete as deleteTempMsg_noTransaction, sent through deleteById.
			utils.deleteById(SessionMessageTemp.class, id);
			ret = true;
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return ret;
	}

	public boolean deleteTempMsgByClientPostId(String postid) {
		boolean ret = false;
		try {
			// Removes every temp row with this ClientPostId, not only the first.
			utils.delete(SessionMessageTemp.class,
					WhereBuilder.b("ClientPostId", "=", postid));
			ret = true;
		} catch (DbException e) {
			FCLog.i(
					TAG,
					"deleteTempMsgByClientPostId"
							+ (e.getMessage() == null ? "DB异常了" : e.getMessage()),
					0);
		}
		return ret;
	}

	public boolean deleteTempMsgByClientPostId_noTransaction(String postid) {
		boolean ret = false;
		try {
			// Same delete as deleteTempMsgByClientPostId, sent through delete_noTransaction.
			utils.delete_noTransaction(SessionMessageTemp.class,
					WhereBuilder.b("ClientPostId", "=", postid));
			ret = true;
		} catch (DbException e) {
			FCLog.i(
					TAG,
					"deleteTempMsgByClientPostId_noTransaction"
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 0);
		}
		return ret;
	}

	/**
	 * msg is copied into a temp bean only to carry its Sessionid. That value is written to every
	 * temp row of targetuserid, and no other column changes.
	 */
	public boolean updateSessionidInTempMsg(int targetuserid, SessionMessage msg) {
		boolean ret = false;
		try {
			SessionMessageTemp tempmsg = new SessionMessageTemp();
			DbToolsApi.copyAttribute(msg, tempmsg);
			// The row filter uses the targetuserid argument, not anything copied from msg.
			utils.update(tempmsg,
					WhereBuilder.b("TargetUserId", "=", targetuserid), "Sessionid");
			ret = true;
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return ret;
	}
	/**
	 * 根据SessionCategory查询会话，没有时返回空的SessionListRec
	 * 
	 * @param SessionCategory
	 * @return 
	 */
	public SessionListRec getSessionBySessionCategory(String SessionCategory) {
		// Returns an empty SessionListRec, not null, when no session matches. With several matches
		// the first row is taken in no set order.
		SessionListRec sessionListRec =new SessionListRec();
		try {
			// Filters only on SessionCategory, with no order, unlike getSingleAppSession, which
			// sorts newest first.
			List<SessionListRec> temp = utils
					.findAll(Selector.from(SessionListRec.class).where("SessionCategory","=",SessionCategory));
			if (temp != null && temp.size() > 0) {
				sessionListRec=temp.get(0);
			}
		} catch (DbException e) {
			FCLog.i(
					TAG,
					FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return sessionListRec;
	
	}
	
	/**
	 * Writes only SessionSummary, the column added in version 5.
	 */
	public boolean updateWorkRemind(SessionListRec sessionListRec){
		boolean b=false;
		try {
			// The row is chosen by sessionListRec's SessionId; b is true whenever no DbException
			// occurs, even if no row matched.
			utils
					.update(sessionListRec,
							WhereBuilder.b("SessionId", "=", sessionListRec.getSessionId()),"SessionSummary");
			b=true;
		} catch (DbException e) {
			FCLog.i(
					TAG,		FCLog.getCurMethodName()
							+ " "
							+ (e.getMessage() == null ? "DB异常了"
									: e.getMessage()), 1);
		}
		return b;
	}


}
