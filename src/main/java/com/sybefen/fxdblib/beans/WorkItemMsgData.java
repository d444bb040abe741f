/*
 * Holds a work-item payload parsed from JSON and turns it into a bracketed prompt label, picked
 * first by T and then by ST.
 */
package com.sybefen.fxdblib.beans;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class WorkItemMsgData implements Serializable{
	private static final long serialVersionUID = 7169633986926657322L;
	
	// field names are the JSON keys read by fastjson
	public String T;
	public int ST;
	public String C;
	public long D;
	public int F;
	
	/**
	 * T "P" and "A" pick a label by ST, and "W" ignores ST; any other pair gives "". Only P with
	 * ST 1 appends D, so D=5 gives "[日志],5".
	 */
	public static String makePromptData(WorkItemMsgData data){
		String tmp = "";
		String msgType = data.T;
		if (msgType.equals("P")) {
			switch (data.ST) {
			case 1:
				tmp="[日志],"+data.D;
				break;
			case 2:
				tmp="[周计划]";
				break;
			case 3:
				tmp="[月计划]";
				break;
			}
			
		}else if (msgType.equals("W")) {
			tmp="[指令]";
		}else if (msgType.equals("A")) {
			switch (data.ST) {
			case 1:
				tmp="[普通审批]";
				break;
			case 2:
				tmp="[请假单]";
				break;
			case 3:
				tmp="[报销单]";
				break;
			case 4:
				tmp="[差旅单]";
				break;
			case 5:
				tmp="[借款单]";
				break;
			}
		}
		return tmp;		
	}
	
	/**
	 * Parses the JSON into an instance first, then builds the label from its fields.
	 */
	public static String  makePromptString(String json){
		 WorkItemMsgData data = JSON.parseObject(json, WorkItemMsgData.class);
		 return makePromptData(data);		
	}
}
