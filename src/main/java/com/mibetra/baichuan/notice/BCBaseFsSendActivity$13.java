/*
 * Runnable that opens the soft keyboard for the plan field through the activity's
 * InputMethodManager, with no flags.
 */
package com.mibetra.baichuan.notice;

class BCBaseFsSendActivity$13
  implements Runnable
{
  final BCBaseFsSendActivity activity;

  BCBaseFsSendActivity$13(BCBaseFsSendActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    this.activity.imm.showSoftInput(this.activity.edtPlan, 0);
  }
}
