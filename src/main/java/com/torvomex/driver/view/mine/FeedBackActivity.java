/*
 * Collects a typed suggestion and a set of uploaded image paths, then submits both to the feedback
 * endpoint. Tapping the image button starts CommonApi's permission and picker flow.
 * onActivityResult hands the camera file path or the gallery Uri back to CommonApi, which reports
 * each upload through resultImageUrl. Each reported path is appended to both imageTrueList (shown)
 * and paramList (sent), and a SuggestEvent over EventBus removes the same index from both, so the
 * two lists must stay the same length and order. setImage redraws the strip after every change,
 * and the EventBus registration in initData is paired with the unregistration in onDestroy.
 */
package com.torvomex.driver.view.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.model.event.SuggestEvent;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.CommonApi;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.viewholder.SuggestViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

/**
 * @description 类功能描述：意见反馈
 */
public class FeedBackActivity extends BaseActivity implements CommonApi.UpLoadImageParam {
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.suggest_et)
    EditText suggestEt;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    @BindView(R.id.suggest_iv)
    ImageView suggestIv;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Replaced with a new instance on every setImage call, so it only exists after the first image
     * has been reported.
     */
    private RecyclerArrayAdapter<String> adapter;
    private String localImagePath;
    private List<String> imageUrlList = new ArrayList<>();
    /**
     * Paths shown in the image strip, in the order uploads were reported; this list alone decides
     * which add-button icon shows.
     */
    private List<String> imageTrueList = new ArrayList<>();
    /**
     * Paths joined into the request's image_path; it gets the same entries at the same indexes as
     * imageTrueList.
     */
    private List<String> paramList = new ArrayList<>();
    private File file;
    /**
     * Holds only the most recently reported path.
     */
    private String params_img;
    private int size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("意见反馈");
        // Registering here lets onDataSynEvent receive removal events from the image rows while
        // this screen exists.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.rlBack, R.id.suggest_iv, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.suggest_iv:
                // This activity is passed both as the context and as the UpLoadImageParam
                // callback, so upload results return to resultImageUrl.
                CommonApi.getInstance().checkPermission(this,"user","image","","",this);
                break;
            case R.id.tvSubmit:
                // The emptiness check runs on the trimmed text, the same text that is sent.
                if (isEmpty(suggestEt.getText().toString().trim())) {
                    showToast("请输入内容");
                } else {
                    subFeedback();
                }
                break;
        }
    }

    private void subFeedback() {
        // Joins the paths with "@" between entries and none after the last: ["a","b","c"] becomes
        // "a@b@c", and an empty list gives an empty string.
        StringBuffer param = new StringBuffer();
        Map<String, String> map = MapUtils.createMap();
        map.put("content", suggestEt.getText().toString().trim());

        if (paramList.size() > 0) {
            for (int j = 0; j < paramList.size(); j++) {
                if (j != (paramList.size() - 1)) {
                    param.append(paramList.get(j) + "@");
                } else {
                    param.append(paramList.get(j));
                }
            }
        }

        map.put("image_path", param.toString());
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().feedback(map);
        // The call is tagged "feedback" and tied to lifecycleSubject with DESTROY, so it is bound
        // to this activity's lifecycle; only success is handled here.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber(this) {
            @Override
            protected void _onNext(Object o) {
                CommonUtils.showSuccess(FeedBackActivity.this,"反馈成功");
            }
        }, "feedback",
                ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 19001 the path is read from RxGalleryFinalApi.fileImagePath rather than from
        // the Intent, then passed to CommonApi for upload.
        if (requestCode == 19001 && resultCode == RESULT_OK) {
            localImagePath = RxGalleryFinalApi.fileImagePath.getPath();
            CommonApi.getInstance().setPathAndQ(this,"user",localImagePath,this);
        }
        // For request 1119 the picked image arrives as the Intent's data Uri, so a null Intent
        // returns before anything is uploaded.
        if (requestCode == 1119 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            CommonApi.getInstance().setSelectPhotoPathAndQ(this,uri,"user",this);
        }
    }

    @Override
    public void resultImageUrl(String url, String substring, File file) {
        params_img = substring;
        imageTrueList.add(params_img);
        paramList.add(params_img);
        setImage();
    }

    @Override
    public void resultImageUrlFail() {

    }

    /**
     * Rebuilds the layout manager and adapter each time and refills from imageTrueList, so the
     * strip always mirrors that list. The add button hides at 4 images and shows a different icon
     * for 0 to 3; any other count leaves it unchanged.
     */
    private void setImage() {
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SuggestViewHolder(parent);
            }
        });
        adapter.addAll(imageTrueList);
        if (imageTrueList.size() == 4) {
            suggestIv.setVisibility(View.GONE);
        } else if (imageTrueList.size() == 1) {
            suggestIv.setImageResource(R.mipmap.camera_two);
            suggestIv.setVisibility(View.VISIBLE);
        } else if (imageTrueList.size() == 2) {
            suggestIv.setImageResource(R.mipmap.camera_three);
            suggestIv.setVisibility(View.VISIBLE);
        } else if (imageTrueList.size() == 3) {
            suggestIv.setImageResource(R.mipmap.camera_four);
            suggestIv.setVisibility(View.VISIBLE);
        } else if (imageTrueList.size() == 0) {
            suggestIv.setImageResource(R.mipmap.camera_suggest);
            suggestIv.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onDataSynEvent(SuggestEvent event) {
        // Clears the old adapter, removes the event's position from both lists so their indexes
        // stay aligned, then redraws.
        adapter.clear();
        imageTrueList.remove(event.getPosition());
        paramList.remove(event.getPosition());
        setImage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
