package com.mibetra.baichuan.mine;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.utils.PhotoUtils;
import com.mibetra.baichuan.utils.ToastUtils;

import java.io.File;

/**
 * Dispatches on view id: both title buttons close; the save button repeats saveImage's flow.
 */
class SingleImageLookActivity$7 implements View.OnClickListener{
	final SingleImageLookActivity activity ;
	SingleImageLookActivity$7( SingleImageLookActivity activity ){
		super();
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fs_top_turn: {
			activity.finish();
		}
			break;

		case R.id.fs_top_back: {
			activity.finish();
		}
			break;

		case R.id.fs_message_save: {
			if (activity.imagename == null) {
			}
			File file = new File(activity.imagename);
			if (file.exists()) {
				ToastUtils.showText("图片已存在", false);
			} else {

				// Drawing cache is enabled only for the save, then disabled at the end of this
				// branch.
				activity.photoView.setDrawingCacheEnabled(true);

				Bitmap bitmap = activity.getCurrBitmap();
				if (bitmap == null) {
					bitmap = activity.loadbitmap;
				}
				// "0" means already saved, null or empty means failure, any other value is the
				// written path.
				String destPath = PhotoUtils.saveBitmapAsJpgIfAbsent(bitmap, activity.imagename + activity.imageTag);
				if (destPath != null && destPath.length() > 0) {
					if (destPath.equals("0")) {
						ToastUtils.showText("图片已保存", false);
					} else {
						ToastUtils.showText("保存路径:" + destPath, false);
						// Scanner broadcast and MediaStore insert make the saved file visible to
						// gallery apps.
						Uri localUri = Uri.parse("file://" + destPath);
						activity.sendBroadcast(new Intent(
								Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
								localUri));
						ContentValues values = new ContentValues();
						values.put(MediaStore.Images.Media.DATA,
								destPath.toString());
						values.put(MediaStore.Images.Media.DESCRIPTION,
								"save image ---");
						values.put(MediaStore.Images.Media.MIME_TYPE,
								"image/jpeg");
						activity.getContentResolver().insert(
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								values);
					}
				} else {
					ToastUtils.showText("图片保存失败.", false);
				}
				activity.photoView.setDrawingCacheEnabled(false);

			}
		}
			break;
		default:
			break;
		}
	}
}
