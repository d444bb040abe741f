package com.mibetra.baichuan.netdisk;

import android.app.Dialog;
import android.view.View;

class TrendsFragment$8 implements View.OnClickListener
{
  Dialog dialog;

  @Override
  public void onClick(View v) {
    // The button only closes the dialog.
    this.dialog.dismiss();
  }
}
