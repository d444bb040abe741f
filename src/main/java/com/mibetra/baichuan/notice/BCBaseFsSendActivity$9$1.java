/*
 * Runnable that shows the send-failed popup again through showSendFailedDialog, using the
 * activity's stored guide view, resource, guide_y and guide_x.
 */
package com.mibetra.baichuan.notice;

class BCBaseFsSendActivity$9$1
  implements Runnable
{
  final BCBaseFsSendActivity$9 layoutListener;

  BCBaseFsSendActivity$9$1(BCBaseFsSendActivity$9 layoutListener)
  {
    this.layoutListener = layoutListener;
  }

  @Override
  public void run()
  {
    this.layoutListener.activity.showSendFailedDialog(this.layoutListener.activity.guideView, this.layoutListener.activity.guide_res, this.layoutListener.activity.guide_y, this.layoutListener.activity.guide_x);
  }
}
