/*
 * Maps player events to icon changes for the tapped attachment: start swaps in the playing
 * animation, completion restores the idle icon, error hands off to its own runnable, and stop
 * changes nothing.
 */
package com.mibetra.baichuan.notice;

import android.widget.ImageView;

import com.mibetra.baichuan.fw.audio.Player;

/**
 * Player callbacks for one attachment. Every view change is posted with runOnUiThread rather than
 * done in the callback.
 */
class BCBaseFsSendActivity$20$1
  implements Player.OnPlayListener
{
  final BCBaseFsSendActivity$20 clickListener;
  /**
   * The icon found inside the tapped attachment's view, so only that attachment's icon changes.
   */
  final ImageView view;

  BCBaseFsSendActivity$20$1(BCBaseFsSendActivity$20 clickListener, ImageView view)
  {
    this.clickListener = clickListener;
    this.view = view;
  }

  @Override
  public void onPlayComplete()
  {
    this.clickListener.activity.runOnUiThread(new BCBaseFsSendActivity$20$1$1(this));
  }

  @Override
  public void onPlayError()
  {
    this.clickListener.activity.runOnUiThread(new BCBaseFsSendActivity$20$1$3(this));
  }

  @Override
  public void onPlayStart(int duration)
  {
    this.clickListener.activity.runOnUiThread(new BCBaseFsSendActivity$20$1$2(this));
  }

  @Override
  public void onPlayStop()
  {
  }
}
