package com.mibetra.baichuan.utils;

import android.content.pm.PackageManager;
import android.util.Log;

import com.mibetra.baichuan.App;

/**
 * Helper class for collecting information about current package.
 */
public final class PackageInfo {

	/** Package name */
	public static final String packageName = App.getInstance().getPackageName();

	/** Version name */
	public static final String versionName;

	/** Version code */
	public static final int versionCode;

	static {
		// collect data once
		int vc = Integer.MIN_VALUE;
		String vn = null;
		// Runs once, on first use of the class. If the lookup fails, versionCode stays
		// Integer.MIN_VALUE and versionName null.
		try {
			android.content.pm.PackageInfo i = App.getInstance().getPackageManager().getPackageInfo(packageName,
					PackageManager.GET_ACTIVITIES);
			vn = i.versionName;
			vc = i.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("Package Info", "an error occured when collect package info", e);
		}
		// Assigned after the try so each final field is set exactly once on every path.
		versionName = vn;
		versionCode = vc;
	}

	/** App tag, as in the API paths: "Android." and the version code */
	public static final String appTag = "Android." + versionCode;

	private PackageInfo() {}

}
