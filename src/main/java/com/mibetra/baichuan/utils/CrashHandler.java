/*
 * Replaces the process-wide uncaught exception handler with a singleton that logs device details
 * and the stack trace, saves them to an error log, then kills the process. install must be called
 * once, and it keeps the previous default handler. For any non-null exception handleException
 * returns true, so the process is killed here; the previous handler runs only for a null
 * exception, and only when one was installed.
 */
package com.mibetra.baichuan.utils;

import android.os.Build;
import android.util.Log;

import com.mibetra.baichuan.App;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler defaultHandler;
    private static final CrashHandler instance = new CrashHandler();

    private CrashHandler() {
    }

    public static final CrashHandler getInstance() {
        return instance;
    }

    public void install() {
        // Saves the handler installed before this one so uncaughtException can fall back to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        Map<String, String> info = collectDeviceInfo();
        // A null map means collecting failed; nothing is written then, though the crash still
        // counts as handled.
        if (info != null) {
            writeCrashLog(ex, info);
        }
        return true;
    }

    public static Map<String, String> collectDeviceInfo() {
        Map<String, String> map = new HashMap<String, String>();
        // Build values are added next to the app's package name, version name and version code; a
        // null package name is stored as "not set".
        map.put("package", PackageInfo.packageName == null ? "not set" : PackageInfo.packageName);
        map.put("versionName", PackageInfo.versionName);
        map.put("versionCode", String.valueOf(PackageInfo.versionCode));
        try {
            Field[] fields = Build.class.getDeclaredFields();
            for (Field field : fields) {
                // Only the static fields hold device values; an instance field (as Robolectric adds one)
                // has none to read with a null target.
                if (!Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                // TIME is replaced by the current month-day and hour:minute:second, with no zero
                // padding.
                if (field.getName().equals("TIME")) {
                    Calendar cal = Calendar.getInstance();
                    map.put(field.getName(), (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DAY_OF_MONTH) + " " + cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE)
                            + ":" + cal.get(Calendar.SECOND));
                } else {
                    // A static field holding null throws here; any exception drops the whole map
                    // and returns null.
                    map.put(field.getName(), field.get(null).toString());
                }
                Log.d("CrashHandler", field.getName() + " : " + field.get(null));
            }
        } catch (Exception e) {
            Log.e("CrashHandler", "an error occured when collect crash info", e);
            map = null;
        }
        return map;
    }

    public static boolean writeCrashLog(Throwable throwable, Map<String, String> info) {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : info.entrySet()) {
            sb.append(entry.getKey() + "=" + entry.getValue() + "\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        Throwable cause = throwable.getCause();
        // Each cause in the chain is printed again after the full trace.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);

        Log.e("FS Err:", sb.toString());

        // The text is encoded with the platform default charset before being saved.
        byte[] log = sb.toString().getBytes();
        FileOperationUtils.saveErrorLog(log, App.getInstance());
        // Always returns false, whatever the save does.
        return false;
    }

}
