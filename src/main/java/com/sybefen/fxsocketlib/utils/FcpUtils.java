/*
 * Static helpers for the socket library on Android: device identity, network and foreground state,
 * file name masking, disk-cache copying, names for response and method codes, a chained SHA-512
 * digest, random strings, and a daily log file. Several pieces of static state are shared between
 * calls. deviceidString caches the identity once found, and mCachefileWriteLocker serializes
 * cache-file checks and copies. mLastFileName and mOutOldStream keep one log stream open.
 * getDownloadTempPath reads s_ctx when external storage is not mounted, so s_ctx has to be set
 * before that path is used.
 */
package com.sybefen.fxsocketlib.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.socketctrl.FcpRequestMethod;
import com.sybefen.fxsocketlib.socketctrl.FcpResponse;
import com.sybefen.fxsocketlib.socketctrl.FcpResponseCode;
import com.lidroid.xutils.cache.LruDiskCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.codec.digest.DigestUtils;

public class FcpUtils {
    private static final String TAG = "FcpUtils";
    public static final int versionCode=0xFFFFFFFF;
    public static android.content.Context s_ctx;
    public static AtomicBoolean isServiceStarted = new AtomicBoolean(false);
    public static AtomicBoolean isScreenOn = new AtomicBoolean(true);
    /**
     * Zero-length array used only as the monitor shared by isCacheFileExist and
     * copyFile2DiskCache.
     */
    static byte[] mCachefileWriteLocker=new byte[0];
    
    private static boolean connected = true;
	private static String typeName = null;
	
	public static int NONET = 0;
	public static int WIFI = 1;
	public static int MOBILE = 2;

    static String  deviceidString = "";

    private static Context mContext = null;

    private static String KEY_NAME = "baichuan";
	
