/*
 * Runnable that shows a toast reporting that the recording could not be read.
 */
package com.mibetra.baichuan.notice;

import com.mibetra.baichuan.utils.ToastUtils;

class BCBaseFsSendActivity$20$1$3
  implements Runnable
{
  final BCBaseFsSendActivity$20$1 playListener;

  BCBaseFsSendActivity$20$1$3(BCBaseFsSendActivity$20$1 playListener)
  {
    this.playListener = playListener;
  }

  @Override
  public void run()
  {
    ToastUtils.show("读取录音错误!");
  }
}
