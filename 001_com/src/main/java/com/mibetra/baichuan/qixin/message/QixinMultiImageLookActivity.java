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
     * This is the selected page index. Only the page-change listener sets it, so it stays 0 when
     * the viewer opens on page 0.
     */
    int currIndex;
    TextView txtPostion;

    private String[] picPartNames = null;// 图片名称列表
    /**
     * This is the pager index of the message that opened the screen, or 0 when that message is not
     * in the list.
     */
    private int indk = 0;
    private String isFsnotification = "0";
    private String imageTag = "_fs";
    private final int maxNumPix = 800 * 480;
    /**
     * This holds the time of the last save, used by the 500 ms debounce in saveImage.
     */
    private long eTime = 0;
    private boolean isHdImage = false;
    private String currServiceString = "";
    private HackyViewPager hackyViewPager;
    private QixinMultiImageLookActivity$QxPagerAdapter samplePagerAdapter;
    /**
     * The loader is created with a small cache, and close() clears it.
     */
    ImgLoaderWithFcp imgloader = ImgLoaderWithFcp.createWithSmallCache(this);
    /**
     * This is set in onCreate as "B." plus the user id. It is passed to the list query and to
     * every resolveMessageSession call.
     */
    String myId;
    /**
     * These are the image messages of the opened session, in pager order. The list is null until
     * initData runs, and every page index refers into it.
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
        // This must be set before initData, which queries the list with it.
        myId = "B." + UserInfoFileUtil.getBaichuanUserId();
        initData();
        // This needs mImgList from initData, because the adapter count and the position text read
        // it.
        initViewPager();
        findViewById(R.id.txtHDPic).setVisibility(View.GONE);
    }

    private void initView() {

        layout = (RelativeLayout) findViewById(R.id.rl_content);
        hackyViewPager = new HackyViewPager(context);
        layout.addView(hackyViewPager);
        hackyViewPager.setOnPageChangeListener(pageChangeListener);
        txtPostion = (TextView) findViewById(R.id.txtPostion);
    }

    /**
     * The message is matched by local id when it has one (>0), otherwise by server message id.
     * With no match the result is 0, so the pager opens on the first image.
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
        // The config is applied before initViewPager creates any page, so every page load uses it.
        ImgLoaderWithFcp.ImgConfig config = new ImgLoaderWithFcp.ImgConfig(imgloader);
        config.forceDownload = true;
        imgloader.setConfig(config);
        // The launching intent must carry the opened SessionMessage under "msg". Without it,
        // getSessionid fails.
        SessionMessage mainMsg = (SessionMessage) getIntent().getSerializableExtra("msg");
        mImgList = MsgDataController.getInstance(this).getImgMsgsBySessionId(mainMsg.getSessionid(), myId);
        indk = getCountInd(mainMsg);
    }

    private void initViewPager() {
        if (samplePagerAdapter == null) samplePagerAdapter = new QixinMultiImageLookActivity$QxPagerAdapter(this);
        hackyViewPager.setAdapter(samplePagerAdapter);
        // On a fresh pager, setCurrentItem(0) fires no page change, so the "1/N" text is set here
        // for that case. Other start positions get it from onPageSelected.
        hackyViewPager.setCurrentItem(indk);
        if (indk == 0) txtPostion.setText("1/" + mImgList.size());
    }

    ViewPager.OnPageChangeListener pageChangeListener = new QixinMultiImageLookActivity$6(this);

    /**
     * 加载指定位置的图片
     */
    final void downloadImage(int position, View view, PhotoView img) {
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.image_progrss_bar);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        final RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl_hdimage_bg);
        final TextView progressText = (TextView) view.findViewById(R.id.progress_text);
        final ImageView imageView = (ImageView) view.findViewById(R.id.image_background);
        layout.setVisibility(View.GONE);
        // If the message cannot be resolved, the page keeps only the placeholder image.
        SessionMessage tmg = MsgDataController.getInstance(this).resolveMessageSession(mImgList.get(position), myId);
        if (tmg != null) {
            setClicklis(img);
            // This thumbnail is shown while loading. The $2 listener recycles this bitmap once the
            // load finishes.
            final Bitmap bitmap = PhotoUtils.decodeWithSampleSize(tmg.getThumbnailLocal(), 160000);
            imageView.setImageBitmap(bitmap);
            imageView.setOnClickListener(new QixinMultiImageLookActivity$1(this));
            final SessionMessage imsg = tmg;
            final View viewp = view;
            final PhotoView imgp = img;
            // 先加载缓存
            String lpath;
            // The local and server paths must name the same variant: the HD pair when an HD file
            // is stored locally, otherwise the normal pair. getImgHDLocal must not be null here.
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
            // A false return means the load did not start. The page then shows the default image
            // and the rl_hdimage_bg layout at once, with no callback to wait for.
            if (!imgloader.loadImage(img, lpath, spath, tmg, new QixinMultiImageLookActivity$2(this, progressBar,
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
        img.setOnViewTapListener(new QixinMultiImageLookActivity$3(this));
        // 长按
        img.setOnLongClickListener(new QixinMultiImageLookActivity$4(this));
    }

    /**
     * 保存当前图片到本地
     */
    private Bitmap getCurrBitmap() {
        // A null key means the message was not resolved and shows the failure toast. An empty key
        // does nothing. The method always returns null.
        String msgId = getCurrServiceString();

        if (msgId == null) {
            ToastUtils.show("图片保存失败,请重试", false);
        } else if (msgId != null && msgId.length() > 0) {
            String cachePath = imgloader.getCachePath(msgId);
            // The file name comes from the server path, so an image that was already saved is
            // found by name and not copied again.
            File savePath = new File(IOUtils.getInstance().getRecordDir(), msgId + ".jpg");
            if (FileUtil.fileExists(savePath.toString())) {
                ToastUtils.show("图片已保存", false);
            } else if (cachePath != null && cachePath.length() > 0) {
                try {
                    if (FileUtil.copyRecursive(new File(cachePath), savePath)) {
                        // The scan broadcast and the MediaStore row make the copy visible to
                        // gallery apps.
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
        SessionMessage tmg = MsgDataController.getInstance(this).resolveMessageSession(mImgList.get(currIndex), myId);
        // This picks the same variant as downloadImage: the HD server path when an HD file is
        // stored locally, else the normal one. It is null when the message cannot be resolved and
        // empty when there is no image data.
        return tmg == null ? null : (tmg.getImgHDLocal().length() > 0 ? (tmg.getImgMsgData() == null ? ""
                : tmg.getImgMsgData().getHDImg()) : (tmg.getImgMsgData() == null ? "" : tmg.getImgMsgData().getImage()));
    }

    /**
     * 查看原图
     */
    final void showHdImageButton(SessionMessage tmg, View view, PhotoView img, View bg) {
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
            // The button stays hidden and its listener is cleared when an HD file is already local
            // or there is no HD server path. Otherwise it shows with the HD size.
            if (tmg.getImgHDLocal().length() > 0 || tmg.getImgMsgData() == null
                    || StringUtils.isEmpty(tmg.getImgMsgData().getHDImg())) {
                layoutHd.setVisibility(View.VISIBLE);
                // 查看原图button
                hdImageBtn.setVisibility(View.GONE);
                hdImageBtn.setOnClickListener(null);
            } else { // 显示原图按钮
                layoutHd.setVisibility(View.VISIBLE);
                hdImageBtn.setVisibility(View.VISIBLE);
                hdImageBtn.setText("查看原图" + FileUtil.formatSize((long) tmg.getImgMsgData().getHDSize()));
                hdImageBtn.setOnClickListener(new QixinMultiImageLookActivity$5(this, progressBar, hdImageBtn,
                        tvProgress, img, layoutHd, bg));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back calls close() to clear the cache and finish, and super still runs afterwards. With
        // an empty list the key goes only to super.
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
        // Saves within 500 ms of the last one are ignored, for example a repeated menu tap. eTime
        // is updated only when a save actually runs.
        if (System.currentTimeMillis() - eTime > 500) {
            getCurrBitmap();
            eTime = System.currentTimeMillis();
        }
    }

    /**
     * 长按事件 dialog
     */
    final void setOnLongDialog() {
        // The item order must match the indexes handled in $7: 0 sends and 1 saves.
        String[] list = new String[]{"发送给同事", "保存图片"};
        CustomContextMenu ccm = new CustomContextMenu(context);
        ccm.hideHeader();
        ccm.setMenuItems(list, new QixinMultiImageLookActivity$7(this));
        ccm.show();
    }

    /**
     * 发送 给同事
     */
    final void switchSend() {
        // The resolved message of the current page is handed to SelectSessionActivity under
        // "sessionmsg".
        SessionMessage tmg = MsgDataController.getInstance(context).resolveMessageSession(mImgList.get(currIndex), myId);
        Intent intent = new Intent(context, SelectSessionActivity.class);
        intent.putExtra("sessionmsg", tmg);
        context.startActivity(intent);
    }

    @Override
    public void close() {
        // Back, a tap on the photo and a click on the error layout come through here. The
        // thumbnail click in $1 finishes without clearing the cache.
        imgloader.clearCache();
        finish();
    }
}
