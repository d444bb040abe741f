/*
 * Click handler for two picture sources, chosen by view id: 0 opens the album picker and 1 opens
 * the system camera. Both first clear isNeedShowInput, then start an activity for a result, with
 * request code 9 for the album and 1 for the camera.
 */
package com.mibetra.baichuan.notice;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.mibetra.baichuan.photo.AlbumActivity;
import com.mibetra.baichuan.photo.BasePhotoActivity;
import com.mibetra.baichuan.utils.IOUtils;

import java.io.File;

class BCBaseFsSendActivity$15
  implements View.OnClickListener
{
  final BCBaseFsSendActivity activity;

  BCBaseFsSendActivity$15(BCBaseFsSendActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case 0:
    {
      this.activity.isNeedShowInput = false;
      Intent intent = new Intent(this.activity, AlbumActivity.class);
      // The album receives the current image list, and the subclass from getChildClass() as both
      // the source and the destination extra.
      intent.putExtra("upload_picture_key", this.activity.mImageList);
      intent.putExtra("from_activity", this.activity.getChildClass());
      intent.putExtra("to_key", this.activity.getChildClass());
      intent.putExtra("select_mode_key", BasePhotoActivity.no_pool_select_mode);
      this.activity.startActivityForResult(intent, 9);
      break;
    }
    case 1:
    {
      this.activity.isNeedShowInput = false;
      // The capture path is a timestamp-named .jpg in the camera directory. It is stored on
      // mBaseVO before the camera starts, because the camera writes to the file given as the
      // output Uri.
      this.activity.mBaseVO.path = IOUtils.getInstance().getCameraDirPath() + System.currentTimeMillis() + ".jpg";
      Log.d("photoPath", this.activity.mBaseVO.path);
      Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
      intent.putExtra("output", Uri.fromFile(new File(this.activity.mBaseVO.path)));
      intent.putExtra("android.intent.extra.screenOrientation", 5);
      this.activity.startActivityForResult(intent, 1);
      break;
    }
    default:
      break;
    }
  }
}
