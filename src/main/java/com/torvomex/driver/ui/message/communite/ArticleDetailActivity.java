/*
 * Shows one article of the type given in the Intent. onCreate reads the title and type extras and
 * then calls initData. initData configures the WebView and asks article_detail for that type. If
 * the response holds any article with a non-empty web_url, the first article's page is loaded;
 * otherwise the WebView stays blank.
 */
package com.torvomex.driver.ui.message.communite;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.model.news.NewsModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Article page opened by type (PubDynamicActivity sends title "发布协议", type "pub"): asks
 * article_detail for the article of that type and shows its web page.
 */
public class ArticleDetailActivity extends BaseActivity {

    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.webview)
    WebView webView;

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        ButterKnife.bind(this);
        setStatusBarWhite();
        titleContent.setText(getIntent().getStringExtra("title"));
        // type must be read before initData, because the request map uses it.
        type = getIntent().getStringExtra("type");
        initData();
    }

    @Override
    protected void initData() {
        // A plain WebViewClient makes link taps load inside this WebView instead of leaving the
        // app.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        Map<String, String> map = MapUtils.createMap();
        map.put("type", type);
        Observable<HttpResult<List<NewsModel>>> observable = Api.getDefault().article_detail(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<NewsModel>>(this) {
            @Override
            protected void _onNext(List<NewsModel> list) {
                // Only the first article counts. A null or empty list, or an empty web_url, loads
                // nothing.
                if (list != null && list.size() > 0 && !isEmpty(list.get(0).getWeb_url())) {
                    webView.loadUrl(list.get(0).getWeb_url());
                }
            }
        }, "article_detail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    @OnClick(R.id.title_left_back)
    public void onViewClicked(View view) {
        // The back arrow just closes the screen.
        finish();
    }
}
