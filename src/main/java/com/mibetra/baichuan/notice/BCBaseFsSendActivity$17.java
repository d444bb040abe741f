/*
 * Click listener for a removable entry. It removes its captured view from editLayout, then passes
 * the click on to the wrapped listener, if one was given.
 */
package com.mibetra.baichuan.notice;

import android.view.View;

class BCBaseFsSendActivity$17
  implements View.OnClickListener
{
  final BCBaseFsSendActivity activity;
  final View view;
  final View.OnClickListener listener;

  BCBaseFsSendActivity$17(BCBaseFsSendActivity activity, View view, View.OnClickListener listener)
  {
    this.activity = activity;
    this.view = view;
    this.listener = listener;
  }

  @Override
  public void onClick(View clickedView)
  {
    this.activity.editLayout.removeView(this.view);
    if (this.listener != null)
      this.listener.onClick(clickedView);
  }
}
