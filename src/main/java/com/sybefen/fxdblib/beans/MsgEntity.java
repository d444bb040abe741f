package com.sybefen.fxdblib.beans;

import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * A file of a message (thumbnail 0, image 1, HD image 2, or the message's one file): its server
 * name and local path. MessageId ties it to a stored SessionMessage, LocalMessageId to an unsent
 * SessionMessageTemp.
 */
@Table(name = "msgentity", execAfterTableCreated = "CREATE INDEX index_msgentity_msgid ON msgentity(MessageId);"
		+ "CREATE INDEX index_msgentity_servername ON msgentity(ServerFileName)")
public class MsgEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	int id;
	long MessageId;
	int LocalMessageId;
	int Entitytype;
	String localPath;
	String ServerFileName;

	public int getEntitytype() {
		return Entitytype;
	}

	public void setEntitytype(int entitytype) {
		Entitytype = entitytype;
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public String getServerFileName() {
		return ServerFileName;
	}

	public void setServerFileName(String serverFileName) {
		ServerFileName = serverFileName;
	}

	public void setMessageid(long messageId) {
		MessageId = messageId;
	}

	public void setLocalMessageid(int localMessageId) {
		LocalMessageId = localMessageId;
	}
}
