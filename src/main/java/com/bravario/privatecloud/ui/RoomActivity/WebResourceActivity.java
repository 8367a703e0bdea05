/*
 * Shows the web page given by the intent's url in a WebView, titled with the intent's title.
 */
package com.bravario.privatecloud.ui.RoomActivity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.base.BaseActivity;

/**
 * 网页：打开 "url"，标题为 "title"
 */
public class WebResourceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_resource);
        setTopBar(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
