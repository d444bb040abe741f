/*
 * Static helpers that pick a storage directory and copy values between two objects by reflection.
 * Both path methods share one mount check. getSdPath falls back to the app cache directory, while
 * getSdPath_Absolute returns null. The copy helpers match get/is methods to set methods, or fields
 * to fields of the same name, using only members declared in each object's own class.
 */
package com.sybefen.fxdblib.utils;

import android.content.Context;
import android.os.Environment;

import com.sybefen.fxlog.FCLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 工具类项目当中一些工具类
 * 
 *
 */
public class DbToolsApi {
	/**
	 * SD卡可读写时返回SD卡根路径，否则返回缓存目录
	 * 
	 * @param ctx
	 * @return
	 */
	public static String getSdPath(Context ctx) {
		String retString = null;
		// The external root gets a trailing slash, but the cache path on the else branch does not,
		// so callers joining file names must handle both forms.
		if (isExternalStorageWritable() == true) {
			// 允许读写
			retString = android.os.Environment.getExternalStorageDirectory()
					+ "/";
		} else {
			retString = ctx.getCacheDir().getAbsolutePath();
		}
		return retString;
	}

	/**
	 * 如果SD卡不可读写，让他直接返回null
	 * 
	 * @param ctx
	 * @return
	 */
	public static String getSdPath_Absolute(Context ctx) {
		String retString = null;
		if (isExternalStorageWritable() == true) {
			// 允许读写
			retString = android.os.Environment.getExternalStorageDirectory()
					+ "/";
		}
		return retString;
	}

	/**
	 * Only MEDIA_MOUNTED counts as writable, so a read-only mount returns false.
	 */
	private static boolean isExternalStorageWritable() {
		String state = android.os.Environment.getExternalStorageState();
		if (android.os.Environment.MEDIA_MOUNTED.equals(state)) {
			// 允许读写
			return true;
		} else {
			// 不允许读写
			return false;
		}
	}

	/**
	 * @brief 复制attribute得
	 * @param src
	 * @param target
	 */
	public static void copyAttribute(Object src, Object target) {
		Class<? extends Object> srcClass = src.getClass();
		Method[] srcMethods = srcClass.getDeclaredMethods();
		Class<? extends Object> tarClass = target.getClass();
		Method[] tarMethods = tarClass.getDeclaredMethods();

		for (Method method : srcMethods) {
			String methodnameString = method.getName();
			String attnameString = "";
			boolean isNeedFindSetMethod = false;
			// For example, getName yields attribute Name and is matched to setName, and isActive
			// is matched to setActive.
			if (methodnameString.indexOf("get") == 0) {
				attnameString = methodnameString.substring(3);
				isNeedFindSetMethod = true;
			}
			if (methodnameString.indexOf("is") == 0) {
				attnameString = methodnameString.substring(2);
				isNeedFindSetMethod = true;
			}

			if (isNeedFindSetMethod == true) {
				// 找找这些class 里面对应的setClass
				for (Method targetMethod : tarMethods) {
					if (targetMethod.getName().equals("set" + attnameString)) {
						try {
							// The getter is called with no arguments and its result is passed as
							// the setter's only argument; any failure, such as a type mismatch,
							// skips this attribute.
							Object ret = method.invoke(src);
							targetMethod.invoke(target, ret);
						} catch (Exception e) {
						}
						// Stops at the first setter with that name, so any further overloads are
						// never tried.
						break;
					}
				}
			}
		}
	}

	/**
	 * @brief
	 *        特别注意，这个执行逻辑不是直接调用方法，但是执行成功率高很多；如果A B严格很多，这个不一定好使，所以真要用之前自己想清楚
	 * @param src
	 * @param target
	 */
	public static void copyAttributeByAttr(Object src, Object target) {
		Class<? extends Object> srcClass = src.getClass();
		Field[] srcMethods = srcClass.getDeclaredFields();
		Class<? extends Object> tarClass = target.getClass();
		Field[] tarMethod = tarClass.getDeclaredFields();

		for (Field fieldSrc : srcMethods) {
			String fieldName = fieldSrc.getName();
			try {
				// setAccessible lets private fields be read and written. A value the target
				// field's type cannot hold raises IllegalArgumentException, which is logged, and
				// the loop moves on to the next field.
				fieldSrc.setAccessible(true);
				for (Field fieldTar : tarMethod) {
					if (fieldTar.getName().equals(fieldName)) {
						fieldTar.setAccessible(true);
						fieldTar.set(target, fieldSrc.get(src));
						break;
					}
				}
			} catch (IllegalAccessException e) {
				FCLog.d(e.getMessage(), 0);
			} catch (IllegalArgumentException e) {
				FCLog.d(e.getMessage(), 0);
			}
		}
	}
}
