/*
 * Runnable that sets the image view held by its play listener back to the idle voice drawable.
 */
package com.mibetra.baichuan.notice;

import com.mibetra.baichuan.R;

class BCBaseFsSendActivity$20$1$1
  implements Runnable
{
  final BCBaseFsSendActivity$20$1 playListener;

  BCBaseFsSendActivity$20$1$1(BCBaseFsSendActivity$20$1 playListener)
  {
    this.playListener = playListener;
  }

  @Override
  public void run()
  {
    this.playListener.view.setImageResource(R.drawable.send_voice_idle);
  }
}
