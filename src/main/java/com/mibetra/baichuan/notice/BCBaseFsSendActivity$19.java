/*
 * Click listener that stops any audio playback, then drops the recording attachment from the
 * activity's mBaseVO.
 */
package com.mibetra.baichuan.notice;

import android.view.View;

class BCBaseFsSendActivity$19
  implements View.OnClickListener
{
  final BCBaseFsSendActivity activity;

  BCBaseFsSendActivity$19(BCBaseFsSendActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.stopPlay();
    this.activity.mBaseVO.removeRecordAttach();
  }
}
