/*
 * Runnable that opens the soft keyboard for the summary field through the activity's
 * InputMethodManager, with no flags.
 */
package com.mibetra.baichuan.notice;

class BCBaseFsSendActivity$12
  implements Runnable
{
  final BCBaseFsSendActivity activity;

  BCBaseFsSendActivity$12(BCBaseFsSendActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    this.activity.imm.showSoftInput(this.activity.edtSummary, 0);
  }
}
