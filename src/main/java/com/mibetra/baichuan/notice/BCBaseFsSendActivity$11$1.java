/*
 * Runnable that onRecordError posts to the activity's handler after it stamps the stop time; its
 * run method does no work.
 */
package com.mibetra.baichuan.notice;

class BCBaseFsSendActivity$11$1
  implements Runnable
{
  final BCBaseFsSendActivity$11 recorderListener;

  BCBaseFsSendActivity$11$1(BCBaseFsSendActivity$11 recorderListener)
  {
    this.recorderListener = recorderListener;
  }

  @Override
  public void run()
  {
  }
}
