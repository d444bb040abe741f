package com.mibetra.baichuan.notice;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.network.WebApiUtils;
import com.mibetra.baichuan.utils.ActionBarHelper;

/**
 * Shows a notice's rich text page: extra "title", and "webUrl", a path on the server.
 */
public class RichTextWebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rechtext_webview_layout);
        ActionBarHelper.setupToolbar(this, (Toolbar) findViewById(R.id.toolbar), getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.richtext_webview);
        // links stay in this screen
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(WebApiUtils.baseUrl + getIntent().getStringExtra("webUrl"));
    }
}
