/*
 * A full-screen viewer that pages through the image messages MsgDataController returns for one
 * chat session, opening on the message passed under the "msg" extra. onCreate builds a pager,
 * loads the list and finds the start page. QxPagerAdapter then inflates each page and calls
 * downloadImage, which shows a thumbnail and progress while ImgLoaderWithFcp fetches the image.
 * Loader callbacks reach listener objects that post Runnables to the UI thread, which update the
 * page and may offer an original-image download. currIndex, kept by PageChangeListener, tells the
 * tap, long-press, save, send and original-image actions which message is current.
 */
package com.mibetra.baichuan.qixin.message;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.files.FileUtil;
import com.mibetra.baichuan.fw.account.UserInfoFileUtil;
import com.mibetra.baichuan.qixin.datacontroller.ImgLoaderWithFcp;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.qixin.message.views.CustomContextMenu;
import com.mibetra.baichuan.utils.IOUtils;
import com.mibetra.baichuan.utils.PhotoUtils;
import com.mibetra.baichuan.utils.StringUtils;
import com.mibetra.baichuan.utils.ToastUtils;
import com.mibetra.baichuan.qixin.message.views.HackyViewPager;
import uk.co.senab.photoview.PhotoView;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxlog.FCLog;

import java.io.File;
import java.util.List;
import uk.co.senab.photoview.PhotoViewAttacher;
import com.mibetra.baichuan.utils.NetUtils;
import com.mibetra.baichuan.qixin.datacontroller.IImgloadListenerFromFcp;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.content.DialogInterface;

/**
 * 多图查看界面 Activity
 *
 */
public class QixinMultiImageLookActivity extends BaseActivity {

    public static String qixinpicPathList = "picPathList";
    public static String can2Original = "can2Original";
    public static String feedID = "feedID";
    public static String currentIndex = "currentIndex";
    public static String fsnotification = "fsnotification";
    public static String localImagePathList = "lcoalimagepathlist";// 本地图片列表
    private RelativeLayout layout;
    private Button btnDelete;
    Context context;
    /**
     * Index of the page last selected, written only by PageChangeListener. Save, send and the
     * original-image click read it rather than a page's own position. It starts at 0, which
     * matches the start page when indk is 0.
     */
    int currIndex;
    TextView txtPostion;

