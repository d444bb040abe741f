/*
 * Recorder callbacks that track timing for the activity. Start stamps recordStartTime and
 * schedules a what=2 message carrying a timestamp on mRecorderHandler one second later. Stop
 * cancels any pending what=2 message and posts result handling to the main handler. Error stamps
 * recordStopTime before posting its own runnable.
 */
package com.mibetra.baichuan.notice;

import android.os.Message;

import com.mibetra.baichuan.fw.audio.Recorder;

class BCBaseFsSendActivity$11
  implements Recorder.OnRecorderListener
{
  final BCBaseFsSendActivity activity;

  BCBaseFsSendActivity$11(BCBaseFsSendActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onAmplitude(int amplitude)
  {
  }

  @Override
  public void onRecordError()
  {
    this.activity.recordStopTime = System.currentTimeMillis();
    this.activity.handler.post(new BCBaseFsSendActivity$11$1(this));
  }

  @Override
  public void onRecordStart()
  {
    this.activity.recordStartTime = System.currentTimeMillis();
    Message message = this.activity.mRecorderHandler.obtainMessage();
    message.obj = Long.valueOf(System.currentTimeMillis());
    message.what = 2;
    this.activity.mRecorderHandler.sendMessageDelayed(message, 1000L);
  }

  @Override
  public void onRecordStop(int length)
  {
    this.activity.mRecorderHandler.removeMessages(2);
    this.activity.handler.post(new BCBaseFsSendActivity$11$2(this));
  }
}
