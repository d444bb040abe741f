/*
 * Start sets recordRunning and isSendRecord before starting the recorder. Send stops only a
 * running recording, and resume does nothing.
 */
package com.mibetra.baichuan.notice;

import com.mibetra.baichuan.widget.SoundRippleEffectView;

/**
 * Relays the ripple view's record gestures to the activity's recorder.
 */
class BCBaseFsSendActivity$10
  implements SoundRippleEffectView.SendSoundListener
{
  final BCBaseFsSendActivity activity;

  BCBaseFsSendActivity$10(BCBaseFsSendActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onCancelRecord()
  {
    // Cleared before stopRecord(), so the stop handler deletes the file instead of attaching it,
    // because recordRunning is still true.
    this.activity.isSendRecord = false;
    this.activity.stopRecord();
  }

  @Override
  public void onRecordResume()
  {
  }

  @Override
  public void onRecordStart()
  {
    this.activity.recordRunning = true;
    this.activity.isSendRecord = true;
    this.activity.start();
  }

  @Override
  public void onSendRecord()
  {
    if (this.activity.recordRunning)
      this.activity.stopRecord();
  }
}
