/*
 * Shows a web page in a WebView, with its address and title picked in onCreate from the "type"
 * intent extra, and gives loaded pages a JavaScript bridge named "zsln". onCreate reads the extras
 * and then calls initData, which sets up the WebView, registers the bridge and loads web_url. The
 * WebViewClient stores each starting page URL in pageUrl, and the bridge's token and call methods
 * check it before acting. A loading dialog shows from page start to page finish, and the back key
 * steps through the WebView history before closing the activity.
 */
package com.torvomex.driver.ui.mine;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.retrofit.util.LogUtils;
import com.torvomex.driver.ui.user.LoginActivity;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.DialogUtils;
import com.torvomex.driver.utils.ShareManager;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class ProtocolActivity extends BaseActivity {

    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.webview_protocol)
    WebView webView;

    private String type;
    private String web_url;
    private String title;
    private String id;
    private volatile String pageUrl;

    private boolean isTrustedPage() {
        String page = pageUrl;
        if (page == null || web_url == null) return false;
        Uri pageUri = Uri.parse(page);
        Uri baseUri = Uri.parse(web_url);
        return pageUri.getHost() != null && pageUri.getHost().equalsIgnoreCase(baseUri.getHost());
    }

    /**
     * Page scripts call these methods through the bridge, and WebView runs them on a background
     * thread, not the UI thread.
     */
    public class JSExternal {
        //获取用户Token
        @JavascriptInterface
        public String token() {
            // The page gets null instead of the token when its host differs from the host of
            // web_url.
            if (!isTrustedPage()) return null;
            String mToken = MyApplication.getInstances().getToken();
            return mToken;
        }

        //展示预览图片
        @JavascriptInterface
        public void show_img(String imgUrl) {
            Log.d("flag", "click_show_img: " + imgUrl);
            // The list is cleared first so the browser opens with exactly this one image, at index
            // 0.
            imagesList.clear();
            imagesList.add(imgUrl);
            MNImageBrowser.showImageBrowser(ProtocolActivity.this, webView, 0, imagesList);
        }

        //跳转登录页面
        @JavascriptInterface
        public void showLogin(String is_login) {
            Log.d("flag", "showLogin: ");
            // Only the string "1" brings up the prompt; any other value does nothing.
            if (is_login.equals("1")) {
                DialogUtils.getInstance().showTipDialog(ProtocolActivity.this, "您尚未登录，是否现在去登录？", new DialogUtils.CancelClick() {
                    @Override
                    public void cancel() {

                    }
                }, new DialogUtils.ConfirmClick() {
                    @Override
                    public void confirm() {
                        // Confirming opens the login screen; cancelling leaves the page as it is.
                        openActivity(LoginActivity.class);
                    }
                });
            }
        }

        //拨打电话
        @JavascriptInterface
        public void call(String phone) {
            // Nothing is dialled when the current page's host does not match the host of web_url.
            if (!isTrustedPage()) return;
            CommonUtils.getInstance().call(ProtocolActivity.this, phone);
        }

        //返回
        @JavascriptInterface
        public void back(String back) {
            // Closes the activity whatever the argument is and whatever the WebView history holds.
            finish();
        }
    }

    @BindView(R.id.iv_share)
    ImageView iv_share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        ButterKnife.bind(this);
        setStatusBar();
        // The extra must be present, because a switch on a null String throws
        // NullPointerException. An unrecognised value leaves web_url null and the title unset.
        type = getIntent().getStringExtra("type");
        switch (type) {
            case "protocol":
                titleContent.setText("网签协议");
                web_url = getIntent().getStringExtra("url");
                break;
            case "service":
                titleContent.setText("服务条款");
                // service_url already holds its value here, because field initializers run when
                // the activity is constructed, before onCreate.
                web_url = service_url;
                break;
            case "privacy":
                titleContent.setText("隐私政策");
                web_url = (String) Hawk.get("privacy_url");
                break;
            case "share":
                title = getIntent().getStringExtra("title");
                web_url = getIntent().getStringExtra("url");
                titleContent.setText(title);
                iv_share.setVisibility(View.VISIBLE);
                share_title = getIntent().getStringExtra("share_title");
                share_desc = getIntent().getStringExtra("share_desc");
                share_url = getIntent().getStringExtra("share_url");
                // ShareManager gets the share data now, so a later tap on iv_share can share it
                // with a call that takes no arguments.
                ShareManager.getInstance().init(this, share_url, share_title, share_desc);
                break;
            case "common":
                title = getIntent().getStringExtra("title");
                web_url = getIntent().getStringExtra("url");
                titleContent.setText(title);
                break;
        }
        // Runs after the switch because initData loads whichever web_url the switch chose.
        initData();
    }

    String service_url = "http://m.protocol-host.example/protocol/driver_app_register";
    String share_url = "";
    String share_title = "";
    String share_desc = "";
    /**
     * Used by show_img, which replaces its contents with a single URL on each call.
     */
    ArrayList<String> imagesList = new ArrayList<>();

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initData() {
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The URL is stored as loading starts, so bridge calls made by this page are
                // checked against the page that is loading.
                pageUrl = url;
                // The dialog stays up until onPageFinished dismisses it.
                showCommonDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissCommonDialog();
            }
        });
        final WebSettings loadsetting = webView.getSettings();
        loadsetting.setJavaScriptEnabled(true);
        loadsetting.setBuiltInZoomControls(true);
        loadsetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        loadsetting.setUseWideViewPort(true);
        loadsetting.setLoadWithOverviewMode(true);
        loadsetting.setSavePassword(true);
        loadsetting.setSaveFormData(true);
        loadsetting.setDomStorageEnabled(true);
        webView.requestFocus();
        webView.requestFocusFromTouch();

        JSExternal jsExternal = new JSExternal();
        // Page scripts reach the JSExternal methods through the global object zsln, for example
        // zsln.token().
        webView.addJavascriptInterface(jsExternal, "zsln");
        loadsetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        loadsetting.setSupportZoom(true);
        loadsetting.setBuiltInZoomControls(true);
        loadsetting.setDisplayZoomControls(false);
        LogUtils.d("flag", "web_url==" + web_url);
        webView.loadUrl(web_url);
    }


    @OnClick({R.id.title_left_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.iv_share:
                ShareManager.getInstance().share();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first returns to the previous page in the WebView; only when there is no history
        // does default handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
