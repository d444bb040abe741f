/*
 * Holds a schedule payload read from JSON; makePrompt only parses the given JSON into an instance
 * and returns it, without building any label text.
 */
package com.sybefen.fxdblib.beans;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class WorkScheduleMsgData implements Serializable {
	private static final long serialVersionUID = -7801584582176945773L;

	// field names are the JSON keys read by fastjson
	public long D;
	 public long ST;
	public String C;
	public int F;
	
	public static  WorkScheduleMsgData  makePrompt(String json){
		WorkScheduleMsgData data = JSON.parseObject(json, WorkScheduleMsgData.class);
		return data;		
	}	
	
	
}
