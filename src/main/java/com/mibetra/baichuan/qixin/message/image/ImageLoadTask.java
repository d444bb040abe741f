/*
 * Decodes one image off the main thread and shows it in a pager page. onPreExecute shows the
 * spinner, and doInBackground decodes the file path of the first ImageBean passed to execute.
 * onPostExecute hides the spinner and shows either the bitmap or, on a null result, a toast and a
 * placeholder drawable. The adapter reference supplies the activity for strings, resources and
 * screen size.
 */
package com.mibetra.baichuan.qixin.message.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.utils.PhotoUtils;
import com.mibetra.baichuan.utils.ToastUtils;

class ImageLoadTask extends AsyncTask<ImageBean, Integer, Bitmap> {
    final ImagePagerAdapter adapter;
    //显示图片
    private ImageView imageView;
    //加载中提示
    private ProgressBar progressBar;

    ImageLoadTask(ImagePagerAdapter adapter, ImageView imageView, ProgressBar progressBar) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on the main thread through onPostExecute. A null result gets the fixed failure
     * drawable, centred without scaling, instead of a fit-to-view image.
     */
    protected void showResult(Bitmap result) {
        progressBar.setVisibility(View.GONE);
        if (result != null) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageBitmap(result);
        } else {
            ToastUtils.show(adapter.activity.getString(R.string.load_image_failed));
            Bitmap bitmap = BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.image_load_failed);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageBitmap(bitmap);
        }
        super.onPostExecute(result);
    }

    /**
     * Only the first bean is used. The second argument is the screen's pixel count, such as 1080 ×
     * 1920 = 2073600, taken from fields the activity fills in onCreate before it creates the
     * adapter.
     */
    protected Bitmap loadBitmap(ImageBean... imageBeans) {
        return PhotoUtils.decodeWithSampleSize(imageBeans[0].getImageObject().data, adapter.activity.mDisplayHeight * adapter.activity.mDisplayWidth);
    }

    @Override
    protected Bitmap doInBackground(ImageBean... params) {
        return loadBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        showResult(bitmap);
    }
}
