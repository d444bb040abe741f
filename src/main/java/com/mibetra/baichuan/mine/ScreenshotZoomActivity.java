/*
 * Lets the user select a region of a local image and turns it into a cropped bitmap. The result is
 * either returned to the caller as a cached file path or uploaded as the account's avatar. The
 * intent supplies the image path, which is decoded into mBitmap and shown fit-centered in mainImg,
 * while mCaptureView supplies the selection rectangle. Preview and save both crop through
 * imgCaptureHandle on the UI thread and share the result in bitmapHeadSubmit, so a save after a
 * preview reuses that crop. The upload chains a temp-file upload through MsgDataController into
 * UserinfoService.uploadAvatar, and mResultPath carries the resulting path back under HEADURL.
 */
package com.mibetra.baichuan.mine;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.dialogs.LoadingProDialog;
import com.mibetra.baichuan.fw.account.BaichuanAccountSignedIn;
import com.mibetra.baichuan.network.LogcatUtil;
import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.network.api.UserinfoService;
import com.mibetra.baichuan.network.beans.UploadAvatarResult;
import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.utils.PhotoUtils;
import com.mibetra.baichuan.utils.ToastUtils;
import com.mibetra.baichuan.widget.RegionalScreenshotView;

import java.io.File;
import java.util.Date;

public class ScreenshotZoomActivity extends BaseActivity implements View.OnClickListener {

