package com.mibetra.baichuan.notice;

/**
 * Restores the idle play icon after playback completes.
 */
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
    // Must run on the UI thread because it changes a view.
    this.playListener.view.setImageResource(2130838965);
  }
}
