/*
 * Layout listener that resizes the four-column image grid from the grid's current width and the
 * adapter's cell count.
 */
package com.mibetra.baichuan.notice;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class BCBaseFsSendActivity$7
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final BCBaseFsSendActivity activity;

  BCBaseFsSendActivity$7(BCBaseFsSendActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout()
  {
    // four columns per row; cell size and rows decide the grid height
    int i = (-4 * this.activity.itemSpacing + this.activity.mImageGridview.getWidth()) / 4;
    if (this.activity.adapter.getCount() > 0)
      this.activity.adapter.setItemHeight(i);
    int j = (-1 + (4 + this.activity.adapter.getCount())) / 4;
    int k = j * (i + this.activity.itemSpacing) + this.activity.itemSpacing;
    // New params, with width -1 (MATCH_PARENT), are set only when the height differs. Setting them
    // requests another layout pass, which would otherwise call this listener again without end.
    if (this.activity.mImageGridview.getHeight() != k)
    {
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, k);
      this.activity.mImageGridview.setLayoutParams(layoutParams);
    }
  }
}