    public static boolean isSenddingLog = false;
    public static String getDeviceID(Context ctx)
    {
    	// The identity is resolved once per process; later calls return the cached static value.
    	if(deviceidString.length()==0)
    	{
    		SharedPreferences sp = ctx.getSharedPreferences("deviceinfo", Context.MODE_PRIVATE);
            deviceidString = sp.getString("deviceid", "");
            // When nothing is stored, the order is: telephony device id, then the secure Android
            // id with an FSV- prefix, then a random UUID with the same prefix if the value is
            // still empty or contains a run of seven zeros.
            if (deviceidString.length() == 0) {
            	TelephonyManager telephonyManager =
                    (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
		            if(telephonyManager != null)
		            {
		            	FCLog.d(FCLog.envctrl,"deviceid telephonyManager != null");
		                deviceidString = telephonyManager.getDeviceId();
		                if (deviceidString==null||deviceidString.length() == 0) 
		                {
		                	FCLog.d(FCLog.envctrl,"deviceid get from Secure");
		                	deviceidString = "FSV-"+Settings.Secure.getString(ctx.getContentResolver(),Settings.Secure.ANDROID_ID);
		                }
		            }
		            if (deviceidString.length() == 0||deviceidString.contains("0000000"))
		            {
		            	deviceidString = "FSV-"+getUUID();
		            }
		            
		            // The chosen value is persisted so later processes reuse it instead of
		            // generating a new UUID.
		            SharedPreferences.Editor et=sp.edit();
		            et.putString("deviceid", deviceidString);
		            et.commit();
		            
            }
    	}
        FCLog.d(FCLog.envctrl,"deviceid:"+deviceidString);
    	return deviceidString;
    }

    public static String maskServerFileName(String file)
    {
    	String ret=null;
    	// Only names ending in jpg, jpeg or png get the suffix, and anything else yields null; for
    	// example a.png becomes a.png.8888.
    	if(file.matches(".*(jpg|jpeg|png)$"))
    	{	
    		ret=file+".8888";
    	}
    	return ret;
    }
    public static String deMaskServerFileName(String file)
    {
    	String ret=null;
    	if(file.matches(".*\\.8888$"))
    	{	
    		// Removes the five-character suffix, so a.png.8888 goes back to a.png; names without
    		// it yield null.
    		ret=file.substring(0,file.length()-5);
    	}
    	return ret;
    }
	public static boolean isCacheFileExist(String f) {
		boolean ret=false;
		synchronized (mCachefileWriteLocker) {
			if(f!=null){
				java.io.File file = new java.io.File(f);
				ret=file.exists();
			}
		}
		return ret;
	}
	
   public static String  copyFile2DiskCache(LruDiskCache cache,String key,File file){
	   String ret=null;
	   synchronized (mCachefileWriteLocker) {
           OutputStream os=null;
           InputStream inStream = null;
		  LruDiskCache.Editor ed = null;
		   try
		   {
			   // edit can return null, and in that case nothing is copied and null is returned.
			   ed=cache.edit(key);
			   if(ed!=null)
			   {
				   os=ed.newOutputStream(0);
				   inStream = new java.io.FileInputStream(file);
				   byte[] buffer = new byte[1024];
				   int byteread = 0;
				   while ( (byteread = inStream.read(buffer)) != -1) {
		               os.write(buffer, 0, byteread);
		           }
				   inStream.close();
				   os.close();
				   ed.commit();
				   // The absolute path of entry 0 for the key is returned only after a successful
				   // commit.
				   ret=cache.getCacheFile(key,0).getAbsolutePath();
			   }
		   }
		   catch(IOException e){
			   // On a read or write failure the pending edit is aborted so the entry is not left
			   // open, and the method returns null.
			   try {
				if(ed!=null)
					ed.abort();
			} catch (IOException e1) {
			}
			   FCLog.i("FcpUtils", "copyFile2DiskCache:"+key+" err:"+e.getMessage(),1);
		   }
		   finally {
			   if (inStream != null) {
				   try { inStream.close(); } catch (IOException e2) { }
			   }
			   if (os != null) {
				   try { os.close(); } catch (IOException e3) { }
			   }
		   }
	   }
	   return ret;

   }
    
    
    public static String getRspErrString(FcpResponse rsp){
        int  count=rsp.getBodies().size();
        String msgString="";
        if(count>0){
        	// The first body, when present, is used as the text of the reason.
        	msgString = rsp.getBodyAt(0).getStringValue();
		}
        long code = rsp.getMessageCode();
        String  typeString = getRspCodeName(code);
    	// The code is printed in hex next to its constant name from getRspCodeName, which is empty
    	// when nothing matches.
    	String retString= " err:"+Integer.toHexString(rsp.getMessageCode())+" "+typeString+" reason:"+msgString;
    	
    	return retString;
    }
    
    public static byte[] getDownloadFileDataAndDelete(String filename){
    	byte[] ret=null;
    	File file = new File(getDownloadTempPath()+filename);
		if (file.exists()) {
			FileInputStream in = null;
			try {
				in = new FileInputStream(file);
				// The file is deleted only after its bytes have been read; an exception before
				// that returns null and leaves the file in place.
				int len = in.available();
				ret = new byte[len];
				in.read(ret);
				in.close();
				file.delete();
			} catch (Exception ex) {
				ret = null;
			} finally {
				if (in != null) {
					try { in.close(); } catch (IOException e) { }
				}
			}
		}
    	
    	return ret;
    }
    
	public static int checkNetworkInfo(Context ctx) {
		ConnectivityManager conMan = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		// A missing NetworkInfo for either type counts as DISCONNECTED, so a device without that
		// radio still yields a state.
		NetworkInfo mobileInfo = conMan.getNetworkInfo(0);
		NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.DISCONNECTED; // mobile ConnectivityManager.TYPE_MOBILE ==
															// 0
		FCLog.d(FCLog.envctrl, mobile.toString());
		NetworkInfo wifiInfo = conMan.getNetworkInfo(1);
		NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.DISCONNECTED; // wifi ConnectivityManager.TYPE_WIFI ==
															// 1
		FCLog.d(FCLog.envctrl, wifi.toString());

		// 1 = connected, 0 = disconnected, 2 = any other state
		int status;
		if(mobile == NetworkInfo.State.CONNECTED)
			status = 1;
		else if(mobile == NetworkInfo.State.DISCONNECTED)
			status = 0;
		else
			status = 2;
		
		// A connected mobile link wins; otherwise the Wi-Fi state alone decides. So mobile
		// CONNECTING with Wi-Fi DISCONNECTED returns 0, and mobile DISCONNECTED with Wi-Fi
		// CONNECTED returns 1.
		if(status != 1)
		{
			if(wifi == NetworkInfo.State.CONNECTED)
			{
				status = 1;
			}
			else if(wifi == NetworkInfo.State.DISCONNECTED)
			{
				status = 0;
			}
			else
			{
				status = 2;
			}
		}
		FCLog.d(FCLog.envctrl, status+"");
		return status;
	}
	
	public static int getVersionCode(Context ctx)    
	{    
		// Integer.MIN_VALUE is returned when the package info cannot be read; the failure is
		// written through recordFcpLog.
		int versionCode=Integer.MIN_VALUE;
		String pn = ctx.getPackageName();
		try{

			PackageInfo pi=ctx.getPackageManager().getPackageInfo(pn, PackageManager.GET_ACTIVITIES);     
			versionCode = pi.versionCode;  
			
		} catch (Exception e){
			FcpUtils.recordFcpLog("getVersionCode failed with error is " + e.getMessage());
		}
		return versionCode;  
	}

	public static String getUUID() {
		String s = UUID.randomUUID().toString();
		// Drops the four hyphens at indices 8, 13, 18 and 23 of the 36-character UUID text,
		// leaving 32 hex digits.
		return new StringBuilder().append(s.substring(0, 8)).append(s.substring(9, 13))
				.append(s.substring(14, 18)).append(s.substring(19, 23)).append(s.substring(24))
				.toString();
	}


	public static final String getRandomString(int length) {
	    char[] numbersAndLetters = null;
	    Random randGen = null;
	    // Lengths below 1 return null.
	    if (length < 1) {
	        return null;
	    }
	    if (randGen == null) {
	        randGen = new Random();
	        // The alphabet has 72 characters and holds the digits twice, so each digit is drawn
	        // twice as often as each letter.
	        numbersAndLetters = ("0123456789abcdefghijklmnopqrstuvwxyz" + "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ").toCharArray();
	    }

	    char [] randBuffer = new char[length];
	    for (int i=0; i<randBuffer.length; i++) {
	        randBuffer[i] = numbersAndLetters[randGen.nextInt(numbersAndLetters.length)];
	    }
	    return new String(randBuffer);
	} 	
	
	public static boolean isAppTop(Context ctx){
		String packageName=ctx.getPackageName();
		ActivityManager activityManager = (ActivityManager)ctx.getSystemService(
                Context.ACTIVITY_SERVICE);  
		// Only the topmost running task is requested; the result is true when its top activity
		// belongs to this app's package.
		List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);
	      if(tasksInfo.size() > 0){
           String toppackage=tasksInfo.get(0).topActivity.getPackageName();
	          if(packageName.equals(toppackage)){
	           return true;
	    }
	}
	return false;
	}


