/*
 * Routes an attachment or net-disk file to a viewer activity by its file-name extension.
 * downloadAndOpenNetDiskFile shows the shared loading dialog and asks NetDiskService for a token:
 * a download for images and text, a preview for everything else. On success it wraps the token as
 * AttachPath in a new AttachInfo and calls openAttachmentWithSource with source type 1. That
 * method dismisses the loading dialog, then starts OfficeActivity for text and images or hands off
 * to openInOfficeBrowser, each passing path, name, source type and file id in a Bundle. The
 * dialogs live in static fields, so one loading, tip and download dialog is tracked at a time
 * across all callers.
 */
package com.mibetra.baichuan.office;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.dialogs.LoadingProDialog;
import com.mibetra.baichuan.dialogs.MyDialog;
import com.mibetra.baichuan.netdisk.BackToDirEvent;
import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.network.api.NetDiskService;
import com.mibetra.baichuan.network.beans.DownloadFileResult;
import com.mibetra.baichuan.qixin.beans.AttachInfo;
import com.mibetra.baichuan.qixin.beans.PreviewNetDiskFileResult;

import java.util.Date;

import de.greenrobot.event.EventBus;
import com.mibetra.baichuan.files.FileUtil;
import com.mibetra.baichuan.network.AttachLoad;
import com.mibetra.baichuan.network.AttachLoadCallback;
import com.mibetra.baichuan.utils.ToastUtils;

public class FsUtils{

	/**
	 * Kept between calls so showTipDialog builds a new dialog only when none is currently showing.
	 */
	public static MyDialog tipDialog;
	public static LoadingProDialog loadingDialog;
	/**
	 * Set by DownloadLoadedCallback and dismissed by both nested listeners, so it must hold the
	 * dialog they belong to before any button click arrives.
	 */
	static MyDialog downloadDialog;
	private static String[] dialogActions = new String[] {"预览","下载"};
	private static String[] downloadActions = new String[] {"下载"};
	
	private static String[] previewExtensions = new String[] { ".txt",".html", ".xml",".doc", ".docx", ".xls", ".xlsx", ".png", "jpg", ".jpeg", ".gif", ".pdf", ".ppt", ".pptx" };
	/**
	 * Matched by endsWithAny after lowercasing the name, so every entry in these lists must be
	 * lowercase to match at all.
	 */
	private static String[] imageExtensions = new String[] { ".png", "jpg", ".jpeg", ".gif", ".bmp" };
	private static String[] textExtensions = new String[] { ".txt", ".log", ".bat", };
	private static String[] officeExtensions = new String[] { ".doc", ".docx", ".xls", ".xlsx", ".pdf", ".ppt", ".pptx" };
	/**
	 * Only these names get canPreview in openInOfficeBrowser; spreadsheets are routed separately
	 * through excelExtensions.
	 */
	private static String[] docPreviewExtensions = { ".doc", ".docx", ".pdf", ".ppt", ".pptx" };
	private static String[] excelExtensions = new String[] { ".xls", ".xlsx" };

	
	/**
	 * Lowercases src before each comparison, so "Report.PDF" matches ".pdf"; a null src or an
	 * empty list yields false.
	 */
	private static boolean endsWithAny(String src, String[] dst){
		boolean endsWithAny = false;
		for(int i=0;i<dst.length;i++){
			if(src!=null && src.toLowerCase().endsWith(dst[i])){
				endsWithAny = true;
				break;
			}
		}
		return endsWithAny;
	}
	
	/**
	 * Uses source type 0 with an empty file id; the type travels to the viewer as
	 * attachSourceType.
	 */
	public static void openAttachment(final Context context, final AttachInfo attachInfo ){
		openAttachmentWithSource(context, attachInfo, 0, ""); 
	}

