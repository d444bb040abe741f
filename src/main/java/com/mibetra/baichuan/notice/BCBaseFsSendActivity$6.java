/*
 * Touch listener that, when both currentFocuseView and imm exist, puts focus back on that view and
 * opens the keyboard for it. Returning false leaves the touch to normal handling.
 */
package com.mibetra.baichuan.notice;

import android.view.MotionEvent;
import android.view.View;

class BCBaseFsSendActivity$6
  implements View.OnTouchListener
{
  final BCBaseFsSendActivity activity;

  BCBaseFsSendActivity$6(BCBaseFsSendActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    if ((this.activity.currentFocuseView != null) && (this.activity.imm != null))
    {
      this.activity.currentFocuseView.requestFocus();
      this.activity.imm.showSoftInput(this.activity.currentFocuseView, 0);
    }
    return false;
  }
}
