package com.mibetra.baichuan.qixin.message;

import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mibetra.baichuan.R;
import uk.co.senab.photoview.PhotoView;

/**
 * This pager adapter runs over mImgList. Each page is inflated fresh and starts its own image
 * load.
 */
class QixinMultiImageLookActivity$QxPagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    final QixinMultiImageLookActivity activity;

    public QixinMultiImageLookActivity$QxPagerAdapter(QixinMultiImageLookActivity activity) {
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        // The count is zero pages until initData has loaded mImgList.
        return this.activity.mImgList != null ? this.activity.mImgList.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        return inflatePage(view, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are removed, not kept, so swiping back to a page inflates and loads it again.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    public View inflatePage(ViewGroup view, int position) {
        // attachToRoot is false because the page is added by hand after downloadImage sets it up.
        // The same view is returned as the page key checked by isViewFromObject.
        View imageLayout = this.inflater.inflate(R.layout.qxim_multi_image_look_item, view, false);
        PhotoView img = (PhotoView) imageLayout.findViewById(R.id.iv_head);
        img.setImageResource(R.drawable.defalt_bg_img);
        this.activity.downloadImage(position, imageLayout, img);
        view.addView(imageLayout);
        Log.i("QxPager", "---instantiateItem----  " + position);
        return imageLayout;
    }
}
