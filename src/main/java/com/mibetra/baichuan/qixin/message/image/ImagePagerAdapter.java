/*
 * Feeds the activity's mImageBeans into a ViewPager. Each page is an inflated layout whose
 * PhotoView is filled by its own ImageLoadTask, and the layout itself is the key object the pager
 * tracks. When the pager drops a page, its bitmap is recycled and the view removed. No pager state
 * is saved or restored.
 */
package com.mibetra.baichuan.qixin.message.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.mibetra.baichuan.R;
import uk.co.senab.photoview.PhotoView;

class ImagePagerAdapter extends PagerAdapter {
    final ImagePagerActivity activity;

    private LayoutInflater inflater;

    ImagePagerAdapter(ImagePagerActivity activity) {
        this.activity = activity;
        //LayoutInflater将layout的xml布局文件转换为View类的实例
        inflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        // The pager has zero pages while the list is null.
        return activity.mImageBeans != null ? activity.mImageBeans.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        //photo_pager_item为每个图片的填充布局
        View imageLayout = inflater.inflate(R.layout.photo_pager_item, view, false);
        assert imageLayout != null;
        PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);
        final ProgressBar spinner = (ProgressBar) imageLayout
                .findViewById(R.id.loading);

        ImageBean imageBean = activity.mImageBeans.get(position);
        ImageLoadTask imageLoadTask = new ImageLoadTask(this, imageView, spinner);
        // A new task starts each time the pager creates this page, so a page revisited after being
        // destroyed is decoded again.
        imageLoadTask.execute(imageBean);
        //将当前图片View,添加到container(viewpager)中
        view.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        final ImageView imageView = (ImageView) ((View) object)
                .findViewById(R.id.image);
        // The drawable is null until the load task finishes. Its bitmap, including the failure
        // placeholder, is recycled here because the page is gone.
        BitmapDrawable bd = (BitmapDrawable) imageView.getDrawable();
        if (bd != null) {
            Bitmap bitmap = bd.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as its key.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

}
