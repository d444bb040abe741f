/*
 * On every global layout pass, takes anchorView's width minus its left and right padding and
 * passes it to wheelView whenever shouldAdjustWidth returns true.
 */
package com.mibetra.baichuan.netdisk;

import android.view.View;
import android.view.ViewTreeObserver;

import com.mibetra.baichuan.widget.wheel.WheelMain;

class TrendsFragment$7 implements ViewTreeObserver.OnGlobalLayoutListener
{
  View anchorView;
  WheelMain wheelView;

  @Override
  public void onGlobalLayout() {
    int width = this.anchorView.getWidth() - this.anchorView.getPaddingLeft() - this.anchorView.getPaddingRight();

    if (this.wheelView.shouldAdjustWidth()) {
        this.wheelView.adjustWidth(width);
    }
  }


}
