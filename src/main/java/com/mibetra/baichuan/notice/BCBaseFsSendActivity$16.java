/*
 * Runnable that scrolls mScrollView to its bottom; 130 is View.FOCUS_DOWN for fullScroll.
 */
package com.mibetra.baichuan.notice;

class BCBaseFsSendActivity$16
  implements Runnable
{
  final BCBaseFsSendActivity activity;

  BCBaseFsSendActivity$16(BCBaseFsSendActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    this.activity.mScrollView.fullScroll(130);
  }
}
