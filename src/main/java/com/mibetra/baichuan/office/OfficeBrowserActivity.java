package com.mibetra.baichuan.office;

import android.content.Intent;
import android.os.Bundle;

import com.mibetra.baichuan.R;

/**
 * Opens attachments that OfficeActivity doesn't take directly. Documents the preview service
 * renders (canPreview) go on to OfficeActivity's paged preview with the same extras; any other
 * file shows a tip instead, and the title bar's menu downloads it.
 */
public class OfficeBrowserActivity extends WebViewBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (canPreview) {
            startActivity(new Intent(getIntent()).setClass(this, OfficeActivity.class));
            finish();
        } else {
            mWebView.loadDataWithBaseURL(null, "<p style='text-align:center;margin-top:40%'>"
                    + getString(R.string.office_preview_tip) + "</p>", "text/html", "utf-8", null);
        }
    }
}
