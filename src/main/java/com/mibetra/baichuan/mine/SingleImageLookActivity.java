/*
 * Shows one image whose path arrives in the intent, either in a zoomable PhotoView or, when the
 * head extra is true, in a plain ImageView, and lets the user save it to external storage.
 * loadUrlImage looks for the image in three places in turn: it decodes the disk cache file for the
 * path within the imagePix limit, then tries cached files keyed with "_f" or "Hd", and then asks
 * MsgDataController to download it. AvatarDownloadListener posts the download result to the UI
 * thread through mImageView. imagename, imageTag, loadbitmap and imagePix are shared by the load,
 * save and cleanup paths. A tap on the image finishes the activity, and a long press opens a menu
 * whose first item calls saveImage.
 */
package com.mibetra.baichuan.mine;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.adapter.SyncImageLoader;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.qixin.message.views.CustomContextMenu;
import uk.co.senab.photoview.PhotoView;
import com.mibetra.baichuan.utils.PhotoUtils;
import com.mibetra.baichuan.utils.ToastUtils;
import com.mibetra.baichuan.utils.ToolUtils;

import java.io.File;
import android.content.DialogInterface;
import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;

public class SingleImageLookActivity extends BaseActivity {

    /**
     * 此activity用于显示图片，使用前需要把要显示的图片的路径传递过来
     */

    public static String picPathList = "picPathList";

    /**
     * Extra key whose string value is read into isFsnotification.
     */
    public static String fsnotification = "fsnotification";

    /**
     * Int extra key. A value of 1 shows the top-right button that returns result code 201.
     */
    public static String isUpdateImage = "isupdate";

    /**
     * Boolean extra key, checked only when no path is given. True loads the bundled load-failed
     * drawable.
     */
    public static String showDefaultHead = "showDefaultHead";

    /**
     * Boolean extra key choosing the view: true shows mImageView, false or absent shows photoView.
     */
    public static String showHead = "showhead";

    ProgressBar pBar;

    PhotoView photoView;

    private Button btIvBack;

    private ImageView btIvSave;

    /**
     * Path from the intent. It is the base for the cache keys imagename + "_f" and imagename +
     * "Hd", and the file checked for existence before saving.
     */
    String imagename;

    /**
     * Set by loadImage or loadDefultBitmap. It is the fallback for saving when no cached file
     * decodes, and onDestroy recycles it.
     */
    Bitmap loadbitmap;

    /**
     * Suffix appended to a path to form the cache key of the full-size copy.
     */
    String imageTag = "_f";

    private String isFsnotification = "0";

    // 解码图片时允许的最大像素数
    int imagePix = 1920000;

    /**
     * Container made visible when a download or decode fails.
     */
    RelativeLayout relativeLayout;

    private int isUpdate = 0;

    private boolean isShowHead = false;

