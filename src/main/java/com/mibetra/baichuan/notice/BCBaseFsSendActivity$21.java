/*
 * Touch listener that dismisses the activity's popup window on any touch. It returns false, so the
 * touch still reaches normal handling.
 */
package com.mibetra.baichuan.notice;

import android.view.MotionEvent;
import android.view.View;

class BCBaseFsSendActivity$21
  implements View.OnTouchListener
{
  final BCBaseFsSendActivity activity;

  BCBaseFsSendActivity$21(BCBaseFsSendActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    this.activity.popupWindow.dismiss();
    return false;
  }
}