    private RegionalScreenshotView mCaptureView;
    private String tag;
    private Bitmap mBitmap;
    public ImageView mainImg;
    private Button btn_rshot_Cancel;
    private Button btn_rshot_Preview;
    private Button btn_rshot_Save;
    private Context context;
    ImageView iv_preview;
    /**
     * Dialog id passed to showDialog and removeDialog by beginPross and endPross.
     */
    public static final int DIALOG_WAITING_BASE = 1;
    public static final int DIALOG_WAITING_SENDING = 2;
    public static final int DIALOG_NET_ERROR = 3;
    public static final int DIALOG_BUSINESS_ERROR = 4;
    public static final int DIALOG_WAITING_SENDING_MODE = 5;
    public static final int DIALOG_HANDLE = 20;
    /**
     * Intent extra key whose CharSequence value is the path of the image file to crop.
     */
    public static String ScreenshotZoomImgPath = "ScreenshotZoomImgPath";
    private LoadingProDialog processDialog;
    /**
     * Result-intent key under which finishActivity returns mResultPath.
     */
    public static final String HEADURL = "headurl";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Called before setContentView, since window features cannot be requested once content has
        // been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screenshot_zoom_layout);
        context = this;
        findView();
    }

    public void endPross() {
        removeDialog(DIALOG_WAITING_BASE);
    }

    public void beginPross() {
        showDialog(DIALOG_WAITING_BASE);
    }

    /**
     * Starts empty, takes the temp upload's path, then the server's FileNPath on success, and is
     * reset to empty on either failure path.
     */
    String mResultPath = "";
    /**
     * When true, Save hands the cached crop file back to the caller instead of uploading it.
     */
    boolean isNeedReturnValue = false;

    private void findView() {
        mCaptureView = (RegionalScreenshotView) findViewById(R.id.capture_view);
        iv_preview = (ImageView) findViewById(R.id.iv_previewhead);
        mainImg = (ImageView) findViewById(R.id.preview);
        btn_rshot_Cancel = (Button) findViewById(R.id.btn_rshot_Cancel);
        btn_rshot_Preview = (Button) findViewById(R.id.btn_rshot_Preview);
        btn_rshot_Save = (Button) findViewById(R.id.btn_rshot_Save);
        btn_rshot_Cancel.setOnClickListener(this);
        btn_rshot_Preview.setOnClickListener(this);
        btn_rshot_Save.setOnClickListener(this);

        String strUrl = null;
        Intent Intent = getIntent();
        if (Intent != null) {
            strUrl = Intent.getCharSequenceExtra(ScreenshotZoomImgPath)
                    .toString();
            tag = Intent.getStringExtra("tag");
            isNeedReturnValue = Intent.getBooleanExtra("isNeedReturnValue",
                    false);
        }
        if (strUrl != null) {
            File imageFile = new File(strUrl);
            try {
                // A missing file only produces a toast and a log entry; decoding is still
                // attempted, and the null-bitmap check below is what closes the activity.
                if (!imageFile.exists()) {
                    ToastUtils.showToast("文件不存在");
                    LogcatUtil.logDebug("ScreenshotZoomActivity.LoadImg.Err: file is not exist!");
                }
                mBitmap = PhotoUtils.loadBitmap(strUrl);
                if (mBitmap == null || mBitmap.isRecycled()) {
                    LogcatUtil.logDebug("ScreenshotZoomActivity.err:图片加载失败");
                    ToastUtils.showToast("图片加载失败");
                    finishActivity();
                    return;
                }
                mainImg.setImageBitmap(mBitmap);
                mainImg.setScaleType(ScaleType.FIT_CENTER);
            } catch (Exception e) {
                // Any exception from loading is rethrown unchecked with its message, so it is not
                // handled inside this activity.
                throw new RuntimeException("ScreenshotZoomActivity.LoadImg.Err:" + e.getMessage());
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_rshot_Cancel:
                this.finishActivity();
                break;
            case R.id.btn_rshot_Preview:
                startScreenshotPreview();
                break;
            case R.id.btn_rshot_Save:
                beginPross();
                // Reuses the crop from an earlier preview if that bitmap is still alive; otherwise
                // it crops now, synchronously on the UI thread, from the current selection.
                if (bitmapHeadSubmit == null || bitmapHeadSubmit.isRecycled()) {
                    imgCaptureHandle();
                }
                String localTempFileName = PhotoUtils
                        .saveBitmapToCacheDir(bitmapHeadSubmit);
                if (isNeedReturnValue) {
                    Intent intent = new Intent();
                    intent.putExtra(RETURN_VALUE_KEY, localTempFileName);
                    // Result code 1 equals Activity.RESULT_FIRST_USER; the cache file path travels
                    // under RETURN_VALUE_KEY.
                    setResult(1, intent);
                    finish();
                } else {
                    if (localTempFileName != null) {
                        MsgDataController.getInstance(context).uploadTempFileAsync(localTempFileName, "jpg", new ITaskListener() {
                            @Override
                            public void onTaskStart(Object task) {
                                // The task object's string form is used as the uploaded temp
                                // file's path, and only a non-empty value starts the avatar
                                // upload.
                                mResultPath = task.toString();
                                if (!TextUtils.isEmpty(mResultPath)) {
                                    UserinfoService.uploadAvatar(mResultPath, "jpg", "", new WebApiExecutionCallback<UploadAvatarResult>() {
                                        @Override
                                        public Class<UploadAvatarResult> getResultClass() {
                                            return UploadAvatarResult.class;
                                        }

                                        @Override
                                        public void onSuccess(Date time, UploadAvatarResult result) {
                                            endPross();
                                            // Set before finishActivity so the result intent
                                            // carries the server path under HEADURL.
                                            mResultPath = result.FileNPath;
                                            finishActivity();
                                            // Runs after finishActivity, which only schedules
                                            // teardown, so the profile image update still happens
                                            // in this callback.
                                            BaichuanAccountSignedIn.getCurrent().getCurrentIdentity().setProfileImage(mContext, mResultPath);
                                        }

                                        @Override
                                        public void onFailure(WebApiFailureType failureType, int HttpStatusCode, String reason) {
                                            // Base handling runs first, then the waiting dialog is
                                            // cleared and the activity closes with an empty path.
                                            super.onFailure(failureType, HttpStatusCode, reason);
                                            endPross();
                                            ToastUtils.showToast("当前网络不佳或不可用");
                                            mResultPath = "";
                                            finish();
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onTaskProgress(Object task, int progress, int total) {

                            }

                            @Override
                            public void onTaskComplete(Object task) {
                                // Completion of the temp upload task is handled here as a network
                                // failure. The dialog is cleared, mResultPath is emptied and
                                // finish() is called directly, so no HEADURL result is set.
                                endPross();
                                ToastUtils.showToast("当前网络不佳或不可用");
                                mResultPath = "";
                                finish();
                            }
                        });
                    } else {
                        // Without a cached file nothing is uploaded; the dialog is cleared and the
                        // activity stays open.
                        endPross();
                    }
                }

                break;
            default:
                break;
        }
    }

    private void setHeadImageTag() {
    }

    /**
     * Crops the image on the UI thread and shows the preview.
     */
    private void startScreenshotPreview() {
        // Shows a blocking progress dialog while a worker thread runs the job below.
        startBackgroundJob("截图", "正在保存",
                new Runnable() { //一个内部闭包
                    public void run() {
                        // The crop itself runs in the handler on the UI thread, which then
                        // shows bitmapHeadSubmit.
                        Message msg = Message.obtain(mHandler);
                        msg.sendToTarget();
                    }
                }
        );
    }

    final void imgCaptureHandle() {
        cropImage2();
    }

    /**
     * Latest crop, written by cropImage2 and read by the preview handler and by the Save button.
     */
    Bitmap bitmapHeadSubmit = null;

    /**
     * The rect is applied to mainImg's drawing cache, that is, to the view as rendered with
     * FIT_CENTER rather than the original bitmap. For a rect (50,100)-(250,300), the result is a
     * 200x200 bitmap and dstRect is (0,0,200,200), a 1:1 copy without scaling.
     */
    private void cropImage() {
        Rect rect = mCaptureView.getCaptureRect();

        int width = rect.width();
        int height = rect.height();
        // RGB_565 drops alpha and uses two bytes per pixel, so a 200x200 crop takes 80,000 bytes.
        Bitmap croppedImage = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        {
            Canvas canvas = new Canvas(croppedImage);
            Rect dstRect = new Rect(0, 0, width, height);
            mainImg.setDrawingCacheEnabled(true);
            canvas.drawBitmap(mainImg.getDrawingCache(), rect, dstRect, null);
            bitmapHeadSubmit = croppedImage;
            // The pixels are already copied into croppedImage, so disabling the cache afterwards
            // leaves the result intact.
            mainImg.setDrawingCacheEnabled(false);
        }
    }

    /**
     * Same crop as cropImage, but it forces the drawing cache to be built before reading it and
     * catches failures.
     */
    private void cropImage2() {
        try {
            Rect rect = mCaptureView.getCaptureRect();

            int width = rect.width();
            int height = rect.height();
            Bitmap croppedImage = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

            {
                Canvas canvas = new Canvas(croppedImage);
                Rect dstRect = new Rect(0, 0, width, height);
                mainImg.setDrawingCacheEnabled(true);
                mainImg.setWillNotCacheDrawing(false);
                mainImg.setWillNotDraw(false);//如果不设置这里则getDrawingCache可能返回是null
                // Builds the cache now so that getDrawingCache on the next line returns the
                // current rendering.
                mainImg.buildDrawingCache();
                canvas.drawBitmap(mainImg.getDrawingCache(), rect, dstRect, null);

                bitmapHeadSubmit = croppedImage;
                mainImg.setDrawingCacheEnabled(false);
            }
        } catch (Exception e) {
            // On failure, such as Bitmap.createBitmap rejecting a zero width or height from an
            // empty selection, bitmapHeadSubmit keeps its previous value.
            e.printStackTrace();
        }
    }

    public void startBackgroundJob(String title,
                                   String message, Runnable job) {

        // Indeterminate and not cancelable, so the back key cannot close it; CropJob dismisses it
        // when the job returns.
        ProgressDialog dialog = ProgressDialog.show(
                this, title, message, true, false);
        dialog.setCanceledOnTouchOutside(false);
        // The job only posts a message, so the dialog is dismissed once the message is queued, not
        // when the crop on the UI thread finishes.
        Thread thread = new Thread(new CropJob(this, job, dialog));
        thread.start();
    }

    /**
     * Created during field initialization on the activity's main thread, so this no-argument
     * Handler delivers messages on the UI thread's looper.
     */
    final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            imgCaptureHandle();
            if (bitmapHeadSubmit != null && !bitmapHeadSubmit.isRecycled()) {
                iv_preview.setImageBitmap(bitmapHeadSubmit);
            }
        }
    };

    /**
     * Runs a job on the worker thread and dismisses the dialog afterwards in a finally block, even
     * if the job throws.
     */
    static class CropJob implements Runnable {
        private final ProgressDialog dialog;
        private final Runnable job;
        final ScreenshotZoomActivity activity;

        public CropJob(
                ScreenshotZoomActivity activity,
                Runnable job,
                ProgressDialog dialog) {

            this.activity = activity;
            this.dialog = dialog;
            this.job = job;
        }

        public void run() {
            try {
                job.run();
            } finally {
                Window alert = dialog.getWindow();
                if (alert != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    final void finishActivity() {
        Intent mIntent = new Intent();
        mIntent.putExtra(HEADURL, mResultPath);
        // The result code is RESULT_CANCELED even when an uploaded path is returned under HEADURL.
        setResult(RESULT_CANCELED, mIntent);
        finish();
        // The image view is cleared before mBitmap is recycled, so it is not left referencing a
        // recycled bitmap.
        mainImg.setImageBitmap(null);
        recycleBitmap(mBitmap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling again after finishActivity has no effect, because recycleBitmap skips bitmaps
        // that are already recycled.
        recycleBitmap(mBitmap);
    }

    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            System.gc();
        }
    }

    /**
     * Result-intent key for the cached crop file path when isNeedReturnValue is set.
     */
    public static final String RETURN_VALUE_KEY = "return_value_key";
}
