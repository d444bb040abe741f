/*
 * Holds a logged-in user's profile, enterprise details, permission list and session credentials in
 * one serializable object that fastjson maps to short JSON keys. Deserialization goes through the
 * annotated all-fields constructor. The four-argument and no-argument constructors fill only some
 * fields or none, leaving the rest at Java defaults. toString prints only the profile part.
 */
package com.sybefen.fxsocketlib;

import com.alibaba.fastjson.annotation.JSONCreator;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class LoginUserInfo implements Serializable{
	/**
	 * Fixed so Java serialization keeps accepting streams written by earlier builds of this class;
	 * changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = -6827947441252571900L;
	/**
	 * Each field's JSON key must equal the key on its matching constructor parameter: the field
	 * annotation names the key on output, and the parameter annotation names the key read back, so
	 * a mismatch stops that value round-tripping.
	 */
	@JSONField(name="a")
	public int employeeID;				//员工Id
	@JSONField(name="b")
	public String fullName;				//员工全名
	@JSONField(name="c")
	public int userRole;				
	@JSONField(name="d")
	public String mobile;				 //手机号码
	@JSONField(name="e")
	public String name;                  //姓名
	@JSONField(name="f")	
	public String gender;  				 //性别
	@JSONField(name="g")	
	public String department;  			 //部门
	@JSONField(name="h")	
	public String post;					 //职务
	@JSONField(name="i")
	public boolean mustChangePassword;	 //是否更改密码
	@JSONField(name="j")
	public boolean isProfileComplete;
	@JSONField(name="k")
	public String account; 				 //帐号
	@JSONField(name="l")
	public boolean isAdmin;				 //是否企业管理员
	@JSONField(name="m")
	public String enterpriseName;		 //公司名称
	@JSONField(name="n")
	public String qQ;                    //qq
	@JSONField(name="o")
	public String mSN;                   //msn
	@JSONField(name="p")
	public String email;                 //邮件
	@JSONField(name="q")
	public String profileImage;          //头像地址
	@JSONField(name="r")
	public String description;           //简介
	@JSONField(name="s")
	public String tel;					 //电话
	@JSONField(name="t")
	public String nameSpell;             //姓名拼音
	@JSONField(name="u")
	public String enterpriseAccount;     //企业帐号
	@JSONField(name="v")
	public List<Integer> functionPermissions;//功能权限
	/**
	 * The keys jump from "v" to "z" and then to two-character keys such as "a1"; new fields need a
	 * key not already used on both the field and the constructor parameter.
	 */
	@JSONField(name="z")
	public String FapIPs; 
	@JSONField(name="a1")
	public String Ticket;
	@JSONField(name="a2")
	public String AESKey;
	@JSONField(name="a3")
	public String TicketID;
	@JSONField(name="a4")
	public int ExpireDurationOfSeconds;
	@JSONField(name="b1")
	public String advertisePictureKey;	

	/**
	 * fastjson calls this for every parsed instance; keys missing from the JSON arrive as 0, false
	 * or null. The capitalised credential fields take the p-prefixed parameters.
	 */
	@JSONCreator                                                                                                                                                                                                                      
	public LoginUserInfo(@JSONField(name = "a") int employeeID,
			@JSONField(name = "b") String fullName,
			@JSONField(name = "c") int userRole,
			@JSONField(name = "d") String mobile,
			@JSONField(name = "e") String name,
			@JSONField(name = "f") String gender,
			@JSONField(name = "g") String department,
			@JSONField(name = "h") String post,
			@JSONField(name = "i") boolean mustChangePassword,
			@JSONField(name = "j") boolean isProfileComplete,
			@JSONField(name = "k") String account,
			@JSONField(name = "l") boolean isAdmin,
			@JSONField(name = "m") String enterpriseName, 
			@JSONField(name = "n") String qQ,
			@JSONField(name = "o") String mSN, 
			@JSONField(name = "p") String email,
			@JSONField(name = "q") String profileImage,
			@JSONField(name = "r") String description,
			@JSONField(name = "s") String tel,
			@JSONField(name = "t") String nameSpell, 
			@JSONField(name = "u") String enterpriseAccount,
			@JSONField(name = "v") List<Integer> functionPermissions,
			@JSONField(name = "z") String pFapIPs,
			@JSONField(name = "a1") String pTicket,
			@JSONField(name = "a2") String pAESKey,
			@JSONField(name = "a3") String pTicketID,
			@JSONField(name = "a4") int pExpireDurationOfSeconds,
			@JSONField(name = "b1") String advertisePictureKey) 
	{
		super();
		this.employeeID = employeeID;
		this.fullName = fullName;
		this.userRole = userRole;
		this.mobile = mobile;
		this.name = name;
		this.gender = gender;
		this.department = department;
		this.post = post;
		this.mustChangePassword = mustChangePassword;
		this.isProfileComplete = isProfileComplete;
		this.account = account;
		this.isAdmin = isAdmin;
		this.enterpriseName = enterpriseName;
		this.qQ = qQ;
		this.mSN = mSN;
		this.email = email;
		this.profileImage = profileImage;
		this.description = description;
		this.tel = tel;
		this.nameSpell = nameSpell;
		this.enterpriseAccount = enterpriseAccount;
		this.functionPermissions = functionPermissions;
		this.FapIPs = pFapIPs;
		this.Ticket = pTicket;
		this.AESKey = pAESKey;
		this.TicketID = pTicketID;
		this.ExpireDurationOfSeconds = pExpireDurationOfSeconds;
		this.advertisePictureKey = advertisePictureKey;
	}


	/**
	 * Fills only id, name, enterprise name and image, so instances from here carry no ticket, key
	 * or permissions.
	 */
	public LoginUserInfo(int employeeID, String name, String enterpriseName,
                         String profileImage) {
		super();
		this.employeeID = employeeID;
		this.name = name;
		this.enterpriseName = enterpriseName;
		this.profileImage = profileImage;
	}
	
	/**
	 * Leaves every field at its default, for callers that set the public fields directly.
	 */
	public LoginUserInfo() {
		super();
	}


	/**
	 * Stops at nameSpell, so enterpriseAccount, permissions, FapIPs, the ticket fields, AESKey and
	 * advertisePictureKey never appear in text built from it.
	 */
	@Override
	public String toString() {
		return "LoginUserInfo [employeeID=" + employeeID + ", fullName="
				+ fullName + ", userRole=" + userRole + ", mobile=" + mobile
				+ ", name=" + name + ", gender=" + gender + ", department="
				+ department + ", post=" + post + ", mustChangePassword="
				+ mustChangePassword + ", isProfileComplete="
				+ isProfileComplete + ", account=" + account + ", isAdmin="
				+ isAdmin + ", enterpriseName=" + enterpriseName + ", qQ=" + qQ
				+ ", mSN=" + mSN + ", email=" + email + ", profileImage="
				+ profileImage + ", description=" + description + ", tel=" + tel
				+ ", nameSpell=" + nameSpell + "]";
	}
	
	
}
