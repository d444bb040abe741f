/*
 * Holds a compact employee record as six final fields from keys M1 to M6: an int ID plus name,
 * name-spelling, post, department and avatar strings. NoticeReplyInfo nests it for both the author
 * and the person replied to.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 员工信息
 */
public class SimpleEmployeeInfo implements Serializable {

	/**
	 * Java serialization checks this number against the stream, so it must stay fixed for data
	 * already serialized to load.
	 */
	private static final long serialVersionUID = 4511470038405733699L;

	/**
	 * 员工ID
	 */
	@JsonProperty("M1")
	public final int EmployeeID;

	/**
	 * 姓名
	 */
	@JsonProperty("M2")
	public final String Name;

	/**
	 * 姓名拼音
	 */
	@JsonProperty("M3")
	public final String NameSpell;
	
	/**
	 * 岗位
	 */
	@JsonProperty("M4")
	public final String Post;
	
	/**
	 * 部门
	 */
	@JsonProperty("M5")
	public final String Department;

	/**
	 * 头像
	 */
	@JsonProperty("M6")
	public final String ProfileImage;
	@JsonCreator
	public SimpleEmployeeInfo(@JsonProperty("M1") int EmployeeID,
			@JsonProperty("M2") String Name,
			@JsonProperty("M3") String NameSpell,
			@JsonProperty("M4") String Post,
			@JsonProperty("M5") String Department,
			@JsonProperty("M6") String ProfileImage) {

		this.EmployeeID = EmployeeID;
		this.Name = Name;
		this.NameSpell = NameSpell;
		this.Post = Post;
		this.Department = Department;
		this.ProfileImage = ProfileImage;
	}

}