	/**
	 * The loading dialog shown here is dismissed only later, by openAttachmentWithSource on
	 * success or by the failure handlers, so the two async branches below must each end in one of
	 * them.
	 */
	public static void downloadAndOpenNetDiskFile(final Context context,
			final String fileId, final String fileName) {
		// An already visible loading dialog is reused so repeated calls don't stack dialogs. It is
		// not cancelable; in this class openAttachmentWithSource, showTipDialog and a failed
		// request dismiss it.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = LoadingProDialog.createLoadingDialog(context);
			loadingDialog.setCancelable(false);
		}
		if (loadingDialog != null && context != null) {
			loadingDialog.show();
		}
		// Images and text are fetched through downloadFile, anything else through
		// previewNetDiskFile; for example "a.jpeg" downloads while "a.docx" previews. Both results
		// expose a TokenID.
		if (endsWithAny(fileName, imageExtensions) || endsWithAny(fileName, textExtensions)) {
			NetDiskService.downloadFile(fileId, new WebApiExecutionCallback<DownloadFileResult>() {
					@Override
					public Class<DownloadFileResult> getResultClass() {
						return DownloadFileResult.class;
					}
					@Override
					public void onSuccess(Date date, DownloadFileResult result) {
						AttachInfo attachInfo = new AttachInfo();
						attachInfo.AttachName = fileName;
						// The token becomes AttachPath, and source type 1 makes OfficeActivity
						// fetch it with downloadByToken when the file is not cached.
						attachInfo.AttachPath = result.TokenID;
						openAttachmentWithSource(
								context, attachInfo, 1, fileId);
					}
					@Override
					public void onFailureDetail(WebApiFailureType failureType, int httpCode, String rawData, int errorCode) {
						
			        	super.onFailureDetail(failureType, httpCode, rawData, errorCode);
			        	// Only error code 5 shows the tip, using the raw response as its text;
			        	// other codes get the base-class handling and the loading dialog is dismissed.
			        	if(errorCode == 5) {
							showTipDialog(context, rawData);
			        	} else if(loadingDialog != null) {
							loadingDialog.dismiss();
			        	}
					}
			});
		} else {
			NetDiskService.previewNetDiskFile(fileId, new WebApiExecutionCallback<PreviewNetDiskFileResult>() {
				@Override
				public Class<PreviewNetDiskFileResult> getResultClass() {
					return PreviewNetDiskFileResult.class;
				}
				@Override
				public void onSuccess(Date date, PreviewNetDiskFileResult result) {
					AttachInfo attachInfo = new AttachInfo();
					attachInfo.AttachName = fileName;
					attachInfo.AttachPath = result.TokenID;
					openAttachmentWithSource(context, attachInfo, 1, fileId);
				}

				@Override
				public void onFailureDetail(WebApiFailureType failureType, int httpCode, String rawData, int errorCode) {
		        	// Same error-code split as the download branch: code 5 shows the tip, anything
		        	// else just drops the loading dialog.
		        	super.onFailureDetail(failureType, httpCode, rawData, errorCode);
		        	if(errorCode == 5) {
						showTipDialog(context, rawData);
		        	} else if(loadingDialog != null) {
						loadingDialog.dismiss();
		        	}
				}
			});
		}
	}

	/**
	 * Dismisses any loading dialog first, so the tip replaces it. If a tip is already visible,
	 * nothing is built and the new message is dropped.
	 */
	public static void showTipDialog(Context context, String message) {

		if(loadingDialog!=null){
			loadingDialog.dismiss();
		}
		
		if(tipDialog == null || !tipDialog.isShowing()) {
			tipDialog = new MyDialog(context);
			tipDialog.setMode(3);
			tipDialog.setCanceledOnTouchOutside(false);
			tipDialog.setTitle("提示");
			tipDialog.setContentText(message);
			tipDialog.setPositiveText("知道了");
			tipDialog.hideButtons();
			tipDialog.setOnKeyListener(new DialogInterface.OnKeyListener(){
		        @Override  
		        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		            // Swallows the back key on press, so the dialog closes only through its
		            // positive button.
		            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
		            	return true;
		            }
		            return false;
		        }
		    });
			tipDialog.setListener(
	    		new MyDialog.myDiaLogListener() {
	    			@Override
	    			public void onButtonClick(View view) {
	    				switch(view.getId()) {
	    	                case R.id.btnAlertPositive:
			    	    		tipDialog.dismiss();
	    	    				// Dismisses before posting BackToDirEvent, so subscribers run with
	    	    				// the tip already gone.
	    	    				EventBus.getDefault().post(new BackToDirEvent());
	    	                    break;
	    	                default:
	    	                    break;
	    				}
	    	    	}
				}
			);  
			if(tipDialog != null && context != null) {
				tipDialog.show();
			}
		}
	
	}

	public static void openAttachmentDefault(final Context context, final AttachInfo attachInfo ){
		openAttachmentWithSource(context, attachInfo, 2, ""); 
	}
	
	/**
	 * attachInfo must be non-null because its name is read at once. Text is tested before images,
	 * and any other name, including a null one, ends in openInOfficeBrowser.
	 */
	public static void openAttachmentWithSource(final Context context, final AttachInfo attachInfo, final int fileSourceType, final String netDiskFileId ){
		String attachName = attachInfo.AttachName;
		if(loadingDialog!=null){
			loadingDialog.dismiss();
		}
		
		if(endsWithAny(attachName, textExtensions)){
			Intent intent = new Intent(context, OfficeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("attachPath", attachInfo.AttachPath);
            bundle.putString("FileId", netDiskFileId);
            bundle.putString("attachName", attachInfo.AttachName);
            bundle.putInt("attachSourceType", fileSourceType);
            // office_key false makes OfficeActivity skip server-side preview and render the file
            // locally, with file_type_key choosing the text renderer.
            bundle.putBoolean(OfficeActivity.office_key, false);
            bundle.putInt(OfficeActivity.file_type_key, OfficeActivity.file_type_text);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }else if(endsWithAny(attachName, imageExtensions)){
            Intent intent = new Intent(context, OfficeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("attachPath", attachInfo.AttachPath);
            bundle.putString("FileId", netDiskFileId);
            bundle.putString("attachName", attachInfo.AttachName);
            bundle.putInt("attachSourceType", fileSourceType);
            bundle.putInt(OfficeActivity.file_type_key, OfficeActivity.file_type_image);
            bundle.putBoolean(OfficeActivity.office_key, false);
            intent.putExtras(bundle);
            context.startActivity(intent);
		} else if(endsWithAny(attachName, officeExtensions)){
			openInOfficeBrowser(context, attachInfo, fileSourceType, netDiskFileId);
	    } else {
			openInOfficeBrowser(context, attachInfo, fileSourceType, netDiskFileId);
	    } 
    }
	
	/**
	 * A context that is not an Activity, such as an application context, always counts as not
	 * finishing.
	 */
	public static boolean isActivityFinishing(Context context) {
		boolean isFinishing = false;
		if(context instanceof Activity)
			isFinishing = ((Activity)context).isFinishing();
		return isFinishing;
	}
	
	/**
	 * xls and xlsx launch OfficeActivity without office_key or file_type_key, so it falls back to
	 * its defaults (office, file_type_office) and previews through DocService; all other names go
	 * to OfficeBrowserActivity.
	 */
	public static void openInOfficeBrowser(Context context, AttachInfo attachInfo, int fileSourceType, String netDiskFileId) {
			Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("attachPath", attachInfo.AttachPath);
            bundle.putString("attachName", attachInfo.AttachName);
            bundle.putInt("attachSourceType", fileSourceType);
            bundle.putString("FileId", netDiskFileId);
            if(endsWithAny(attachInfo.AttachName, docPreviewExtensions))
            	bundle.putBoolean("canPreview", true);
            if(endsWithAny(attachInfo.AttachName, excelExtensions))
				intent.setClass(context, OfficeActivity.class);
            else
				intent.setClass(context, OfficeBrowserActivity.class);
			intent.putExtras(bundle);
			context.startActivity(intent);
	}


	/**
	 * Callers must fill context and attachInfo before the dialog is clicked; confirm opens the
	 * file at the download directory joined with the attachment name.
	 */
	static final class OpenFileDialogListener implements MyDialog.myDiaLogListener{
		AttachInfo attachInfo;
		Context context;
		@Override
		public void onButtonClick(View view) {
			FsUtils.downloadDialog.dismiss();
		    if(view.getId() == R.id.dialog_confirm_button){
				FileUtil.openFile(context, AttachLoad.getDownloadDir() + "/" + attachInfo.AttachName);
			}
		}
	}

	/**
	 * A null filePath means the load failed and only a toast is shown. Otherwise a confirmation
	 * dialog offers to open the file, unless the host activity is already finishing.
	 */
	static final class DownloadLoadedCallback implements AttachLoadCallback {
		Context context;
		@Override
		public void onLoaded(final String filePath, final String mimeType) {
			if(filePath!=null) {
				if(!FsUtils.isActivityFinishing(context)) {
					FsUtils.downloadDialog = MyDialog.createDialog(context, "下载成功，是否调用第三方应用打开？");
					FsUtils.downloadDialog.showWithListener( new MyDialog.myDiaLogListener() {
		    	            @Override
		    	            public void onButtonClick(View view) {
		    	            	FsUtils.downloadDialog.dismiss();
		    	                switch(view.getId()) {
			    	                case R.id.dialog_confirm_button:
			    	    			FileUtil.openFile(context, filePath);
		    	                    	break;
		    	                    default:
		    	                    	break;
		    	                }
		    	            }
		    	        });
				}
			}
			else ToastUtils.showToast("下载失败！");				
		}
	}
}
