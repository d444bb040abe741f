package com.mibetra.baichuan.netdisk;

import android.view.View;

import com.mibetra.baichuan.utils.ShareUtils;

class TrendsFragment$6 implements View.OnClickListener {
    TrendsFragment fragment;

    @Override
    public void onClick(View v) {
        // Clicks do nothing until a share URL has arrived.
        if ("".equals(fragment.shareUrl)) return;
        // The clicked view's ID picks the share channel, from 0 to 3.
        switch (v.getId()) {
            case 0:
                ShareUtils.getInstance().openSelectSession(fragment.shareUrl);
                break;
            case 1:
                ShareUtils.getInstance().shareToQq(fragment.getActivity(), "分享到QQ", "示例云盘", fragment.shareUrl, "");
                break;
            case 2:
                // Only sent when canShare, which onCreate sets from isWeChatInstalled.
                if (fragment.canShare) {
                    ShareUtils.getInstance().shareWebpage(fragment.shareUrl, "分享示例云盘", "标题");
                }
                break;
            case 3:
                ShareUtils.getInstance().sendEmail(fragment.shareUrl);
                break;
        }
    }
}
