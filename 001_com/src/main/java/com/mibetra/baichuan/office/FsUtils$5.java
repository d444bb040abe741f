package com.mibetra.baichuan.office;

import android.content.Context;
import android.view.View;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.dialogs.MyDialog;
import com.mibetra.baichuan.files.FileUtil;
import com.mibetra.baichuan.network.AttachLoad;
import com.mibetra.baichuan.qixin.beans.AttachInfo;

/**
 * Any button dismisses the shared download dialog. Only the positive button opens the file at the
 * download directory joined with the attachment name. context and attachInfo must be set before a
 * click arrives.
 */
final class FsUtils$5 implements MyDialog.myDiaLogListener{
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
