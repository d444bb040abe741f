package com.mibetra.baichuan.qixin.message;

import android.support.v4.view.ViewPager;

class QixinMultiImageLookActivity$6 implements ViewPager.OnPageChangeListener {
    final QixinMultiImageLookActivity activity;

    QixinMultiImageLookActivity$6(QixinMultiImageLookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Position is 0-based, so page 0 shows "1/N". currIndex follows the same index and is
        // later used for save and send.
        this.activity.txtPostion.setText((position + 1) + "/" + this.activity.mImgList.size());
        this.activity.currIndex = position;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
