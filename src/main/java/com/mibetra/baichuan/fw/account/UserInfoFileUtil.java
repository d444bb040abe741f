/*
 * Persists login-related state as JSON strings and booleans through SharedPreferencesUtil: the
 * account's company list, the chosen enterprise, that enterprise's login session, two login-step
 * flags and a push token. Each save serializes a bean with JsonHelper and writes it under a fixed
 * key. Each load reads that key back and deserializes it, returning null when parsing fails.
 * Company and enterprise data live in the BaichuanUserInfoSpFile store, while the step flags and
 * the token live in LoginStatusInfoSpFile. Saving the company list or the enterprise also tags the
 * Testin agent with an id prefixed by GAId- or BCUserId-.
 */
package com.mibetra.baichuan.fw.account;

import com.mibetra.baichuan.network.JsonHelper;
import com.mibetra.baichuan.network.beans.GetBaichuanUserByIDResult;
import com.mibetra.baichuan.network.beans.GetBaichuanUsersResult;
import com.mibetra.baichuan.network.beans.LoginAsBaichuanUserResult;
import com.mibetra.baichuan.network.beans.SimpleBaichuanUserInfo;
import com.mibetra.baichuan.utils.SharedPreferencesUtil;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.testin.agent.TestinAgent;

import java.io.IOException;

/**用来保存本号的公司列表和已登录的企业信息。**/
public class UserInfoFileUtil {
	/** 保存本号的公司列表，及相关信息。 **/
	public static void saveBaichuanUsers(GetBaichuanUsersResult infoBean) {
		// Stays null if JsonHelper throws; each exception is only printed, and the write below
		// still runs with that null.
		String infoJsonStr = null;
		try {
            infoJsonStr = JsonHelper.toJson(infoBean);
		} catch (JsonGenerationException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SharedPreferencesUtil.putString2("BaichuanUserInfoSpFile", "BaichuanUserInfo", infoJsonStr);
		
		//设置用户信息到Testin
        TestinAgent.setUserInfo("GAId-"+infoBean.GeneralAccountId);
	}
	
	public static GetBaichuanUsersResult loadBaichuanUsers() {
		// A missing key yields an empty string, which goes straight to the parser; any parse
		// exception is printed and null is returned.
		String infoJsonStr = SharedPreferencesUtil.getString2("BaichuanUserInfoSpFile", "BaichuanUserInfo", "");
		GetBaichuanUsersResult infoBean = null;
		try {
			infoBean = JsonHelper.fromJson(infoJsonStr, GetBaichuanUsersResult.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return infoBean;
	}
	
	/** 保存已登录的企业 **/
	public static void saveLoginedEnterpriseInfo(SimpleBaichuanUserInfo infoBean) {
		String infoJsonStr = null;
		try {
            infoJsonStr = JsonHelper.toJson(infoBean);
		} catch (JsonGenerationException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SharedPreferencesUtil.putString2("BaichuanUserInfoSpFile", "BaichuanLoginedEnterpriseInfo", infoJsonStr);
		
		//设置用户信息到Testin
        TestinAgent.setUserInfo("BCUserId-"+infoBean.BaichuanUserId);
	}
	
	public static SimpleBaichuanUserInfo loadLoginedEnterpriseInfo() {
		String infoJsonStr = SharedPreferencesUtil.getString2("BaichuanUserInfoSpFile", "BaichuanLoginedEnterpriseInfo", "");
		SimpleBaichuanUserInfo infoBean = null;
		// Returns null before parsing when nothing was saved, so an empty value never reaches
		// JsonHelper here.
		if (infoJsonStr == null || infoJsonStr.length() <= 0) {
			return null;
		}
		try {
			infoBean = JsonHelper.fromJson(infoJsonStr, SimpleBaichuanUserInfo.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return infoBean;
	}
	
	public static String getBaichuanUserId(){
		SimpleBaichuanUserInfo infoBean = UserInfoFileUtil.loadLoginedEnterpriseInfo();
		// Null when no enterprise was saved or its JSON could not be parsed.
		return infoBean == null ? null : infoBean.BaichuanUserId;
	}
	
	/** 保存以登录的企业用户会话信息。**/
	public static void saveLoginedEnterpriseUserInfo(LoginAsBaichuanUserResult infoBean) {
		String infoJsonStr = null;
		try {
            infoJsonStr = JsonHelper.toJson(infoBean);
		} catch (JsonGenerationException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SharedPreferencesUtil.putString2("BaichuanUserInfoSpFile", "BaichuanLoginedEnterpriseUserInfo", infoJsonStr);
	}
	
	public static void updateLoginedUserInfo(GetBaichuanUserByIDResult userInfo) {
		// Read-modify-write: only the UserInfo part of the stored session is replaced, and the
		// rest of the saved login result is kept.
		LoginAsBaichuanUserResult loginAsBaichuanUserResult = loadLoginedEnterpriseUserInfo();
		if (loginAsBaichuanUserResult != null) {
			loginAsBaichuanUserResult.UserInfo = userInfo;
		}
		// Runs even when the load gave null, in which case null is serialized and saved.
		saveLoginedEnterpriseUserInfo(loginAsBaichuanUserResult);
	}
	
	/** 获取以登录的企业用户会话信息 **/
	public static LoginAsBaichuanUserResult loadLoginedEnterpriseUserInfo() {
		String infoJsonStr = SharedPreferencesUtil.getString2("BaichuanUserInfoSpFile", "BaichuanLoginedEnterpriseUserInfo", "");
		LoginAsBaichuanUserResult infoBean = null;
		try {
			infoBean = JsonHelper.fromJson(infoJsonStr, LoginAsBaichuanUserResult.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return infoBean;
	}
	
	public static void setLoginStepA(boolean isA){
		SharedPreferencesUtil.putBoolean2("LoginStatusInfoSpFile","LoginStatusStepA", isA);
	}
	
	public static boolean isLoginStepA(){
		// Defaults to false when the flag was never written or after resetLoginStatus.
		boolean status=SharedPreferencesUtil.getBoolean2("LoginStatusInfoSpFile","LoginStatusStepA", false);
		return status;
	}
	
	public static void setLoginStepB(boolean isB){
		SharedPreferencesUtil.putBoolean2("LoginStatusInfoSpFile","LoginStatusStepB", isB);
	}
	
	public static boolean isLoginStepB(){
		boolean status=SharedPreferencesUtil.getBoolean2("LoginStatusInfoSpFile","LoginStatusStepB", false);
		return status;
	}
	
	public static void resetLoginStatus(){
		// Clears both login-step flags, so isLoginStepA and isLoginStepB report false until they
		// are set again.
		setLoginStepB(false);
		setLoginStepA(false);
	}
	
	/** 设置个推的token **/
	public static void setGeTuiToken(String token) {
		SharedPreferencesUtil.putString2("LoginStatusInfoSpFile","geTuiToken",token);
	}
	
	public static String getGeTuiToken() {
		// Empty string, not null, when no token has been stored.
		return SharedPreferencesUtil.getString2("LoginStatusInfoSpFile","geTuiToken","");
	}
}
