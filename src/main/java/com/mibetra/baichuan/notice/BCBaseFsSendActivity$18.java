/*
 * Click listener that only forwards the click to the wrapped listener and does nothing when that
 * listener is null.
 */
package com.mibetra.baichuan.notice;

import android.view.View;

class BCBaseFsSendActivity$18
  implements View.OnClickListener
{
  final BCBaseFsSendActivity activity;
  final View.OnClickListener listener;

  BCBaseFsSendActivity$18(BCBaseFsSendActivity activity, View.OnClickListener listener)
  {
    this.activity = activity;
    this.listener = listener;
  }

  @Override
  public void onClick(View view)
  {
    if (this.listener != null)
      this.listener.onClick(view);
  }
}
