package com.sybefen.fxdblib.beans;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * The unsent text of a session; one per session, a newer draft replaces the older.
 */
@Table(name = "textdraft", execAfterTableCreated = "CREATE TRIGGER trigger_textdraft_replace BEFORE INSERT ON textdraft"
		+ " BEGIN DELETE FROM textdraft WHERE sessionid = NEW.sessionid; END")
public class TextDraft {
	@Id
	String sessionid;
	String content;

	public String getSessionid() {
		return sessionid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
