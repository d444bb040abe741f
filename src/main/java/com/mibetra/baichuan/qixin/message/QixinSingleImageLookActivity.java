/*
 * Shows one chat image full screen, with a low-resolution preview while the high-resolution copy
 * loads. onCreate inflates the layout, then initView binds the views and initData starts the load.
 * Load callbacks can arrive off the UI thread, so each one updates views through runOnUiThread.
 * The loader's listener switches between the preview, the progress bar and the zoomable PhotoView.
 * The preview bitmap and the loader are shared between the callbacks and close, which clears the
 * loader's cache before finishing.
 */
package com.mibetra.baichuan.qixin.message;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.qixin.datacontroller.IImgloadListenerFromFcp;
import com.mibetra.baichuan.qixin.datacontroller.ImgLoaderWithFcp;
import uk.co.senab.photoview.PhotoView;
import com.mibetra.baichuan.utils.IOUtils;
import com.mibetra.baichuan.utils.PhotoUtils;
import com.sybefen.fxdblib.beans.SessionMessage;

import java.io.File;

public class QixinSingleImageLookActivity extends BaseActivity {
	private Button btIvBack;// 返回键
	private ImageView btIvSave;
	ImageView imageView_pro;
	ProgressBar pBar;// 进度条
	TextView textView_pro;// 进度
	private TextView mtvTitleTextView;// 标题
	public static String picPathList = "picPathList";
	public static String fsnotification = "fsnotification";
	public static String isUpdateImage = "isupdate";
	PhotoView photoView;
	private Bitmap loadbitmap;
	private String imagename;
	RelativeLayout relativeLayout;

	private String imageTag = "_f";

	private int imagePix = 1920000;

	ImgLoaderWithFcp imgloader;
	SessionMessage sm;

	private int isUpdate = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.qixin_gallery_activity);
		// Passing false here lets multitouch gestures reach the PhotoView.
		setIgnoreMultitouch(false);
		initView();
		initData();
	};

	/**
	 * Looks up every view the load callbacks use, so it must run before initData. Back and "more"
	 * both go to close; the settings icon acts as the save button.
	 */
	private void initView() {

		pBar = (ProgressBar) findViewById(R.id.progressbar_);
		textView_pro = (TextView) findViewById(R.id.text_progress);
		imageView_pro = (ImageView) findViewById(R.id.imagview_pro);

		photoView = (PhotoView) findViewById(R.id.gallery_photoview);

		relativeLayout = (RelativeLayout) findViewById(R.id.gallery_relativelayout);
		btIvBack = (Button) findViewById(R.id.btn_title_back);
		btIvBack.setOnClickListener(onClickListener);
		mtvTitleTextView = (TextView) findViewById(R.id.tv_title_name);

		btIvSave = (ImageView) findViewById(R.id.btn_title_setting);
		btIvSave.setOnClickListener(onClickListener);

		View more = findViewById(R.id.btn_title_more);
		more.setOnClickListener(onClickListener);
	}

	/**
	 * Depends on initView having set the fields. It expects a SessionMessage under the "msg"
	 * extra, and sm is dereferenced without a null check.
	 */
	private void initData() {
		// Created per activity with a small cache; close clears it.
		imgloader = ImgLoaderWithFcp.createWithSmallCache(this);
		sm = (SessionMessage) getIntent().getSerializableExtra("msg");

		// 先加载缩略图，高清图加载失败时显示默认图片
		final Bitmap bitmap = PhotoUtils.decodeWithSampleSize(sm.getImgLocal(), 160000);
		// The thumbnail stays visible under the progress views until the load finishes or fails.
		imageView_pro.setImageBitmap(bitmap);

		String pathHd = sm.getImgHDLocal();
		// An empty string is passed as the HD URL when the message carries no image data.
		String urlHd = (sm.getImgMsgData() == null ? "" : sm.getImgMsgData().getHDImg());

		// The PhotoView container stays hidden while loading. It is shown only on load start or
		// immediate failure.
		relativeLayout.setVisibility(View.GONE);
		pBar.setVisibility(View.VISIBLE);
		pBar.setMax(100);
		pBar.setProgress(0);

		// A false return from loadImage means the load could not be started. The block below then
		// shows the default image at once and no callbacks are relied on.
		if (!imgloader.loadImage(photoView, pathHd, urlHd, sm, new IImgloadListenerFromFcp() {

			@Override
			public void onLoadStart() {
				QixinSingleImageLookActivity.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						pBar.setVisibility(View.GONE);
						textView_pro.setVisibility(View.GONE);
						imageView_pro.setVisibility(View.GONE);
						relativeLayout.setVisibility(View.VISIBLE);
						// The default image is set first, so the PhotoView has content before the
						// loader replaces it.
						photoView.setImageResource(R.drawable.default_img);
					}
				});
			}

			@Override
			public void onLoadProgress(Object data, final int curr, final int total) {
				QixinSingleImageLookActivity.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Integer percentage, for example 512 of 1024 bytes gives 512*100/1024 =
						// 50.
						int p = curr * 100 / total;
						// A full 100 is shown as 99, so the bar only disappears through
						// onLoadFinish and never sits at 100%.
						if (p == 100) {
							pBar.setProgress(99);
							textView_pro.setText("正在加载图片:" + 99 + "%");
						} else {
							pBar.setProgress(p);
							textView_pro.setText("正在加载图片:" + p + "%");
						}
					}
				});
			}

			@Override
			public void onLoadFinish() {
				QixinSingleImageLookActivity.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						pBar.setVisibility(View.GONE);
						textView_pro.setVisibility(View.GONE);
						imageView_pro.setVisibility(View.GONE);
						// The thumbnail is recycled only once the HD image is in place. The check
						// skips a null result from a failed decode and a bitmap already recycled.
						if (bitmap != null && !bitmap.isRecycled()) {
							bitmap.recycle();
						}
					}
				});
			}
		})) {
			pBar.setVisibility(View.GONE);
			textView_pro.setVisibility(View.GONE);
			imageView_pro.setVisibility(View.GONE);
			relativeLayout.setVisibility(View.VISIBLE);
			photoView.setImageResource(R.drawable.default_img);
		}

	}

	/**
	 * Called by the save button; always returns null.
	 */
	final Bitmap getCurrBitmap() {
		String servicestr = getCurrServiceString();
		if (servicestr != null && servicestr.length() > 0) {
			imgloader.getCachePath(servicestr);
			File f = new File(IOUtils.getInstance().getRecordDir(), servicestr + ".jpg");
		}

		return null;
	}

	/**
	 * 返回高清图片地址，没有时返回普通图片地址
	 */
	private String getCurrServiceString() {
		// Prefers the HD image address and falls back to the normal one only when the HD value is
		// null. It returns "" when there is no image data.
		String image = (sm.getImgMsgData() == null ? "" : sm.getImgMsgData().getHDImg());
		if (image == null) {
			image = (sm.getImgMsgData() == null ? "" : sm.getImgMsgData().getImage());
		}

		return image;
	}

	@Override
	public void close() {
		// Releases the loader's cached images before the activity finishes.
		imgloader.clearCache();
		finish();
	}

	View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.btn_title_back: {
				close();
				break;
			}
			case R.id.btn_title_more: {
				close();
				break;
			}

			case R.id.btn_title_setting: {

				getCurrBitmap();

				break;
			}
			default:
				break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Drops the view reference after the superclass teardown.
		this.photoView = null;

	}

}
