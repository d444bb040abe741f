/*
 * Handles the buttons of the save-as-draft dialog. Whichever button is pressed, the activity
 * finishes afterwards.
 */
package com.mibetra.baichuan.notice;

import android.view.View;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.dialogs.MyDialog;
import com.mibetra.baichuan.dialogs.MyDialog.myDiaLogListener;
import com.mibetra.baichuan.draft.Notify;
import com.mibetra.baichuan.draft.SendTask;

import de.greenrobot.event.EventBus;

import java.util.Date;

class BCBaseFsSendActivity$2
  implements myDiaLogListener
{
  final BCBaseFsSendActivity activity;
  final MyDialog dialog;

  BCBaseFsSendActivity$2(BCBaseFsSendActivity activity, MyDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onButtonClick(View view)
  {
    switch (view.getId())
    {
    case R.id.dialog_cancel_button:
      this.dialog.dismiss();
      break;
    // Confirm copies the form into mBaseVO, clears its error and stamps the creation date. It
    // stores the draft with state 1 when validate() passes or 3 when it fails, then refreshes the
    // reminder and posts Notify(7) on the EventBus.
    case R.id.dialog_confirm_button:
      this.dialog.dismiss();
      this.activity.saveSendInfo();
      this.activity.mBaseVO.error = "";
      this.activity.mBaseVO.createDate = new Date();
      this.activity.mBaseVO.saveDraft(this.activity.mBaseVO.validate() ? 1 : 3);
      SendTask.updateReminder();
      EventBus.getDefault().post(new Notify(7));
      break;
    default:
      break;
    }
    // Runs for every button id, unknown ones included.
    this.activity.finish();
  }
}
