/*
 * Static logger that sends each message to logcat and, depending on the method, to a daily
 * append-only file and to an on-screen delegate. Tags come from a DebugEvent name or from the
 * caller's stack frame. File output starts only after initPersistent opens the writer at the path
 * from getLogPath. Screen output needs g_ctx and g_deg and accepts only levels 0 and 1. The writer
 * is shared static state guarded by the class lock.
 */
package com.sybefen.fxlog;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FCLog {

  static final String TAG = "日志";
	static final boolean isDebug = true;
	/**
	 * Receives on-screen log lines and is read on the UI thread when each posted task runs.
	 */
	public static LogViewDelegate g_deg = null;
	/**
	 * Its UI thread runs the view updates and its package name is trimmed from tags; while it is
	 * null, view output is off.
	 */
	public static Activity g_ctx = null;
	public static Context s_ctx = null;
	 static FileWriter mWriterOutputStream ; 
	
	/******************
     		debug事件，是否打印与debugEvent的enable有关系，事件面向业务逻辑
	 *******************/
	public static final DebugEvent debug_star = new DebugEvent("debug_star",true);
	public static final DebugEvent debug_multipic_upload = new DebugEvent("debug_multipic_upload",false);
	public static final DebugEvent debug_audio_play = new DebugEvent("debug_audio_play", false);

	public static final DebugEvent debug_change_account = new DebugEvent("debug_change_account",true);

	//debugEvent 事件的定义

	public static final DebugEvent exteral = new DebugEvent("fcsocket_exteral",true);//外部调用
	public static final DebugEvent socketctrl = new DebugEvent("fcsocket_socketctrl",true);	//控制命令调试
	public static final DebugEvent envctrl = new DebugEvent("fcsocket_envctrl",true);//操作环境调试
	public static final DebugEvent fileupload = new DebugEvent("fcsocket_fileupload",true);
	public static final DebugEvent trans_pool = new DebugEvent("fcsocket_trans_pool",true);//发送队列的相关内容
	public static final DebugEvent reqtask = new DebugEvent("fcsocket_reqtask",true);
	public static final DebugEvent filedownload = new DebugEvent("fcsocket_filedownload",true);
	public static final DebugEvent heartbeat = new DebugEvent("fcsocket_heartbeat",true);
	public static final DebugEvent socketSelector = new DebugEvent("fcsocket_socketSelector",true);


	static String getCurDateString()
	{
		Calendar cal = Calendar.getInstance();
		// Calendar months start at zero, hence the +1; nothing is zero-padded, so single-digit
		// months and days produce one digit.
		String dateString = "" +cal.get(Calendar.YEAR) + "_"
		                + (cal.get(Calendar.MONTH)+1)+ "_" 
		                + cal.get(Calendar.DAY_OF_MONTH); 
		return dateString;
	}
	
	public synchronized static void initPersistent()
	{
		try {
	          // One file per day, so calling this again after midnight opens the next day's file.
	          File file = new File(getLogPath()+"socketlog_"+getCurDateString()+".dat");
	          
	          if(file.exists()==false)
	          {
	          	  // mkdirs returns false when the folders already exist, which skips
	          	  // createNewFile; the FileWriter below still creates a missing file.
	          	  boolean b = file.getParentFile().mkdirs();
	              if(b)
	            	  file.createNewFile();
	          }
	          
	          if(mWriterOutputStream != null)
	          {
	        	  try {
					mWriterOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
	          }
	          
	         // Append mode keeps the earlier lines from the same day.
	         mWriterOutputStream = new FileWriter(file,true);
	      } catch (IOException e) {
	         e.printStackTrace();           
	      }
	}

	public static void flushPersistent()
	{
		try{
			if(mWriterOutputStream != null)
		         mWriterOutputStream.flush();
		}
		catch(IOException e)
		{}
	}
	
	public static void d(DebugEvent event, String log)
	{
		// This overload goes to logcat only, with no file or view output.
		if(event.enable == true)
		{
			Log.d(event.function, log);
		}
	}
	
	public static void d(String log,int level) {
		if ( log !=null )
		{
			String tag =getTag();
			Log.d( tag, log);
			outputView(tag, log,level);
		}
	}

	/**
	 * The i and e methods also write to the file; d and w do not.
	 */
	public static void i(DebugEvent event, String log)
	{
		if(log !=null && event.enable == true)
		{
			writeLog(event.function + " " + log);
			Log.i(event.function, log); 
			outputView(event.function, log, 0);
		}
	}
	
	public static void i(String log, int level) {
		if (log != null) {
			String tag = getTag();
			writeLog(tag + " " + log);
			Log.i(tag, log);
			outputView(tag, log, level);
		}
	}

	public static void i(String TAG, String log, int level) {
		if (log != null) {
			Log.i(TAG, log);
			writeLog(TAG + " " + log);
			outputView(TAG, log, level);
		}
	}
	
	public static void w(String log,int level) {
		if ( log !=null )
		{
			String tag =getTag();
			Log.w( tag, log );
			outputView(tag, log,level);
		}
	}

	public static void e(String log,int level) {
		if ( log !=null )
		{
			String tag =getTag();
			writeLog(tag + " " + log);
			Log.e( tag, log);
			outputView(tag, log,level);
		}
	}

	public static String getCurMethodName() {

		String tag = "";
		try {
			StackTraceElement[] eles = Thread.currentThread()
					.getStackTrace();
			// Index 3 is taken as the caller of this method, giving the simple class name plus the
			// method, e.g. Foo::bar.
			int index = eles[3].getClassName().lastIndexOf(".");
			tag = eles[3].getClassName().substring(index + 1) + "::"
					+ eles[3].getMethodName();
		} catch ( java.lang.NullPointerException e) {
		}

		return tag;
	}
	
	static String getTag() {

		String tag = "";
		try {
			if (g_ctx == null) {
				// 一般也不会为null的，这个时候只能通过这个方法获取的函数名

				StackTraceElement[] eles = Thread.currentThread().getStackTrace();
				// Index 4 reaches one frame further than getCurMethodName because getTag is itself
				// called from a logging method; calling getTag from any other depth names the
				// wrong frame.
				int index = eles[4].getClassName().lastIndexOf(".");
				tag = eles[4].getClassName().substring(index + 1) + "::" + eles[4].getMethodName();
			} else {
				StackTraceElement[] eles = Thread.currentThread()
						.getStackTrace();
				// Strips the package prefix: with package com.example.app, class
				// com.example.app.ui.Home becomes ui.Home::method.
				tag = eles[4].getClassName().substring(
						g_ctx.getPackageName().length() + 1)
						+ "::" + eles[4].getMethodName();
			}
		} catch (java.lang.NullPointerException e) {
		}

		return tag;
	}

	public static void outputView(final String tag, final String log, final int level) {
		// Levels above 1 never reach the view.
		if (level > 1 || g_ctx == null)
			return;

		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());
		String str = formatter.format(curDate);

		final String logtime = log + " " + str;
		// The delegate is touched only on the UI thread, so callers may log from any thread.
		g_ctx.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (g_deg != null)
					g_deg.updateLogInfo(logtime, level);
			}
		});
	}
	  
	/**
	 * Synchronized on the class lock it shares with initPersistent, so the writer cannot be
	 * swapped mid-append; lines are dropped until the writer is opened.
	 */
	static synchronized void writeLog(String str) {
		if (mWriterOutputStream != null) {
			try
			{
				Calendar cal = Calendar.getInstance();
				mWriterOutputStream.append( "" + (cal.get(Calendar.MONTH)+1) + "-"
						 + cal.get(Calendar.DAY_OF_MONTH) + " "
						+cal.get(Calendar.HOUR_OF_DAY) + ":"
						+cal.get(Calendar.MINUTE) + ":"
						+ cal.get(Calendar.SECOND) + " "
						+ str + "\n");
				mWriterOutputStream.flush();
			}
			catch(IOException e)
			{
				
			}
		}
	}
	
	public static String getSdPath() {

		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在

		String ret = "";
		if (sdCardExist) {
			ret = android.os.Environment.getExternalStorageDirectory() + "/";
		} else {
			// s_ctx must be set whenever no external storage is mounted.
			ret = s_ctx.getCacheDir().getAbsolutePath();
			ret += "/";
		}
		return ret;
	}
	
	public static String getLogPath() {

		String ret = null;
		String sdpathString = getSdPath();

		if (sdpathString != null) {
			// Log files go in a fixed subfolder under the chosen root, and the path ends with a
			// slash so file names append directly.
			ret = sdpathString + "baichuan/logs/";
		}
		return ret;
	}

	

}
