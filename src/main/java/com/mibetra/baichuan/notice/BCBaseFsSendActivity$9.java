/*
 * Layout listener that, while the popup is showing, dismisses it and posts it again 250 ms later
 * through edtContent, so the popup is rebuilt after the layout change.
 */
package com.mibetra.baichuan.notice;

import android.view.ViewTreeObserver;

class BCBaseFsSendActivity$9
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final BCBaseFsSendActivity activity;

  BCBaseFsSendActivity$9(BCBaseFsSendActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout()
  {
    if ((this.activity.popupWindow != null) && (this.activity.popupWindow.isShowing()))
    {
      this.activity.popupWindow.dismiss();
      this.activity.edtContent.postDelayed(new BCBaseFsSendActivity$9$1(this), 250L);
    }
  }
}
