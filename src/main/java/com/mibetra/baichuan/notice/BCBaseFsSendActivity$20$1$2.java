/*
 * Runnable that switches the listener's image view to the playing drawable and starts it. The cast
 * needs that resource to be an AnimationDrawable, or it throws ClassCastException.
 */
package com.mibetra.baichuan.notice;

import android.graphics.drawable.AnimationDrawable;
import com.mibetra.baichuan.R;

class BCBaseFsSendActivity$20$1$2
  implements Runnable
{
  final BCBaseFsSendActivity$20$1 playListener;

  BCBaseFsSendActivity$20$1$2(BCBaseFsSendActivity$20$1 playListener)
  {
    this.playListener = playListener;
  }

  @Override
  public void run()
  {
    this.playListener.view.setImageResource(R.drawable.send_voice_playing);
    ((AnimationDrawable)this.playListener.view.getDrawable()).start();
  }
}
