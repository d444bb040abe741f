/*
 * Handles the buttons of the discard-confirmation dialog. Cancel only dismisses it and keeps the
 * screen open. Confirm falls through the switch to dismiss it and finish the activity. Any other
 * id returns with no effect.
 */
package com.mibetra.baichuan.notice;

import android.view.View;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.dialogs.MyDialog;
import com.mibetra.baichuan.dialogs.MyDialog.myDiaLogListener;

class BCBaseFsSendActivity$3
  implements myDiaLogListener
{
  final BCBaseFsSendActivity activity;
  final MyDialog dialog;

  BCBaseFsSendActivity$3(BCBaseFsSendActivity activity, MyDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onButtonClick(View view)
  {
    switch (view.getId())
    {
    default:
      return;
    case R.id.dialog_cancel_button:
      this.dialog.dismiss();
      return;
    case R.id.dialog_confirm_button:
    }
    this.dialog.dismiss();
    this.activity.finish();
  }
}
