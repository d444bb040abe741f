/*
 * Resolves device storage paths and writes an error-log buffer to a fixed file on external
 * storage. When that storage is not mounted, it shows a toast instead.
 */
package com.mibetra.baichuan.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class FileOperationUtils {
	private static String storageRoot;

	/**
	 * 保存日志的文件夹
	 */
	private static String appDirName = "baichuan";
	private int count = 0;

	public FileOperationUtils() {
		// Creating an instance sets the static storageRoot, which all instances share.
		storageRoot = android.os.Environment.getExternalStorageDirectory() + "/";
	}

	/**
	 * 获得SD卡的根目录
	 * 
	 * @return
	 */
	public static String getStoragePath() {
		String str = Environment.getExternalStorageDirectory() + "/";
		return str;
	}

	public static String getDataPath() {
		return Environment.getDataDirectory().getAbsolutePath();
	}

	/**
	 * 保存错误日志
	 */
	public static void saveErrorLog(byte[] loadBuffer, Context context) {
		// Any exception while creating the folder or writing is caught and dropped, so callers get
		// no failure signal.
		try {
			if (!isSdCardMounted()) {
				ToastUtils.show("SD卡不存在,请插入");
			} else {
				// 存在sd ROM

				String str = Environment.getExternalStorageDirectory()
						.getPath() + "/" + appDirName + "/";

				// 判断文件夹是否存在。不存在new一个
				File ffoo = new File(str);
				// mkdirs also creates missing parent folders; its result is not checked, so a
				// failure shows up only as an exception from the stream.
				if (!ffoo.exists()) {
					ffoo.mkdirs();
				}

				// A FileOutputStream opened without append truncates the file, so each call
				// replaces the previous log instead of adding to it.
				FileOutputStream outputStream = new FileOutputStream(
						str + "errorLog.log");
				try {
					outputStream.write(loadBuffer);
				} finally {
					outputStream.close();
				}
			}
		} catch (Exception e) {
		}

		checkStorage(context);
	}

	/**
	 * 判断Sd状态
	 * 
	 * @return
	 */
	public static boolean isSdCardMounted() {
		String str = Environment.getExternalStorageState();

		// "mounted" is the value of Environment.MEDIA_MOUNTED; read-only, removed and other states
		// return false.
		if (str.equals("mounted")) {
			return true;
		}

		return false;
	}

	public static void checkStorage(Context context) {
		if (isSdCardMounted()) {
		}
	}
}
