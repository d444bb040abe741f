/*
 * Shows a document, image or text file inside the WebView inherited from WebViewBaseActivity.
 * onCreate sets up zoom, the previous/next buttons and single-tap handling, then reads office_key
 * and file_type_key from the intent. Office files go to previewOffice, which fetches
 * DocumentPreviewInfo from DocService and loads one HTML page at a time through getOfficeFile and
 * getHtml. Other files are read from the disk cache or downloaded through MsgDataController and
 * drawn by previewLocalData. currentIndex, pageCount, attachPath and fileSourceType are inherited
 * fields shared by these calls, and a waiting dialog shown through showDialog and removed with
 * removeDialog covers each load.
 */
package com.mibetra.baichuan.office;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.adapter.SyncImageLoader;
import com.mibetra.baichuan.dialogs.LoadingProDialog;
import com.mibetra.baichuan.network.api.DocService;
import com.mibetra.baichuan.network.JsonHelper;
import com.mibetra.baichuan.network.beans.DocumentPreviewInfo;
import com.mibetra.baichuan.protos.ServerProtobuf;
import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.utils.IOUtils;
import com.mibetra.baichuan.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileInputStream;

public class OfficeActivity extends WebViewBaseActivity implements View.OnClickListener{
    /**
     * Starts as 0 and is overwritten in onCreate when there is an intent; previewLocalData renders
     * only the image and text values and ignores the rest.
     */
    public int file_type = 0;
    
    private boolean isOffice;
    
    public static final int file_type_image = 1;
    public static final int file_type_text = 2;
    public static final int file_type_office = 3;
    public static final int file_type_other = 4;
    
    public static final String file_type_key = "file_type_key";
 
    public static final String office_key = "office_key";
    private Button btnPre;
    private Button btnNext;
    private View bottomBtnlayout;
    /**
     * removeDialog discards the instance rather than hiding it, so each later showDialog builds a
     * fresh one through onCreateDialog.
     */
    private static final int DIALOG_WAITING_LOAD = 1;

    /**
     * Null until previewOffice parses a reply; while null, enableButton keeps the next button
     * disabled.
     */
    DocumentPreviewInfo mDocumentPreviewInfo;
    /**
     * 用来识别单击
     */
    protected GestureDetector mGestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setIgnoreMultitouch(false);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        
        WebSettings settings = mWebView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        settings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setLoadWithOverviewMode(true);
        // 50 is the default scale; text and office files raise it to 100 once the intent has been
        // read.
        mWebView.setInitialScale(50);
		mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		mWebView.setVerticalScrollbarOverlay(true);
		mWebView.setHorizontalScrollbarOverlay(true);
		