    /**
     * Three rounds of SHA-512 followed by Base64, each round fed the previous digest text plus the
     * next argument, so a change in any of the four arguments changes the result.
     */
    public static String encryptMethod(String ticketValue, String n1, String n2, String ticktId) {
        //将 ticketValue 字段与rn2字段的值进行拼接，即 ticketValue + rn2， 并再进行sha512+base64运算。
        String text1 = ticketValue + n2;
        //将 text1 字段与rn1字段的值进行拼接，即 text1 + rn1， 并再进行sha512+base64运算。
        String text2 = SHA512AndBase64Encrypt(text1) + n1;
        //将 text2 字段与ticket id 字段的值进行拼接，即 text2 + id， 并再进行sha512+base64运算。
        String text3 = SHA512AndBase64Encrypt(text2) + ticktId;

        return SHA512AndBase64Encrypt(text3);
    }
    private static String SHA512AndBase64Encrypt(String str) {
        String encryptedStr = null;
        try {
            byte[] digestByte1 = DigestUtils.sha512(str.getBytes("UTF-8"));
            // NO_WRAP keeps the Base64 text on one line so it can be concatenated directly; if
            // anything throws, null is returned.
            encryptedStr = new String(Base64.encode(digestByte1, Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedStr;
    }

    public static void recordFcpLog(String pLogMsg){
        // While isSenddingLog is set, the message is dropped entirely, including the logcat copy.
        if(isSenddingLog == false) {
            SimpleDateFormat dflog = new SimpleDateFormat("MM-dd HH:mm:ss,SSS");
            String s = "FcpInfo: " + pLogMsg + " \r\n";
            // The file line is the timestamp, thread id, FcpInfo text and CRLF; logcat gets the
            // same line without the timestamp.
            s = "(TId=" + Thread.currentThread().getId() + ")" + s;
            Log.d("Fcp:", s);
            s = dflog.format(new Date()) + s;
            SimpleDateFormat dfFileName = new SimpleDateFormat("yyyy-MM-dd");
            String currentDate = dfFileName.format(new Date());
            // One file per calendar day under the KEY_NAME/fcp folder on external storage; nothing
            // is written to a file when storage is not mounted.
            String fileName = "Fcplog" + currentDate + ".log";
            if (isExternalStorageWritable() == true){
                String filePath = getSdPath() + "/"+ KEY_NAME +"/fcp/";
                File logFile = new File(filePath, fileName);
                if (!logFile.exists()) {
                    try {
                        createSDFile(KEY_NAME +"/fcp/" + fileName);
                        logFile.createNewFile();
                    } catch (IOException e) {
                        Log.e("FcpLogInfo", "create file:" + filePath + fileName + " failed... ");
                    }
                }
                appendA(filePath + fileName, s);
            }
        }
    }

    static String mLastFileName = null;
    static FileOutputStream mOutOldStream = null;
    private static File createSDFile(String fileName) throws IOException {
        File file = new File(getSdPath() + fileName);
        // Missing parent folders are created first, because createNewFile fails without them.
        if(file.getParentFile()!=null && !file.getParentFile().exists())
        {
            file.getParentFile().mkdirs();
        }
        file.createNewFile();
        return file;
    }
    /**
     * Synchronized because the open stream and its file name are static state shared across
     * threads.
     */
    private static synchronized void appendA(String fileName, String content) {
        try {
            if(mLastFileName == null)
                mLastFileName = fileName;

            // 检查文件名是否相同
            if (mLastFileName != null && !mLastFileName.equals(fileName) && mOutOldStream != null ) {
                mOutOldStream.close();
                mOutOldStream = null;
                mLastFileName = fileName;
            }
            if (mOutOldStream == null) {
                // Append mode, so later runs add to an existing day's file instead of truncating
                // it.
                FileOutputStream outNewStream = new FileOutputStream(fileName, true);
                mOutOldStream = outNewStream;
            }
            // write the log to file
            mOutOldStream.write(content.getBytes());
            // Flushed after every line so entries reach the file even if the process stops soon
            // after.
            mOutOldStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println("failed to record log");

        }
    }

    public static String getSdPath(){
        return Environment.getExternalStorageDirectory() + "/";
    }

    public static String getDownloadTempPath(){
    	String retString;
    	if( isExternalStorageWritable() == true){
    		retString=Environment.getExternalStorageDirectory() + "/"+ KEY_NAME +"/temp/download/";
    	}else {
    		// Falls back to the app cache directory through s_ctx when external storage is not
    		// mounted.
    		retString=s_ctx.getCacheDir().getAbsolutePath()+"/"+ KEY_NAME +"/temp/download/";
		}
    	return retString;
    }
    
    

    public static String getRspCodeName(long code) {
		// Looks the code up by reflection over the declared fields of FcpResponseCode, reading
		// each as a short from a new instance; the first match gives the name.
		Class<?> rspcode = FcpResponseCode.class;
		Field[] fields = rspcode.getDeclaredFields();
		String typeString = "";
		try {
			for (Field field : fields) {
				// Any exception, for example from a field that cannot be read as a short, ends the
				// whole loop and leaves the empty string.
				if (field.getShort(rspcode.newInstance()) == code) {
					typeString = field.getName();
					break;
				}
			    }
		} catch (Exception e) {
			
		}

		return typeString;
	}
    
    /**
     * Same reflection lookup as getRspCodeName, over FcpRequestMethod instead.
     */
    public static String getReqMethodName(long code) {
		Class<?> rspcode = FcpRequestMethod.class;
		Field[] fields = rspcode.getDeclaredFields();
		String typeString = "";
		try {
			for (Field field : fields) {
				if (field.getShort(rspcode.newInstance()) == code) {
					typeString = field.getName();
					break;
				}
			    }
		} catch (Exception e) {
			
		}

		return typeString;
	}
    
    private static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts as writable; a read-only mount does not.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }
}
