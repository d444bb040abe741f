/*
 * Item click on the image grid. The position just past the last image is the add cell, which opens
 * the picture picker. Any image position opens MultiImageLookActivity on the full list at that
 * index, passed as a string, with request code 11.
 */
package com.mibetra.baichuan.notice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mibetra.baichuan.photo.MultiImageLookActivity;

class BCBaseFsSendActivity$8
  implements AdapterView.OnItemClickListener
{
  final BCBaseFsSendActivity activity;

  BCBaseFsSendActivity$8(BCBaseFsSendActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if (position == this.activity.mImageList.size())
    {
      this.activity.onClickPicture();
    }
    else
    {
      Intent intent = new Intent(this.activity.mContext, MultiImageLookActivity.class);
      intent.putExtra("upload_picture_key", this.activity.mImageList);
      intent.putExtra(MultiImageLookActivity.currentIndex, "" + position);
      ((Activity)this.activity.mContext).startActivityForResult(intent, 11);
    }
  }
}
