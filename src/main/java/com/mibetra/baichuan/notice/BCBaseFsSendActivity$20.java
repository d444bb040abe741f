/*
 * Play or stop toggle for one audio attachment. A click first tries stopPlay(). Only when that
 * returns false does it build a new AmrPlayer on the attachment's file, give it a listener that
 * drives the voice_play_icon image, and start playback.
 */
package com.mibetra.baichuan.notice;

import android.view.View;
import android.widget.ImageView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.draft.Attach;
import com.mibetra.baichuan.fw.audio.amr.AmrPlayer;

class BCBaseFsSendActivity$20
  implements View.OnClickListener
{
  final BCBaseFsSendActivity activity;
  final Attach attach;

  BCBaseFsSendActivity$20(BCBaseFsSendActivity activity, Attach attach)
  {
    this.activity = activity;
    this.attach = attach;
  }

  @Override
  public void onClick(View view)
  {
    if (!this.activity.stopPlay())
    {
      ImageView imageView = (ImageView)view.findViewById(R.id.voice_play_icon);
      this.activity.splayer = new AmrPlayer(this.attach.getFilePath());
      this.activity.splayer.setListener(new BCBaseFsSendActivity$20$1(this, imageView));
      this.activity.splayer.play();
    }
  }
}
