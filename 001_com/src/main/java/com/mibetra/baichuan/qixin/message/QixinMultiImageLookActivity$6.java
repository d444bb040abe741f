package com.mibetra.baichuan.qixin.message;

import android.support.v4.view.ViewPager;

class QixinMultiImageLookActivity$6 implements ViewPager.OnPageChangeListener {
    final QixinMultiImageLookActivity this$0;

    QixinMultiImageLookActivity$6(QixinMultiImageLookActivity qixinMultiImageLookActivity) {
        this.this$0 = qixinMultiImageLookActivity;
    }

    @Override
    public void onPageSelected(int position) {
        // Position is 0-based, so page 0 shows "1/N". currIndex follows the same index and is
        // later used for save and send.
        this.this$0.txtPostion.setText((position + 1) + "/" + this.this$0.mImgList.size());
        this.this$0.currIndex = position;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