        //隐藏缩放按钮
		if(Integer.valueOf(Build.VERSION.SDK) < 11) {
			setZoomButtonsController( false);
		} else {
			setDisplayZoomControls(false);
		}
        btnPre = (Button) findViewById(R.id.open_office_btnPre);
        btnNext = (Button) findViewById(R.id.open_office_btnNext);
        bottomBtnlayout = findViewById(R.id.bottom_btn_layout);
        bottomBtnlayout.setVisibility(View.VISIBLE);
        btnPre.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        mGestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                auto();
                return true;
            }
        });
        // Returning the detector's result lets it consume the single tap it handles, while every
        // other event goes on to the WebView for scrolling and zooming.
        mWebView.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });

        Intent intent = getIntent();
        if(intent!=null){
            // Missing extras default to an office file, which is how spreadsheets launched by
            // FsUtils.openInOfficeBrowser reach previewOffice.
            isOffice = intent.getBooleanExtra(office_key, true);
            file_type = intent.getIntExtra(file_type_key,file_type_office);
            if(file_type_text == file_type || isOffice)
              mWebView.setInitialScale(100);
            showDialog(DIALOG_WAITING_LOAD);
            if(isOffice) {
                previewOffice();
            } else {
                bottomBtnlayout.setVisibility(View.GONE);
                // The cache file is keyed by attachPath; if it already exists, it is rendered at
                // once and no download starts.
                String path = SyncImageLoader.getDiskCachePath(attachPath);
                File cacheFile = new File(path);
                if(cacheFile.exists()){
                    previewLocalData(path);
                }else {
                    // Only onTaskStart is acted on. Its non-null result is taken as the local file
                    // path and passed to previewLocalData on the UI thread, since WebView calls
                    // must run there.
                    ITaskListener l = new ITaskListener() {

                        @Override
                        public void onTaskStart(final Object result) {
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    if(result != null){
                                        String path = result.toString();
                                        previewLocalData(path);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onTaskProgress(Object task, int progress, int percent) {
                        }

                        @Override
                        public void onTaskComplete(Object task) {
                        }
                    };
                    // Source type 1 fetches by token, 2 by source type Qixin, and 0 as a notice;
                    // any other value starts no download.
                    switch(fileSourceType){
                        case 1:
                            MsgDataController.getInstance(mContext).downloadByToken(attachPath, l);
                            break;
                        case 2:
                            MsgDataController.getInstance(mContext).downloadBySourceType(attachPath, ServerProtobuf.DownloadFileSourceType.Qixin, l);
                            break;
                        case 0:
                            MsgDataController.getInstance(mContext).downloadNotice(attachPath, l);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
    
    /**
     * Always removes the waiting dialog, even for a file_type with no renderer. Images are wrapped
     * in an inline HTML page that centres them on black and shrinks them to fit the view; text is
     * loaded from its file URL.
     */
    final void previewLocalData(String uri){
        File file = new File(uri);
        removeDialog(DIALOG_WAITING_LOAD);
        switch(file_type){
            case file_type_image:{
                try {
                    String data = "<!doctype html><html lang='en'>  " +
                            "<head>  " +
                            "<meta charset='UTF-8'> "+
                            "<title>PPT</title>   " +
                              "<meta name='viewport' content='width=device-width,initial-scale=1.0, user-scalable=yes'>"+
                              "<style>*{margin:0;padding:0;} html,body{height:100%;background:#000;} body{position:relative;}img{position:absolute;max-width:100%;max-height:100%;top:0;left:0;right:0;bottom:0;margin:auto;}</style>"+
                            "</head>" +
                            "<body>"+
                            "<img  src='file:///"+uri+"'/>"+
                            "</body>" +
                            "</html>";
                    if(mWebView!=null) {
                    	mWebView.loadDataWithBaseURL("about:blank",data, "text/html", "utf-8", "");   
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case file_type_text:{
                try {
                    String filename = "file://"+file.getAbsolutePath();
                    if(mWebView!=null) {
                        FileInputStream in = new FileInputStream(file);
                        // Reads at most 10 bytes into a zero-filled buffer. A file shorter than
                        // three bytes leaves zeros behind, so getCode falls back to gbk.
                        byte buf[] = new byte[10];
                        in.read(buf);
                        in.close();
                        String code = getCode(buf);
                        mWebView.getSettings().setDefaultTextEncodingName(code);
                        mWebView.loadUrl(filename);   
                     }
                 } catch (Exception e) {
                    e.printStackTrace();
                 }
                 break;
            }
        }
    }

    /**
     * On a non-null reply it parses the JSON, stores pageCount, loads the page at currentIndex and
     * refreshes the title; a null reply only shows a toast. Parsing exceptions are printed and
     * swallowed, so the screen stays as it was.
     */
    private void previewOffice(){
        showDialog(DIALOG_WAITING_LOAD);
        DocService.sendDocPreview(attachPath, fileSourceType, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                removeDialog(DIALOG_WAITING_LOAD);
                if(mWebView!=null) {
	                try {
	                    if(responseInfo!=null && responseInfo.result!=null){
	                        mDocumentPreviewInfo = JsonHelper.fromJson(responseInfo.result,DocumentPreviewInfo.class);
	                        pageCount = mDocumentPreviewInfo.pageCount;
	                        getOfficeFile(mDocumentPreviewInfo, currentIndex);
	                        updateTitle();
	                    }else{
	                        ToastUtils.showToast("网络错误, 下载失败");
	                    }
	                } catch (Exception e) {
	                    e.printStackTrace();
	                }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                removeDialog(DIALOG_WAITING_LOAD);
                ToastUtils.showToast("无法读取文稿");
                removeDialog(DIALOG_WAITING_LOAD);
            }
        });
    }

    /**
     * Reads the byte-order mark in Java's signed bytes: FF FE (-1, -2) gives UTF-16, FE FF (-2,
     * -1) gives Unicode, and EF BB BF (-17, -69, -65) gives UTF-8; anything else falls back to
     * gbk. It reads up to three entries, so a non-empty buffer needs at least that length;
     * previewLocalData passes ten.
     */
    public String getCode(byte[] buf){
        if (buf == null || buf.length == 0)
            return "gbk";
        String filecode ="gbk";
        if (buf[0] == -1 && buf[1] == -2) {
            filecode = "UTF-16";
        }
        if (buf[0] == -2 && buf[1] == -1) {
            filecode = "Unicode";
        }
        if (buf[0] == -17 && buf[1] == -69 && buf[2] == -65) {
            filecode = "UTF-8";
        }
        return filecode;
    }

    /**
     * Refreshes the button states first. A null info just removes the dialog; previewFormat 2
     * fetches the current page as HTML; any other format goes to getAllPictrue and hides the page
     * buttons.
     */
    final void getOfficeFile(DocumentPreviewInfo info, int index) {
    	enableButton(index);
    	if(info==null) {
    		removeDialog(DIALOG_WAITING_LOAD);
    	} else if(info.previewFormat==2) {
            enableButton(index);
            getHtml();
        } else {
        	getAllPictrue(index, new StringBuffer());
            bottomBtnlayout.setVisibility(View.GONE);
        } 
    }
    
    public void getHtml(){
        updateTitle();
        // Asks for the page at currentIndex, sized to the screen width and capped by
        // getMaxContentLength. The isFinishing checks stop the callbacks from touching a WebView
        // that onDestroy has already destroyed and set to null.
        DocService.downloadDocPage(fileSourceType, attachPath, currentIndex, App.intScreenWidth, getMaxContentLength(), new RequestCallBack<File>() {

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                if(!OfficeActivity.this.isFinishing()){
                    if(responseInfo.result.exists()){
                        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
                        mWebView.loadUrl("file://"+responseInfo.result.getAbsolutePath());
                    }else{
                        ToastUtils.showToast("加载失败！");
                    }
                    removeDialog(DIALOG_WAITING_LOAD);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                if(!OfficeActivity.this.isFinishing()){
                    ToastUtils.showToast("加载失败！");
                    removeDialog(DIALOG_WAITING_LOAD);
                }
            }
        });
    }

    /**
     * The waiting dialog can be closed with back but not by touching outside it.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
            case DIALOG_WAITING_LOAD:
            	LoadingProDialog pd = LoadingProDialog.createLoadingDialog(this);
                dialog = pd;
                pd.setCancelable(true);
                pd.setCanceledOnTouchOutside(false);
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    private void getAllPictrue(int page, StringBuffer buffer) {
    }

    /**
     * Builds the path as office directory, separator and attachPath; the overload appends the page
     * number, so page 3 ends in attachPath followed by "3".
     */
    public String getPictrueName(){
        return IOUtils.getInstance().getOfficeDir().getAbsolutePath()
                +File.separator +attachPath;
    }

    public String getPictrueName(int pager){
        return IOUtils.getInstance().getOfficeDir().getAbsolutePath()
                +File.separator +attachPath +pager;
    }

    /**
     * With pageCount 5, index 0 disables previous and enables next, while index 4 disables next.
     * These bounds keep onClick's index changes within 0 to pageCount - 1.
     */
    public void enableButton(int currentIndex) {
        if(currentIndex <=0 ) {
            btnPre.setEnabled(false);
        } else {
            btnPre.setEnabled(true);
        }
        if(mDocumentPreviewInfo != null && currentIndex < mDocumentPreviewInfo.pageCount - 1){
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    /**
     * The WebView is detached from its parent before destroy(). It is set to null only after
     * super.onDestroy, and the later null checks in the callbacks rely on that.
     */
    @Override
    protected void onDestroy() {
        IOUtils.getInstance().clearOfficeDir();
        if(mWebView!=null){
	        if(mWebView.getSettings().getBuiltInZoomControls()){
	        	mWebView.setVisibility(View.GONE);
	        }
	        mWebView.removeAllViews();
	        ((ViewGroup)mWebView.getParent()).removeView(mWebView);
	        mWebView.destroy();
        }
        super.onDestroy();
        mWebView = null;
    }
    
    /**
     * currentIndex changes before the reload, so getOfficeFile and getHtml both see the new page
     * and enableButton recomputes the limits for it.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.open_office_btnPre :
                currentIndex -- ;
                showDialog(DIALOG_WAITING_LOAD);
                getOfficeFile(mDocumentPreviewInfo, currentIndex);
                break;
            case R.id.open_office_btnNext :
                currentIndex ++ ;
                showDialog(DIALOG_WAITING_LOAD);
                getOfficeFile(mDocumentPreviewInfo, currentIndex);
                break;
            default:
                break;
        }
    }
}
