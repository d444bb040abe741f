/*
 * Keeps boolean flags and the app's version code together in the "sp_config" preferences file,
 * writing each change with a synchronous commit.
 */
package com.mibetra.baichuan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mibetra.baichuan.App;

/**
 * 保存配置项
 */
public class SpConfig {

	/** 存储模块名称 **/
	private static final String SP_CONFIG_NAME = "sp_config";
	/** 保存配置文件对应版本的code **/
	public static final String SP_CONFIG_VERSION_CODE = "config_version_code";

	public static void saveConfigVersionCode() {
		// Overwrites any earlier stored code with the current value from MobileUtil.
		int code = MobileUtil.getVersionCode();
		SharedPreferences sp = App.getInstance().getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(SP_CONFIG_VERSION_CODE, code);
		editor.commit();
	}
	
	/**
	 * The flags share a file with the version code, so a flag key equal to SP_CONFIG_VERSION_CODE
	 * would make getFlag on it throw ClassCastException.
	 */
	public static void setFlag(String key, boolean value) {
		SharedPreferences sp = App.getInstance().getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	public static boolean getFlag(String key) {
		SharedPreferences sp = App.getInstance().getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE);
		// A flag that was never set reads as false.
		return sp.getBoolean(key, false);
	}

}
