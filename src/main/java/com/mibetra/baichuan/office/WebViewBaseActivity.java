/*
 * Base screen for viewing an attachment in a WebView. onCreate reads the attachment's name, path,
 * id, source type and preview flag from the launching intent, binds the WebView and its settings,
 * and builds a title bar with back and more buttons. The more menu leads to a confirm dialog, and
 * its confirm button downloads the file into the download directory through the AttachLoad call
 * that matches the source type. Subclasses share currentIndex and pageCount with updateTitle,
 * slide the title bar in and out with auto(), and change zoom controls through reflection helpers
 * that skip members the platform lacks.
 */
package com.mibetra.baichuan.office;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.dialogs.LoadingProDialog;
import com.mibetra.baichuan.dialogs.MyDialog;
import com.mibetra.baichuan.mine.UserDownFileActivity;
import com.mibetra.baichuan.network.AttachLoad;
import com.mibetra.baichuan.utils.DialogUtils2;
import com.mibetra.baichuan.utils.IOUtils;
import com.mibetra.baichuan.utils.NetworkStatusWatcher;
import com.mibetra.baichuan.widget.CommonTitleView;
import com.jakewharton.disklrucache.DiskLruCache;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class WebViewBaseActivity extends BaseActivity {

    protected TextView txtCenter;
    protected String attachName;
    protected String attachPath;
    /**
     * Chooses the download route in clickDialogButton: 0, which is also the default when the extra
     * is absent, uses downloadMsgAttach; 1 uses downloadNetDisk with fileId; 2 uses
     * downloadQixinAttach.
     */
    protected int fileSourceType;
    protected String fileId;
    protected WebView mWebView;
    protected BaseActivity mContext;
    protected WebSettings mWebSettings;
    protected CommonTitleView titleLayout;

    protected boolean canPreview;

    // 初始状态下的缩放百分比
    protected final int INITIAL_SCALE = 50;
    // 当前处于第几页
    protected int currentIndex;

    // 总页数
    protected int pageCount;
    /**
     * Duration in milliseconds of each title bar slide in auto().
     */
    protected final static int TIME = 200;
    // 动画属性
    protected Interpolator mInterpolator = new DecelerateInterpolator();

    protected LoadingProDialog mDialog;

    /**
     * Public and static, so any code can set it; while it is true, onResume dismisses
     * openFileDialog if one exists.
     */
    public static boolean isNeedHideOpenFileDialog = false;

    private MyDialog openFileDialog;

    protected DiskLruCache mDiskLruCache = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below can find the WebView and
        // title bar.
        setContentView(R.layout.webview_layout);

        Intent intent = getIntent();
        // The extras are read before initTitle because the title text is attachName.
        attachName = intent.getStringExtra("attachName");
        attachPath = intent.getStringExtra("attachPath");
        canPreview = intent.getBooleanExtra("canPreview", false);
        fileSourceType = intent.getIntExtra("attachSourceType",
                0);
        fileId = intent.getStringExtra("FileId");

        mContext = this;
        mWebView = (WebView) findViewById(R.id.webView1);
        mWebSettings = mWebView.getSettings();

        titleLayout = (CommonTitleView) findViewById(R.id.title_layout);
        // Runs last because it needs both titleLayout and attachName to be set.
        initTitle();
    }

    protected void initTitle() {
        titleLayout.setLeftButton(R.drawable.icon_selector_back_button,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        close();
                    }
                });
        titleLayout.setRightButton(R.drawable.iconfont_more,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        more();
                    }
                });

        titleLayout.setMiddleText(attachName);
    }

    /**
     * Shows a two-item menu. The listener switches on the clicked view's id: 0 starts the download
     * confirmation, 1 opens UserDownFileActivity, and any other id does nothing.
     */
    public void more() {
        String[] strings = new String[]{"下载", "查看已下载文件"};
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case 0:
                        downLoadFile();
                        break;
                    case 1:
                        Intent intent = new Intent(WebViewBaseActivity.this,
                                UserDownFileActivity.class);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        };
        DialogUtils2.createLongClickDialog(mContext,
                strings, listener).show();
    }

    protected void downLoadFile() {
        // The dialog is final so the listener can hand it to clickDialogButton, which dismisses
        // it.
        final MyDialog dialog = MyDialog.createDialog(mContext, "是否要下载该附件？");

        dialog.showWithListener(new MyDialog.myDiaLogListener() {

            @Override
            public void onButtonClick(View v) {
                clickDialogButton(v, dialog);
            }
        });
    }

    protected void clickDialogButton(View v, MyDialog dialog) {
        // The dialog is dismissed for either button, but only the confirm button starts a
        // download.
        dialog.dismiss();
        // The target path is the download directory plus attachName; for example, directory D and
        // name a.pdf give D/a.pdf.
        String path = IOUtils.getInstance().getDownloadDir().getPath() + "/" + attachName;
        if (v.getId() == R.id.dialog_confirm_button) {
            switch (fileSourceType) {
                case 0:
                    AttachLoad.downloadMsgAttach(mContext, attachPath, path);
                    break;

                case 1:
                    // Net disk downloads are addressed by fileId rather than attachPath.
                    AttachLoad.downloadNetDisk(fileId, path);
                    break;

                case 2:
                    AttachLoad.downloadQixinAttach(mContext, attachPath, path);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Toggles the title bar. Deltas are relative to the bar's own height, so -1.0 means one full
     * height above its place. Showing slides down from there to 0, and hiding slides up from 0 to
     * there. Visibility is switched right after the animation starts, so the next call sees the
     * new state.
     */
    protected void auto() {
        // 标题栏隐藏时滑入显示，否则滑出隐藏
        if (titleLayout.getVisibility() == View.GONE) {
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            animation.setDuration(TIME);
            animation.setInterpolator(mInterpolator);
            titleLayout.startAnimation(animation);
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f);
            animation.setDuration(TIME);
            animation.setInterpolator(mInterpolator);
            titleLayout.startAnimation(animation);
            titleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        if (isNeedHideOpenFileDialog && openFileDialog != null) {
            openFileDialog.dismiss();
        }
        super.onResume();
    }

    /**
     * Id 0 returns the loading dialog, which is created on the first request and reused after
     * that; any other id falls back to the superclass.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 0:
                if (mDialog == null) {
                    mDialog = LoadingProDialog.createLoadingDialog(this);
                }
                dialog = mDialog;
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    /**
     * Example: currentIndex 2 with pageCount 5 shows 文档(3/5); a pageCount of 0 shows 文档 alone.
     */
    protected void updateTitle() {
        if (pageCount != 0) {
            int index = currentIndex + 1;
            titleLayout.setMiddleText("文档(" + index + "/" + pageCount + ")");
        } else {
            titleLayout.setMiddleText("文档");
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Child views are removed and the WebView is destroyed before super runs; both steps
            // are skipped if onCreate never bound the WebView.
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Applies both reflective routes; a member the running platform lacks is skipped without
     * affecting the other route.
     */
    protected void setZoomControlsVisible(boolean visible) {
        setZoomButtonsController(visible);
        setDisplayZoomControls(visible);
    }

    /**
     * 启用WebView内置缩放
     */
    public void setBuiltInZoomControls() {
        if (mWebView != null) {
            mWebView.getSettings().setBuiltInZoomControls(true);
        }
    }

    /**
     * 关掉缩放按钮
     */
    protected void dismissZoomControl() {
        // Calls WebView's non-public dismissZoomControl by reflection. NoSuchMethodException is
        // ignored and any other failure is only printed.
        try {
            WebView.class.getDeclaredMethods();
            Method method = WebView.class.getDeclaredMethod("dismissZoomControl");
            if (method != null) {
                method.setAccessible(true);
                method.invoke(mWebView);
            }
        } catch (NoSuchMethodException nsme) {
            // 没有该方法时不做处理
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setZoomButtonsController(boolean visible) {
        try {
            try {

                // Replaces WebView's private mZoomButtonsController with a new controller for
                // mWebView whose zoom controls are shown or hidden according to visible. A missing
                // field is ignored and other failures are printed.
                Field mField = WebView.class.getDeclaredField("mZoomButtonsController");
                if (mField != null) {
                    mField.setAccessible(true);
                    ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(
                            mWebView);
                    if (visible) {
                        mZoomButtonsController.getZoomControls().setVisibility(
                                View.VISIBLE);
                    } else {
                        mZoomButtonsController.getZoomControls().setVisibility(
                                View.GONE);
                    }
                    mField.set(mWebView, mZoomButtonsController);
                }
            } catch (NoSuchFieldException e) {
                // 没有该字段时不做处理
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setDisplayZoomControls(boolean visible) {
        try {
            WebSettings.class.getDeclaredMethods();
            // Invoked reflectively on mWebSettings, which onCreate takes from mWebView, so this is
            // meant to be called after onCreate; a missing method is ignored.
            Method method = WebSettings.class.getDeclaredMethod("setDisplayZoomControls",
                    new Class[]{boolean.class});
            if (method != null) {
                method.setAccessible(true);
                method.invoke(mWebSettings, new Object[]{visible});
            }
        } catch (NoSuchMethodException nsme) {
            // 没有该方法时不做处理
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 whatever network type NetworkStatusWatcher reports.
     */
    public static int getMaxContentLength() {
        if (NetworkStatusWatcher.getNetworkType() == NetworkStatusWatcher.NETWORK_WIFI) {
        }
        return 0;
    }

}
