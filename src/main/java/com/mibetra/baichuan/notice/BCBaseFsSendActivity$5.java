/*
 * Click listener that hands every click on its view to the activity's shared doClick(View)
 * dispatcher.
 */
package com.mibetra.baichuan.notice;

import android.view.View;

class BCBaseFsSendActivity$5
  implements View.OnClickListener
{
  final BCBaseFsSendActivity activity;

  BCBaseFsSendActivity$5(BCBaseFsSendActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.doClick(view);
  }
}
