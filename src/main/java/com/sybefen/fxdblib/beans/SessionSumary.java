/*
 * Maps one key to a last time and a local last message id in the sessionsumary table. The unique
 * index created with the table means an insert with a key that is already present fails.
 */
package com.sybefen.fxdblib.beans;

import com.lidroid.xutils.db.annotation.Table;

@Table(name = "sessionsumary", execAfterTableCreated = "CREATE UNIQUE INDEX index_sessionsumary_key ON sessionsumary(key)")
public class SessionSumary
{
	int id;
	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	long lasttime;
	
	public long getLasttime()
	{
		return lasttime;
	}

	public void setLasttime(long lasttime)
	{
		this.lasttime = lasttime;
	}

	long LocalLastMessageId;
	
	public long getLocalLastMessageId()
	{
		return LocalLastMessageId;
	}

	public void setLocalLastMessageId(long localLastMessageId)
	{
		LocalLastMessageId = localLastMessageId;
	}
	
	String key;

	public String getKey()
	{
		return key;
	}

	public void setKey(String key)
	{
		this.key = key;
	}
}
