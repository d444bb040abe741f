package com.mibetra.baichuan.netdisk;

import android.app.Dialog;
import android.view.View;

class TrendsFragment$9 implements View.OnClickListener
{
  Dialog dialog;
  View.OnClickListener listener;

  @Override
  public void onClick(View v) {
    // The dialog is closed first, then the click is passed to the wrapped listener.
    this.dialog.dismiss();
    this.listener.onClick(v);
  }
}