    private String[] picPartNames = null;// 图片名称列表
    /**
     * Start page found by getCountInd in initData. It is also 0 when the opening message is not in
     * the list.
     */
    private int indk = 0;
    private String isFsnotification = "0";
    private String imageTag = "_fs";
    private final int maxNumPix = 800 * 480;
    private long eTime = 0;
    private boolean isHdImage = false;
    private String currServiceString = "";
    private HackyViewPager hackyViewPager;
    private QxPagerAdapter samplePagerAdapter;
    /**
     * Created during field initialization with this activity, so it exists before onCreate runs;
     * initData replaces its config and close clears its cache.
     */
    ImgLoaderWithFcp imgloader = ImgLoaderWithFcp.createWithSmallCache(this);
    String myId;
    /**
     * Image messages of the session in pager order: page position N always shows mImgList.get(N).
     */
    List<SessionMessage> mImgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.qxim_multi_image_look_activity);
        setIgnoreMultitouch(false);
        context = this;
        // 初始化视图
        initView();
        // myId must be set before initData, which queries the list with it. initView must run
        // before initViewPager, which sets the adapter on the pager initView creates.
        myId = "B." + UserInfoFileUtil.getBaichuanUserId();
        initData();
        initViewPager();
        findViewById(R.id.txtHDPic).setVisibility(View.GONE);
    }

    private void initView() {

        layout = (RelativeLayout) findViewById(R.id.rl_content);
        // The pager is built in code and added to rl_content rather than inflated, so its page
        // listener is attached here.
        hackyViewPager = new HackyViewPager(context);
        layout.addView(hackyViewPager);
        hackyViewPager.setOnPageChangeListener(pageChangeListener);
        txtPostion = (TextView) findViewById(R.id.txtPostion);
    }

    /**
     * Finds the opening message in mImgList. When its local id is positive, matching is by local
     * id; otherwise it is by server message id. With no match it returns 0, so the viewer opens on
     * the first image. Example: local id 0 and message id 42 found at position 2 gives 2.
     */
    private int getCountInd(SessionMessage msg) {
        for (int i = 0; i < mImgList.size(); i++) {
            if (msg.getLocalMsgid() > 0) {
                if (msg.getLocalMsgid() == mImgList.get(i).getLocalMsgid())
                    return i;
            } else {
                if (msg.getMessageId() == mImgList.get(i).getMessageId()) return i;
            }

        }
        return 0;
    }

    private void initData() {
        ImgLoaderWithFcp.ImgConfig config = new ImgLoaderWithFcp.ImgConfig(imgloader);
        // forceDownload is set on a fresh config before any page is instantiated, so every page
        // load below uses it.
        config.forceDownload = true;
        imgloader.setConfig(config);
        // The caller must put a SessionMessage under "msg". Its session id selects the list, and
        // it is the message that getCountInd locates.
        SessionMessage mainMsg = (SessionMessage) getIntent().getSerializableExtra("msg");
        mImgList = MsgDataController.getInstance(this).getImgMsgsBySessionId(mainMsg.getSessionid(), myId);
        indk = getCountInd(mainMsg);
    }

    private void initViewPager() {
        if (samplePagerAdapter == null) samplePagerAdapter = new QxPagerAdapter(this);
        hackyViewPager.setAdapter(samplePagerAdapter);
        hackyViewPager.setCurrentItem(indk);
        // setCurrentItem fires onPageSelected only when the target differs from the pager's
        // current page 0, so for indk 0 the counter is filled here. Example: indk 3 with 5 images
        // lets PageChangeListener write "4/5".
        if (indk == 0) txtPostion.setText("1/" + mImgList.size());
    }

    ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

    /**
     * 加载指定位置的图片
     */
    final void downloadImage(int position, View view, PhotoView img) {
        // Runs for each page the adapter instantiates. It shows the progress bar at 0 and hides
        // the rl_hdimage_bg layout, then resolves the page's message. If that returns null, the
        // page keeps only the default image set by the adapter.
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.image_progrss_bar);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        final RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl_hdimage_bg);
        final TextView progressText = (TextView) view.findViewById(R.id.progress_text);
        final ImageView imageView = (ImageView) view.findViewById(R.id.image_background);
        layout.setVisibility(View.GONE);
        SessionMessage tmg = MsgDataController.getInstance(this).resolveMessageSession(mImgList.get(position), myId);
        if (tmg != null) {
            setClicklis(img);
            // This thumbnail is shown while loading. The PageLoadListener recycles this bitmap once the
            // load finishes.
            final Bitmap bitmap = PhotoUtils.decodeWithSampleSize(tmg.getThumbnailLocal(), 160000);
            imageView.setImageBitmap(bitmap);
            imageView.setOnClickListener(new ThumbnailClickListener(this));
            final SessionMessage imsg = tmg;
            final View viewp = view;
            final PhotoView imgp = img;
            // 先加载缓存
            String lpath;
            // Paths are chosen as a pair. If an HD local path exists, the HD local file and HD
            // server address are used; otherwise the normal ones are used. Missing image data
            // gives an empty server address.
            if (imsg.getImgHDLocal().length() > 0) {
                lpath = imsg.getImgHDLocal();
            } else {
                lpath = imsg.getImgLocal();
            }
            String spath;
            if (imsg.getImgHDLocal().length() > 0) {
                spath = imsg.getImgMsgData() == null ? "" : imsg.getImgMsgData().getHDImg();
            } else {
                spath = imsg.getImgMsgData() == null ? "" : imsg.getImgMsgData().getImage();
            }
            FCLog.d("lpath:" + lpath + " spath:" + spath + " msgid:" + imsg.getMessageId() + " hashcode:" + imsg.hashCode(),1);
            layout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            imgloader.setAvatarMode(true);
            // A false return means loadImage started no load. The page then goes straight to the
            // state StartRunnable would show: rl_hdimage_bg visible with the default image.
            if (!imgloader.loadImage(img, lpath, spath, tmg, new PageLoadListener(this, progressBar,
                    progressText, imageView, bitmap, imsg, viewp, imgp, layout))) {
                progressBar.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                img.setImageResource(R.drawable.defalt_bg_img);
            }
        }
    }

    /**
     * 设置点击和长按事件
     */
    final void setClicklis(PhotoView img) {
        // 点击
        img.setOnViewTapListener(new ViewTapListener(this));
        // 长按
        img.setOnLongClickListener(new ImageLongClickListener(this));
    }

    /**
     * 保存当前图片到本地
     */
    private Bitmap getCurrBitmap() {
        // Copies the loader's cached file for the current image into the record directory and
        // registers it with the media store. The only return is null, so the toasts alone report
        // the outcome. The file name is the server address string from getCurrServiceString plus
        // ".jpg".
        String msgId = getCurrServiceString();

        // null means the current message could not be resolved. An empty address, which comes from
        // missing image data, passes both branches with no toast.
        if (msgId == null) {
            ToastUtils.show("图片保存失败,请重试", false);
        } else if (msgId != null && msgId.length() > 0) {
            String cachePath = imgloader.getCachePath(msgId);
            File savePath = new File(IOUtils.getInstance().getRecordDir(), msgId + ".jpg");
            // An existing file of the same name counts as already saved, so repeated saves of one
            // image copy it once. An empty cache path ends with no toast.
            if (FileUtil.fileExists(savePath.toString())) {
                ToastUtils.show("图片已保存", false);
            } else if (cachePath != null && cachePath.length() > 0) {
                try {
                    if (FileUtil.copyRecursive(new File(cachePath), savePath)) {
                        // The scan broadcast and the MediaStore insert both announce the copied
                        // file so that gallery apps can list it.
                        Uri uri = Uri.parse("file://" + savePath.getAbsolutePath());
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DATA, savePath.getAbsolutePath() + "");
                        values.put(MediaStore.Images.ImageColumns.DESCRIPTION, "save image ---");
                        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                        getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        ToastUtils.show("保存路径:" + savePath.getAbsolutePath(), false);
                    } else {
                        ToastUtils.show("图片保存失败,请重试", false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("图片保存失败,请重试", false);
                }

            }
        }
        return null;
    }

    /**
     * 获得当前图片下载地址
     */
    private String getCurrServiceString() {
        // Makes the same HD-or-normal choice as the server path in downloadImage, but for
        // currIndex. It returns null when the message cannot be resolved and "" when the message
        // has no image data.
        SessionMessage tmg = MsgDataController.getInstance(this).resolveMessageSession(mImgList.get(currIndex), myId);
        return tmg == null ? null : (tmg.getImgHDLocal().length() > 0 ? (tmg.getImgMsgData() == null ? ""
                : tmg.getImgMsgData().getHDImg()) : (tmg.getImgMsgData() == null ? "" : tmg.getImgMsgData().getImage()));
    }

    /**
     * 查看原图
     */
    final void showHdImageButton(SessionMessage tmg, View view, PhotoView img, View bg) {
        // Called from CompleteRunnable and StartRunnable after a page load. The box and button
        // start hidden. The box is then shown in both branches, and the button only when an HD
        // address exists and no HD file is local.
        if (tmg != null) {
            final RelativeLayout layoutHd = (RelativeLayout) view.findViewById(R.id.hd_image_box);
            final TextView hdImageBtn = (TextView) view.findViewById(R.id.hd_image);
            layoutHd.setVisibility(View.GONE);
            hdImageBtn.setVisibility(View.GONE);

            // 原图下载RelativeLayout
            final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.hd_image_progress);
            final TextView tvProgress = (TextView) view.findViewById(R.id.hd_imge_progress_text);
            progressBar.setMax(100);
            progressBar.setProgress(0);
            // No button is offered when the HD file is already local, image data is missing or the
            // HD address is empty. Clearing the listener stops a reused button from starting a
            // download.
            if (tmg.getImgHDLocal().length() > 0 || tmg.getImgMsgData() == null
                    || StringUtils.isEmpty(tmg.getImgMsgData().getHDImg())) {
                layoutHd.setVisibility(View.VISIBLE);
                // 查看原图button
                hdImageBtn.setVisibility(View.GONE);
                hdImageBtn.setOnClickListener(null);
            } else { // 显示原图按钮
                layoutHd.setVisibility(View.VISIBLE);
                hdImageBtn.setVisibility(View.VISIBLE);
                // The label appends the HD size as formatted by FileUtil.formatSize.
                hdImageBtn.setText("查看原图" + FileUtil.formatSize((long) tmg.getImgMsgData().getHDSize()));
                hdImageBtn.setOnClickListener(new HdImageClickListener(this, progressBar, hdImageBtn,
                        tvProgress, img, layoutHd, bg));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with a non-empty list clears the cache and finishes through close, and the key is
        // still passed to the superclass.
        if (mImgList != null && mImgList.size() > 0) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                close();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 保存图片
     */
    final void saveImage() {
        // Ignores saves within 500 ms of the last one that ran. eTime starts at 0, so the first
        // save always runs. Example: saves at 1000 and 1300 ms run once; a third at 1600 runs,
        // since 600 > 500.
        if (System.currentTimeMillis() - eTime > 500) {
            getCurrBitmap();
            eTime = System.currentTimeMillis();
        }
    }

    /**
     * 长按事件 dialog
     */
    final void setOnLongDialog() {
        // The item order must match the indexes handled in LongMenuClickListener: 0 sends and 1 saves.
        String[] list = new String[]{"发送给同事", "保存图片"};
        // hideHeader drops the menu title, leaving only the two items.
        CustomContextMenu ccm = new CustomContextMenu(context);
        ccm.hideHeader();
        ccm.setMenuItems(list, new LongMenuClickListener(this));
        ccm.show();
    }

    /**
     * 发送 给同事
     */
    final void switchSend() {
        // The resolved message for the current page, which may be null, goes to
        // SelectSessionActivity under "sessionmsg".
        SessionMessage tmg = MsgDataController.getInstance(context).resolveMessageSession(mImgList.get(currIndex), myId);
        Intent intent = new Intent(context, SelectSessionActivity.class);
        intent.putExtra("sessionmsg", tmg);
        context.startActivity(intent);
    }

    @Override
    public void close() {
        // Back, a tap on the photo and a click on the error layout come through here. The
        // thumbnail click in ThumbnailClickListener finishes without clearing the cache.
        imgloader.clearCache();
        finish();
    }

    /**
     * Attached to the thumbnail shown during a page load, so a tap on it closes the viewer with
     * finish alone.
     */
    static class ThumbnailClickListener implements View.OnClickListener {
        final QixinMultiImageLookActivity activity;

        ThumbnailClickListener(QixinMultiImageLookActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            this.activity.finish();
        }
    }

    /**
     * One instance per page load, holding that page's views and its thumbnail bitmap. Each
     * callback only posts a Runnable with runOnUiThread, so the views are touched on the UI thread
     * whatever thread the loader calls from.
     */
    static class PageLoadListener implements IImgloadListenerFromFcp {
        final QixinMultiImageLookActivity activity;
        /**
         * Handed over by downloadImage and recycled by CompleteRunnable; the isRecycled check
         * there guards against a second completion.
         */
        final Bitmap bitmap;
        final ImageView imageView;
        final SessionMessage message;
        final PhotoView img;
        final RelativeLayout layout;
        final ProgressBar progressBar;
        final TextView progressText;
        final View view;

        PageLoadListener(QixinMultiImageLookActivity activity, ProgressBar progressBar, TextView progressText, ImageView imageView, Bitmap bitmap, SessionMessage message, View view, PhotoView img, RelativeLayout layout) {
            this.activity = activity;
            this.progressBar = progressBar;
            this.progressText = progressText;
            this.imageView = imageView;
            this.bitmap = bitmap;
            this.message = message;
            this.view = view;
            this.img = img;
            this.layout = layout;
        }

        @Override
        public void onLoadProgress(Object newIcon, int progress, int max) {
            this.activity.runOnUiThread(new ProgressRunnable(this, progress, max));
        }

        @Override
        public void onLoadFinish() {
            this.activity.runOnUiThread(new CompleteRunnable(this));
        }

        @Override
        public void onLoadStart() {
            this.activity.runOnUiThread(new StartRunnable(this));
        }

        static class ProgressRunnable implements Runnable {
            final PageLoadListener listener;
            final int max;
            final int progress;

            ProgressRunnable(PageLoadListener listener, int progress, int max) {
                this.listener = listener;
                this.progress = progress;
                this.max = max;
            }

            @Override
            public void run() {
                // The percent is progress*100/max with integer division. A value that reaches 100
                // is shown as 99, so 100% appears only from CompleteRunnable. Example: 150 of 200
                // shows 75%, and 200 of 200 shows 99%.
                if ((this.progress * 100) / this.max == 100) {
                    this.listener.progressBar.setProgress(99);
                    this.listener.progressText.setText("正在加载图片:99%");
                    return;
                }
                this.listener.progressBar.setProgress((this.progress * 100) / this.max);
                this.listener.progressText.setText("正在加载图片:" + (((this.progress * 100) / this.max) + "%"));
            }
        }

        static class CompleteRunnable implements Runnable {
            final PageLoadListener listener;

            CompleteRunnable(PageLoadListener listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                // Completion hides the progress views and the thumbnail and recycles the
                // thumbnail, since nothing shows it any more. It then offers the original-image
                // button and reattaches tap and long-press.
                this.listener.progressBar.setProgress(100);
                this.listener.progressText.setText("正在加载图片:100%");
                this.listener.progressBar.setVisibility(View.GONE);
                this.listener.progressText.setVisibility(View.GONE);
                this.listener.imageView.setVisibility(View.GONE);
                if (this.listener.bitmap != null && !this.listener.bitmap.isRecycled()) {
                    this.listener.bitmap.recycle();
                }
                this.listener.activity.showHdImageButton(this.listener.message, this.listener.view, this.listener.img, this.listener.layout);
                this.listener.activity.setClicklis(this.listener.img);
            }
        }

        static class StartRunnable implements Runnable {
            final PageLoadListener listener;

            StartRunnable(PageLoadListener listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                // The start callback puts the page in the same state as a refused load in
                // downloadImage. It still may offer the original image, and a click on the layout
                // closes the viewer.
                this.listener.progressBar.setVisibility(View.GONE);
                this.listener.progressText.setVisibility(View.GONE);
                this.listener.imageView.setVisibility(View.GONE);
                this.listener.layout.setVisibility(View.VISIBLE);
                this.listener.img.setImageResource(R.drawable.defalt_bg_img);
                this.listener.activity.showHdImageButton(this.listener.message, this.listener.view, this.listener.img, this.listener.layout);
                this.listener.layout.setOnClickListener(new ErrorLayoutClickListener(this));
            }

            /**
             * Goes through close, so unlike the thumbnail click it clears the loader cache.
             */
            static class ErrorLayoutClickListener implements View.OnClickListener {
                final StartRunnable runnable;

                ErrorLayoutClickListener(StartRunnable runnable) {
                    this.runnable = runnable;
                }

                @Override
                public void onClick(View v) {
                    this.runnable.listener.activity.close();
                }
            }
        }
    }

    /**
     * A single tap anywhere on the photo closes the viewer through close.
     */
    static class ViewTapListener implements PhotoViewAttacher.OnViewTapListener {
        final QixinMultiImageLookActivity activity;

        ViewTapListener(QixinMultiImageLookActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onViewTap(View view, float x, float y) {
            this.activity.close();
        }
    }

    static class ImageLongClickListener implements View.OnLongClickListener {
        final QixinMultiImageLookActivity activity;

        ImageLongClickListener(QixinMultiImageLookActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onLongClick(View v) {
            this.activity.setOnLongDialog();
            // Returning false leaves the long click unconsumed for the view's other handlers.
            return false;
        }
    }

    /**
     * Created by showHdImageButton for one page, and its views are that page's HD box. A click
     * downloads the original image into the page's PhotoView.
     */
    static class HdImageClickListener implements View.OnClickListener {
        final QixinMultiImageLookActivity activity;
        final View bg;
        final RelativeLayout layoutHd;
        final PhotoView photoView;
        final ProgressBar progressBar;
        final TextView progressText;
        final TextView hdImageBtn;

        /**
         * hdImageBtn is the hd_image button, progressText the progress text, layoutHd is hd_image_box,
         * and bg is the page's rl_hdimage_bg layout.
         */
        HdImageClickListener(QixinMultiImageLookActivity activity, ProgressBar progressBar, TextView hdImageBtn, TextView progressText, PhotoView photoView, RelativeLayout layoutHd, View bg) {
            this.activity = activity;
            this.progressBar = progressBar;
            this.hdImageBtn = hdImageBtn;
            this.progressText = progressText;
            this.photoView = photoView;
            this.layoutHd = layoutHd;
            this.bg = bg;
        }

        @Override
        public void onClick(View v) {
            // The button gives way to the progress text at 0% before the network check. Both the
            // offline path and the refused path then only hide the bar and show the failure text.
            this.progressBar.setVisibility(View.VISIBLE);
            this.hdImageBtn.setVisibility(View.GONE);
            this.progressText.setVisibility(View.VISIBLE);
            this.progressText.setText("0%");
            if (NetUtils.isNetworkAvailable(this.activity.context)) {
                // The message is resolved from currIndex, the page last selected, not from the
                // page that owns this button.
                SessionMessage tmg2 = MsgDataController.getInstance(this.activity.context).resolveMessageSession(this.activity.mImgList.get(this.activity.currIndex), this.activity.myId);
                // The HD local path is passed even when empty, with the HD server address as the
                // source.
                String lpath = tmg2.getImgHDLocal();
                String spath = tmg2.getImgMsgData() == null ? "" : tmg2.getImgMsgData().getHDImg();
                // A refused load shows the failure text at once. Otherwise HdLoadListener reports progress and
                // the result.
                if (!this.activity.imgloader.loadImage(this.photoView, lpath, spath, tmg2, new HdLoadListener(this))) {
                    this.progressBar.setVisibility(View.GONE);
                    this.progressText.setText("原图下载失败");
                    return;
                }
                return;
            }
            this.progressBar.setVisibility(View.GONE);
            this.progressText.setText("原图下载失败");
        }

        /**
         * This is the listener for the original-image download. Every callback is posted to the UI thread
         * and updates the HD box views captured by the HdImageClickListener.
         */
        static class HdLoadListener implements IImgloadListenerFromFcp {
            final HdImageClickListener clickListener;

            HdLoadListener(HdImageClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onLoadProgress(Object newIcon, int progress, int max) {
                this.clickListener.activity.runOnUiThread(new HdProgressRunnable(this, progress, max));
            }

            @Override
            public void onLoadFinish() {
                this.clickListener.activity.runOnUiThread(new HdCompleteRunnable(this));
            }

            @Override
            public void onLoadStart() {
                this.clickListener.activity.runOnUiThread(new HdStartRunnable(this));
            }

            static class HdProgressRunnable implements Runnable {
                final HdLoadListener listener;
                final int max;
                final int progress;

                HdProgressRunnable(HdLoadListener listener, int progress, int max) {
                    this.listener = listener;
                    this.progress = progress;
                    this.max = max;
                }

                @Override
                public void run() {
                    // The text shows the true percent, up to 100%, while the bar stops at 99 until
                    // HdCompleteRunnable sets 100. Example: 50 of 400 shows 12%.
                    int percent = (this.progress * 100) / this.max;
                    this.listener.clickListener.progressText.setText(percent + "%");
                    if (percent == 100) {
                        this.listener.clickListener.progressBar.setProgress(99);
                    } else {
                        this.listener.clickListener.progressBar.setProgress((this.progress * 100) / this.max);
                    }
                }
            }

            static class HdCompleteRunnable implements Runnable {
                final HdLoadListener listener;

                HdCompleteRunnable(HdLoadListener listener) {
                    this.listener = listener;
                }

                @Override
                public void run() {
                    // On completion the whole HD box and the page's rl_hdimage_bg layout are
                    // hidden, and tap and long-press are reattached to the photo.
                    this.listener.clickListener.progressBar.setProgress(100);
                    this.listener.clickListener.layoutHd.setVisibility(View.GONE);
                    this.listener.clickListener.bg.setVisibility(View.GONE);
                    this.listener.clickListener.activity.setClicklis(this.listener.clickListener.photoView);
                }
            }

            static class HdStartRunnable implements Runnable {
                final HdLoadListener listener;

                HdStartRunnable(HdLoadListener listener) {
                    this.listener = listener;
                }

                @Override
                public void run() {
                    // The start callback here only shows the failure text, and the HD box stays
                    // visible.
                    this.listener.clickListener.progressBar.setVisibility(View.GONE);
                    this.listener.clickListener.progressText.setText("原图下载失败");
                }
            }
        }
    }

    static class PageChangeListener implements ViewPager.OnPageChangeListener {
        final QixinMultiImageLookActivity activity;

        PageChangeListener(QixinMultiImageLookActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageSelected(int position) {
            // position is 0-based, so page 0 of 3 reads "1/3". No other code here writes
            // currIndex.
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

    static class LongMenuClickListener implements DialogInterface.OnClickListener {
        final QixinMultiImageLookActivity activity;

        LongMenuClickListener(QixinMultiImageLookActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                // Any index other than these two is ignored.
                case 0:
                    this.activity.switchSend();
                    return;
                case 1:
                    this.activity.saveImage();
                    return;
                default:
                    return;
            }
        }
    }

    static class QxPagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;
        final QixinMultiImageLookActivity activity;

        public QxPagerAdapter(QixinMultiImageLookActivity activity) {
            this.activity = activity;
            this.inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            // A null list gives no pages, so the adapter never calls downloadImage.
            return this.activity.mImgList != null ? this.activity.mImgList.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Each page is inflated fresh. The returned view is the page key, which is why
            // isViewFromObject compares identity and destroyItem removes the object directly.
            return inflatePage(view, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        public View inflatePage(ViewGroup view, int position) {
            View imageLayout = this.inflater.inflate(R.layout.qxim_multi_image_look_item, view, false);
            PhotoView img = (PhotoView) imageLayout.findViewById(R.id.iv_head);
            // The default image is set before downloadImage, so a message that cannot be resolved
            // still shows something.
            img.setImageResource(R.drawable.defalt_bg_img);
            this.activity.downloadImage(position, imageLayout, img);
            // The page joins the container only after downloadImage has started its load.
            view.addView(imageLayout);
            Log.i("QxPager", "---instantiateItem----  " + position);
            return imageLayout;
        }
    }
}
