/*
 * Shows a page in a WebView with JavaScript and DOM storage on, and sets the "title" extra as the
 * bar title. The system back key first walks the WebView's history and leaves the screen only when
 * none is left, while the bar's back button closes the screen at once.
 */
package com.torvomex.driver.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;

/**
 * Web page with a title bar: callers pass the extras "title" and "url" (privacy policy, user
 * agreement, e-contract, news and help articles).
 */
public class WebviewActivity extends BaseActivity {

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife.bind finds views, and initData
        // runs last because it uses the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        // A missing extra passes null, which shows an empty title.
        tvTitle.setText(getIntent().getStringExtra("title"));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // With no url, the WebView stays blank.
        if (!isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @OnClick(R.id.rlBack)
    public void onViewClicked(View view) {
        // Closes even when the WebView still has history, unlike the system back key.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Steps back one page at a time, e.g. after two clicked links it takes two presses to
        // reach the first page and a third to leave.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
