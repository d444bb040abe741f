/*
 * Runnable that opens the soft keyboard for the content field through the activity's
 * InputMethodManager, with no flags.
 */
package com.mibetra.baichuan.notice;

class BCBaseFsSendActivity$14
  implements Runnable
{
  final BCBaseFsSendActivity activity;

  BCBaseFsSendActivity$14(BCBaseFsSendActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    this.activity.imm.showSoftInput(this.activity.edtContent, 0);
  }
}
