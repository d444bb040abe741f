package com.mibetra.baichuan.office;

import android.content.Context;
import android.view.View;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.dialogs.MyDialog;
import com.mibetra.baichuan.files.FileUtil;
import com.mibetra.baichuan.network.AttachLoadCallback;
import com.mibetra.baichuan.utils.ToastUtils;

/**
 * A null filePath means the download failed, and only a toast is shown. On success the shared
 * downloadDialog is replaced, unless the context is a finishing Activity, so no prompt lands on a
 * closing window. Only the positive button opens the file.
 */
final class FsUtils$6 implements AttachLoadCallback {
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
