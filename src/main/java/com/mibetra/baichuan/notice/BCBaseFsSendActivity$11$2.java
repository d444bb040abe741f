/*
 * Runs on the activity handler after recording stops. It turns the stored start and stop times
 * into whole seconds, then either attaches the new audio file to the draft or discards it. It
 * always clears the recording flag at the end.
 */
package com.mibetra.baichuan.notice;

import com.mibetra.baichuan.draft.Attach;
import com.mibetra.baichuan.qixin.beans.EnumDef;
import com.mibetra.baichuan.utils.ToastUtils;

class BCBaseFsSendActivity$11$2
  implements Runnable
{
  final BCBaseFsSendActivity$11 recorderListener;

  BCBaseFsSendActivity$11$2(BCBaseFsSendActivity$11 recorderListener)
  {
    this.recorderListener = recorderListener;
  }

  @Override
  public void run()
  {
    this.recorderListener.activity.audioLayout.reset();
    BCBaseFsSendActivity activity = this.recorderListener.activity;
    // recording length rounded to the nearest second, capped at 60
    int elapsed = 500 + (int)(this.recorderListener.activity.recordStopTime - this.recorderListener.activity.recordStartTime);
    activity.recordSeconds = (elapsed / 1000);
    if (this.recorderListener.activity.recordSeconds > 60)
      this.recorderListener.activity.recordSeconds = 60;
    // Zero seconds shows the too-short toast. A negative value, where stop comes before start,
    // shows the time-error toast: -1500 ms gives -1000 / 1000 = -1.
    if (this.recorderListener.activity.recordSeconds > 0)
    {
      // The recording is kept when sending was requested or recording is no longer running;
      // otherwise its file is deleted and the seconds counter is reset.
      if ((this.recorderListener.activity.isSendRecord) || (!this.recorderListener.activity.recordRunning))
      {
        String name = this.recorderListener.activity.audioFile.getName();
        String path = this.recorderListener.activity.audioFile.getAbsolutePath();
        int type = EnumDef.FeedAttachmentType.AudioFile.value;
        Attach attach = new Attach(name, path, type, this.recorderListener.activity.recordSeconds);
        // Any existing recording attachment is removed first; the new one is then copied in,
        // queued for upload and shown in the form by backFillRecord.
        this.recorderListener.activity.mBaseVO.removeRecordAttach();
        this.recorderListener.activity.mBaseVO.copyFromDBAttach(attach);
        this.recorderListener.activity.mBaseVO.addUpLoadFile(attach);
        this.recorderListener.activity.backFillRecord(attach);
      }
      else
      {
        if (this.recorderListener.activity.audioFile.exists())
          this.recorderListener.activity.audioFile.delete();
        this.recorderListener.activity.seconds = 0;
      }
    }
    else if (this.recorderListener.activity.recordSeconds == 0)
    {
      ToastUtils.show("录音太短...");
    }
    else
    {
      ToastUtils.show("录音时间错误...");
    }
    this.recorderListener.activity.recordRunning = false;
  }
}
