/*
 * Holds one eager singleton that keeps a Context, a WeChat IWXAPI and a Tencent instance for
 * sharing links and starting email or session-picker screens. init must run before any instance
 * method, because it stores the Context and createWxApi builds both SDK objects. Every other
 * instance method reads context, api or mTencent. compressBitmapToBytes is static and needs no
 * setup.
 */
package com.mibetra.baichuan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.qixin.message.SelectSessionActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class ShareUtils {
    private Tencent mTencent;
    public static ShareUtils getInstance() {
        return instance;
    }
    private ShareUtils() {
        
    }
    
    /**
     * Created once at class load. getInstance returns this same object on every call.
     */
    private static ShareUtils instance = new ShareUtils();
    Context context;
    String APP_ID = "YOUR_WECHAT_APP_ID";
    IWXAPI api;
    boolean registered = false;
    String openId = "YOUR_QQ_APP_ID";

    final int SHARE_SCENE_SESSION = 1;
    
    final int SHARE_SCENE_TIMELINE = 2;
    
    final int SHARE_SCENE_FAVORITE = 3;
    
    public void init(Context context) {
        this.context = context;
        api = createWxApi();
    }
    
    /**
     * 分享WebPage 
     */
    public void shareWebpage(String url, String title, String description) {
        byte[] bytes = null;
        // The logo is encoded into the thumbnail bytes and recycled in the same call, because
        // compressBitmapToBytes is passed true.
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_weixin_logo);
        if (bmp != null) {
            bytes = compressBitmapToBytes(bmp, true);
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (bytes != null) {
            msg.thumbData = bytes;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes the transaction tag differ from call to call.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = 0;
        api.sendReq(req);
    }
    
    public void shareToQq(final Activity activity, final String title, final String desc, final String shareUrl, final String imageUrl) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", desc);
        params.putString("targetUrl", shareUrl);
        params.putString("imageUrl", imageUrl);
        // No listener is passed, so the share result is not observed here.
        mTencent.shareToQQ(activity, params, null);
    }
    
    public void openSelectSession(final String netdisk) {
        Intent intent = new Intent(context, SelectSessionActivity.class);
        intent.putExtra("netdisk", netdisk);
        context.startActivity(intent);
    }
    
    public boolean isWeChatInstalled() {
        boolean installInfo = false;
        PackageManager manager = context.getPackageManager();
        // Scans every installed package. An entry with a null versionName is skipped even if its
        // package name matches.
        List<PackageInfo> pinfo = manager.getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            PackageInfo info = pinfo.get(i);
            if (info.versionName == null || !"com.tencent.mm".equalsIgnoreCase(info.packageName)) {
                continue;
            }
            else {
                installInfo = true;
                break;
            }
        }

        return installInfo;
    }
    
    public void sendEmail(final String netdisk) {
        Intent data = new Intent(Intent.ACTION_SENDTO);
        // A mailto: URI limits the chooser to email apps. When none is installed, the failure is
        // caught and a toast is shown.
        data.setData(Uri.parse("mailto:"));
        data.putExtra(Intent.EXTRA_SUBJECT, "邮件纷享");
        data.putExtra(Intent.EXTRA_TEXT, netdisk);
        try {
            context.startActivity(data);
        } catch (Exception e) {
            ToastUtils.show("您还没有安装邮件发送程序！");
        }
    }
    
    private IWXAPI createWxApi() {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        // Registers the app id with WeChat. The method also sets mTencent as a side effect, which
        // shareToQq relies on.
        api.registerApp(APP_ID);
        mTencent = Tencent.createInstance(openId, context);
        return api;
    }
    
    public static byte[] compressBitmapToBytes(Bitmap bitmap, boolean isRecycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG at quality 100. With isRecycle set, the caller must not use the Bitmap afterwards.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (isRecycle) {
            bitmap.recycle();
        }
        byte[] result = baos.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect; the bytes were already copied out by
            // toByteArray.
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