    ImageView mImageView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qx_activity_lookimage);
        setIgnoreMultitouch(false);
        initView();
        initData();
    }

    private void initView() {
        pBar = (ProgressBar) findViewById(R.id.ShowImageProgressBar);
        photoView = (PhotoView) findViewById(R.id.fs_message_activity_look_single_imgqx);
        mImageView = (ImageView) findViewById(R.id.iv_def_head);
        relativeLayout = (RelativeLayout) findViewById(R.id.fs_message_activity_look_single_img_relativelayout);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Returns null when the extra is absent, replacing the default "0".
        isFsnotification = getIntent().getStringExtra(fsnotification);
        imagename = getIntent().getStringExtra("picPathList");
        isShowHead = getIntent().getBooleanExtra(showHead, false);
        // Exactly one of the two image views is visible, and later code picks its target with the
        // same isShowHead test.
        if (isShowHead) {
            mImageView.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.GONE);
        } else {
            mImageView.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
        }

        // With an empty or absent path and no showDefaultHead, nothing loads and nothing in this
        // method hides pBar.
        if (imagename != null && imagename.length() > 0) {
            loadUrlImage(imagename);
        } else {
            if (getIntent().getBooleanExtra(showDefaultHead, false)) {
                loadDefultBitmap();
            }
        }
        isUpdate = getIntent().getIntExtra(isUpdateImage, 0);
        // Result 201 is returned together with the unchanged incoming intent.
        if (isUpdate == 1) {
            if (btIvSave != null) {
                btIvSave.setVisibility(View.GONE);
            }
            TextView rightBtn = (TextView) findViewById(R.id.tv_top_rightbtn);
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setOnClickListener(new RightButtonClickListener(this));
        }
    }

    /**
     * 进行网络图片的加载
     */
    private void loadUrlImage(final String path) {
        // The three lookups run in order. Only a hit in the first one returns early, so a hit on a
        // "_f" or "Hd" cached file is shown and the download is still requested with loadpath.
        String loadpath = null;
        Bitmap rbitmap = null;

        // Any path that does not end in .jpg gets "0.jpg" appended, so "a/b" becomes "a/b0.jpg".
        // Every later cache key and the download use this loadpath.
        if (path != null && !path.endsWith(".jpg")) {
            loadpath = path + "0.jpg";
        }else{
            loadpath = path;
        }

        if (null == rbitmap) {
            // On a disk cache hit, decode within imagePix, show it in the visible view, re-save it under
            // imagename + "_f", and return without downloading.
            String localpath = SyncImageLoader.getDiskCachePath(loadpath);
            // Any exception from the decode is swallowed, and control falls through to the
            // cached-file lookups and the download.
            try {
                Bitmap bm = null;
                bm = PhotoUtils.decodeWithSampleSize(localpath, imagePix);
                // Draws into whichever view initData made visible.
                ImageView target = isShowHead ? mImageView : photoView;
                if (bm != null && target != null) {
                    target.setImageBitmap(bm);
                    SyncImageLoader.saveBitmap(imagename + imageTag, bm);
                    setOnClick(target);
                    pBar.setVisibility(View.GONE);
                    return;
                }
            } catch (Exception e1) {
            }
        }

        // Photo mode reads the loadpath + "_f" entry and head mode reads loadpath + "Hd". Only the
        // head branch attaches the tap and long-press handlers.
        if (isShowHead == false) {
            if (null == rbitmap) {
                rbitmap = SyncImageLoader.decodeCachedFile(loadpath + imageTag);// 如果以前网络已经加载过 直接解析
                // 获取原图
            }
            if (rbitmap != null && photoView != null) {
                photoView.setImageBitmap(rbitmap);
                pBar.setVisibility(View.GONE);
            }
        } else {
            if (null == rbitmap) {
                rbitmap = SyncImageLoader.decodeCachedFile(loadpath + "Hd");// 如果以前网络已经加载过 直接解析
                // 获取原图
            }
            if (rbitmap != null && mImageView != null) {
                mImageView.setImageBitmap(rbitmap);
                pBar.setVisibility(View.GONE);
                setOnClick(mImageView);
            }
        }

        // 从网络下载图片
        MsgDataController.getInstance(getApplicationContext()).downloadAvatar(loadpath, new AvatarDownloadListener(this, loadpath));

    }

    /**
     * 为控件添加监听方法，点击finish页面，长按则弹出保存菜单
     */
    final void setOnClick(View target) {
        // A tap finishes the activity.
        target.setOnClickListener(new ImageClickListener(this));

        // A long press opens the save menu through setOnLongDialog.
        target.setOnLongClickListener(new ImageLongClickListener(this));
    }

    /**
     * 弹出长按菜单
     */
    final void setOnLongDialog() {
        // Index 0 is save. SaveMenuClickListener switches on this order.
        String[] menuString = new String[] { "保存图片", "取消" };
        // The header is hidden so only the two items show. Item order decides the index that
        // SaveMenuClickListener receives.
        CustomContextMenu menu = new CustomContextMenu(SingleImageLookActivity.this);
        menu.hideHeader();
        menu.setMenuItems(menuString, new SaveMenuClickListener(this));
        menu.show();
    }

    /**
     * 保存图片
     */
    final void saveImage() {
        if (imagename == null) {
        }
        // When imagename itself names an existing file, nothing is written and a toast says the
        // image already exists.
        File file = new File(imagename);
        if (file.exists()) {
            ToastUtils.showText("图片已存在", false);
        } else {

            // Tries the cached "_f" copy first, then the "Hd" copy, then loadbitmap.
            Bitmap bitmap = getCurrBitmap();
            if (bitmap == null) {
                bitmap = loadbitmap;
            }
            // The return value is read three ways: "0" means already saved, any other non-empty
            // string is the written path, and null or empty means failure.
            String destPath = PhotoUtils.saveBitmapAsJpgIfAbsent(bitmap, imagename + imageTag);
            if (destPath != null && destPath.length() > 0) {
                if (destPath.equals("0")) {
                    ToastUtils.showText("图片已保存", false);
                } else {
                    ToastUtils.showText("保存路径:" + destPath, false);
                    // Asks the media scanner to index the new file, then inserts a MediaStore row
                    // with its path, a description and the image/jpeg MIME type.
                    Uri localUri = Uri.parse("file://" + destPath);
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri));
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, destPath.toString());
                    values.put(MediaStore.Images.Media.DESCRIPTION, "save image ---");
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
            } else {
                ToastUtils.showText("图片保存失败.", false);
            }
        }
    }

    /**
     * 获取当前显示的bitmap
     */
    final Bitmap getCurrBitmap() {
        // Keys are built from imagename, not from loadpath, so this finds the copies that
        // loadUrlImage and the download runnable store under imagename + "_f".
        Bitmap bitmap = SyncImageLoader.decodeCachedFile(imagename + imageTag);
        if (bitmap == null) {
            bitmap = SyncImageLoader.decodeCachedFile(imagename + "Hd");
        }
        return bitmap;
    }

    /**
     * Shared handler for the title-bar back and save ids. See TitleClickListener.
     */
    View.OnClickListener onClickListener = new TitleClickListener(this);

    /**
     * 按像素上限压缩加载图片，避免OOM
     */
    private void loadImage(String imagePath) {

        // Keeping the result in loadbitmap lets onDestroy recycle it and lets saving fall back to
        // it.
        loadbitmap = PhotoUtils.decodeWithSampleSize(imagePath, imagePix);

        if (loadbitmap != null) {
            photoView.setImageBitmap(loadbitmap);
        }
        // pBar is hidden even when the decode returns null.
        pBar.setVisibility(View.GONE);
    }

    /**
     * 获取默认头像Bitmap
     */
    private void loadDefultBitmap() {
        try {
            // If decoding throws, loadbitmap stays null, no listener is attached, and only pBar is
            // hidden.
            loadbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_kqloadfailed);
        } catch (Exception e) {
            loadbitmap = null;
        }
        if (loadbitmap != null) {
            mImageView.setImageBitmap(loadbitmap);
            // On the default image a tap only finishes the activity; it has no long-press save.
            mImageView.setOnClickListener(new DefaultImageClickListener(this));
        }
        pBar.setVisibility(View.GONE);
    }

    /**
     * 检测是否是图片类型
     */
    private boolean checkImage(String path) {
        // Null or empty input gives false. Otherwise the path matches when ToolUtils.hasSuffix
        // accepts jpg, png, bmp or gif.
        if (path != null && path.length() > 0) {
            return ToolUtils.hasSuffix(path, "jpg") || ToolUtils.hasSuffix(path, "png") || ToolUtils.hasSuffix(path, "bmp")
                           || ToolUtils.hasSuffix(path, "gif");
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Only loadbitmap is recycled here. Bitmaps decoded from cache and set on views are not
        // tracked by this field.
        if (loadbitmap != null && !loadbitmap.isRecycled()) {
            loadbitmap.recycle();
            loadbitmap = null;
        }
        super.onDestroy();
        photoView = null;
    }

    /**
     * Static nested class holding an explicit activity reference instead of an implicit outer one,
     * a pattern every listener in this file follows.
     */
    static class RightButtonClickListener implements View.OnClickListener{
        final SingleImageLookActivity activity;
        RightButtonClickListener( SingleImageLookActivity activity ){
            super();
            this.activity = activity;
        }
        @Override
        public void onClick(View arg0) {
            // The caller receives code 201 together with the intent that started this activity.
            activity.setResult(201, activity.getIntent());
            activity.finish();
        }
    }

    /**
     * Keeps loadpath so the runnable can read the disk cache entry for the same key the download
     * was requested with.
     */
    static class AvatarDownloadListener implements ITaskListener{
        final SingleImageLookActivity activity;
        final String path;
        AvatarDownloadListener( SingleImageLookActivity activity, String path ){
            super();
            this.activity = activity;
            this.path = path;
        }
        @Override
        public void onTaskStart(Object resultOfTaskStart) {
            // Posting to mImageView moves the view updates onto the UI thread. A null result means
            // the download produced nothing.
            activity.mImageView.post(new ShowDownloadedRunnable(this, resultOfTaskStart));
        }
        @Override
        public void onTaskProgress(Object resultOfTaskStart, int current,
                int totalBytes) {

        }
        @Override
        public void onTaskComplete(Object resultOfTaskStart) {
            // Shows a network-unavailable toast, reveals the failure container and puts the
            // failure drawable in mImageView.
            activity.pBar.setVisibility(View.GONE);
            ToastUtils.show("当前网络不佳或不可用");
            activity.relativeLayout.setVisibility(View.VISIBLE);
            activity.mImageView.setImageResource(R.drawable.icon_kqloadfailed);
        }

        static class ShowDownloadedRunnable implements Runnable{
            final AvatarDownloadListener listener;
            final Object result;
            ShowDownloadedRunnable( AvatarDownloadListener listener, Object result ){
                super();
                this.listener = listener;
                this.result = result;
            }
            @Override
            public void run() {
                // pBar is hidden first, so every outcome below, including a swallowed exception,
                // leaves it hidden.
                listener.activity.pBar.setVisibility(View.GONE);
                if(result == null){
                    listener.activity.relativeLayout.setVisibility(View.VISIBLE);
                }else {
                    // Decodes the downloaded file within imagePix and draws it into mImageView
                    // whatever the mode. It also stores a copy under imagename + "_f" for
                    // getCurrBitmap and attaches the tap and long-press handlers.
                    String localpath = SyncImageLoader.getDiskCachePath(listener.path);
                    try{
                        Bitmap bm = null;
                        bm = PhotoUtils.decodeWithSampleSize(localpath, listener.activity.imagePix);
                        if(bm != null && listener.activity.mImageView != null){
                            listener.activity.mImageView.setImageBitmap(bm);
                            SyncImageLoader.saveBitmap(listener.activity.imagename+listener.activity.imageTag, bm);
                            listener.activity.setOnClick(listener.activity.mImageView);
                        }else {
                            listener.activity.relativeLayout.setVisibility(View.VISIBLE);
                        }
                    }catch(Exception e){
                    }
                }
            }
        }
    }

    static class ImageClickListener implements View.OnClickListener{
        final SingleImageLookActivity activity;
        ImageClickListener( SingleImageLookActivity activity ){
            super();
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    static class ImageLongClickListener implements View.OnLongClickListener{
        final SingleImageLookActivity activity;
        ImageLongClickListener( SingleImageLookActivity activity ){
            super();
            this.activity = activity;
        }
        @Override
        public boolean onLongClick(View v) {
            activity.setOnLongDialog();
            // Returns false, so the long press is reported as not consumed.
            return false;
        }
    }

    static class SaveMenuClickListener implements DialogInterface.OnClickListener{
        final SingleImageLookActivity activity;
        SaveMenuClickListener( SingleImageLookActivity activity ){
            super();
            this.activity = activity;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The dialog is cancelled first. Index 0 is "保存图片" and saves; the "取消" item and any
            // other index only close the dialog.
            dialog.cancel();
            switch (which) {
            case 0: {// 保存图片
                activity.saveImage();
            }
                break;
            default: {
                break;
            }
            }
        }
    }

    static class DefaultImageClickListener implements View.OnClickListener{

        final SingleImageLookActivity activity;
        DefaultImageClickListener(SingleImageLookActivity activity){
            super();
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    /**
     * Two back ids finish the activity, and fs_message_save repeats the saveImage steps with
     * photoView's drawing cache switched on around them.
     */
    static class TitleClickListener implements View.OnClickListener{
        final SingleImageLookActivity activity ;
        TitleClickListener( SingleImageLookActivity activity ){
            super();
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.fs_top_turn: {
                activity.finish();
            }
                break;

            case R.id.fs_top_back: {
                activity.finish();
            }
                break;

            case R.id.fs_message_save: {
                if (activity.imagename == null) {
                }
                File file = new File(activity.imagename);
                if (file.exists()) {
                    ToastUtils.showText("图片已存在", false);
                } else {

                    // The saved bitmap still comes from getCurrBitmap or loadbitmap. The drawing
                    // cache is switched back off after the save.
                    activity.photoView.setDrawingCacheEnabled(true);

                    Bitmap bitmap = activity.getCurrBitmap();
                    if (bitmap == null) {
                        bitmap = activity.loadbitmap;
                    }
                    // Uses the same return convention as saveImage: "0" means already saved, a
                    // non-empty string is the path, null or empty means failure.
                    String destPath = PhotoUtils.saveBitmapAsJpgIfAbsent(bitmap, activity.imagename + activity.imageTag);
                    if (destPath != null && destPath.length() > 0) {
                        if (destPath.equals("0")) {
                            ToastUtils.showText("图片已保存", false);
                        } else {
                            ToastUtils.showText("保存路径:" + destPath, false);
                            Uri localUri = Uri.parse("file://" + destPath);
                            activity.sendBroadcast(new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    localUri));
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.DATA,
                                    destPath.toString());
                            values.put(MediaStore.Images.Media.DESCRIPTION,
                                    "save image ---");
                            values.put(MediaStore.Images.Media.MIME_TYPE,
                                    "image/jpeg");
                            activity.getContentResolver().insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    values);
                        }
                    } else {
                        ToastUtils.showText("图片保存失败.", false);
                    }
                    activity.photoView.setDrawingCacheEnabled(false);

                }
            }
                break;
            default:
                break;
            }
        }
    }
}
