/*
 * Click listener that hands every tap on its view to the activity's send() method.
 */
package com.mibetra.baichuan.notice;

import android.view.View;

class BCBaseFsSendActivity$1
  implements View.OnClickListener
{
  final BCBaseFsSendActivity activity;

  BCBaseFsSendActivity$1(BCBaseFsSendActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.send();
  }
}
