/*
 * Runs an online customer-service chat screen. On creation it loads the chat history from
 * help_history into the list, and it sends new messages through help_send. A message can start
 * from the send button, the keyboard's send action, an EventBus DriverSendQuesttionEvent, or a
 * picked image whose URL arrives through the UpLoadImageParam callbacks, and all four routes end
 * in requestSend. Each sent message is shown locally at once, and the server's reply records are
 * appended when help_send answers. The activity registers with EventBus in initData and
 * unregisters in onDestroy.
 */
package com.torvomex.driver.view.msg;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.model.event.DriverSendQuesttionEvent;
import com.torvomex.driver.model.user.ServiceChatRecordModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.CommonApi;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.viewholder.ServiceChatRecordViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

/**
 * 消息-在线客服
 */
public class AutoServiceActivity extends BaseActivity implements CommonApi.UpLoadImageParam {
    /**
     * Mirrors the adapter's items in the same order, so its size gives the index of the last row
     * for scrolling.
     */
    private List<ServiceChatRecordModel> modelList = new ArrayList<>();
    RecyclerArrayAdapter<ServiceChatRecordModel> adapter;

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;
    @BindView(R.id.rlChoosePic)
    RelativeLayout rlChoosePic;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.rlSend)
    RelativeLayout rlSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_service_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("在线客服");
        // Paired with the unregister in onDestroy; without this registration the event handler
        // below would never receive DriverSendQuesttionEvent.
        EventBus.getDefault().register(this);
        easyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        easyRecycleView.setAdapter(adapter = new RecyclerArrayAdapter<ServiceChatRecordModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ServiceChatRecordViewHolder(parent);
            }
        });

        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is consumed by returning true; any other action falls
                // through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    CommonUtils.hideSoft(AutoServiceActivity.this, etContent);
                    requestSend();
                    return true;
                }
                return false;
            }
        });

        getData();
    }

    /**
     * Loads the whole chat history and shows it with the newest entry in view.
     */
    private void getData() {
        Map<String, String> map = MapUtils.createMap();

        Observable<HttpResult<List<ServiceChatRecordModel>>> observable = Api.getDefault().help_history(map);

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ServiceChatRecordModel>>(this) {
            @Override
            protected void _onNext(List<ServiceChatRecordModel> o) {
                // History replaces whatever is shown, so the adapter and modelList are cleared and
                // refilled together to stay aligned.
                adapter.clear();
                modelList.clear();
                adapter.addAll(o);
                modelList.addAll(o);

                easyRecycleView.scrollToPosition(modelList.size() - 1);

            }
        }, "help_history", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, false);
    }

    @OnClick({R.id.rlBack, R.id.rlChoosePic, R.id.rlSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.rlChoosePic:
                // Opens the picture flow; the chosen image comes back through onActivityResult and
                // then resultImageUrl.
                CommonApi.getInstance().picture(this, "user", this);
                break;
            case R.id.rlSend:
                requestSend();
                break;
        }
    }

    /**
     * URL of a picked image waiting to be sent; a non-empty value makes requestSend send an image
     * instead of text, and the value is cleared once that image is sent.
     */
    String imgUrl;
    String localUrl;

    private void requestSend() {
        // Returns without a request when there is neither a pending image nor typed text.
        if (isEmpty(imgUrl) && isEmpty(etContent.getText().toString()))
            return;
        final Map<String, String> map = MapUtils.createMap();
        // An image takes priority: with both imgUrl and text present, only the image goes out as
        // message_type "3" and the text stays in the box for the next send; text alone goes out as
        // message_type "2".
        if (!isEmpty(imgUrl)) {
            map.put("message_type", "3");
            map.put("content", imgUrl);
        } else if (!isEmpty(etContent.getText().toString())) {
            map.put("message_type", "2");
            map.put("content", etContent.getText().toString());
        }

        // The local bubble is added before the request, and the pending image or typed text is
        // cleared so a second tap does not send it again.
        if (!isEmpty(imgUrl)) {
            ServiceChatRecordModel model = new ServiceChatRecordModel("1", "3", "", imgUrl);
            adapter.add(model);
            modelList.add(model);
            imgUrl = "";
            localUrl = "";
        } else if (!isEmpty(etContent.getText().toString())) {
            ServiceChatRecordModel model = new ServiceChatRecordModel("1", "2", etContent.getText().toString(), "");
            adapter.add(model);
            modelList.add(model);
            etContent.setText("");
            CommonUtils.hideSoft(this, etContent);
        }
        adapter.notifyDataSetChanged();
        easyRecycleView.scrollToPosition(modelList.size() - 1);

        // The request goes out 800 ms after the local bubble is drawn; map was filled before the
        // fields were cleared, so it still holds the content being sent.
        easyRecycleView.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Observable<HttpResult<List<ServiceChatRecordModel>>> observable = Api.getDefault().help_send(map);

                HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ServiceChatRecordModel>>(AutoServiceActivity.this) {
                    @Override
                    protected void _onNext(List<ServiceChatRecordModel> o) {
                        // Reply records are appended after the local bubble rather than replacing
                        // the list.
                        adapter.addAll(o);
                        modelList.addAll(o);
                        adapter.notifyDataSetChanged();
                        easyRecycleView.scrollToPosition(modelList.size() - 1);
                    }
                }, "help_send", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, false);
            }
        }, 800);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1119: photo picked from the gallery
        if (requestCode == 1119) {
            if (resultCode == Activity.RESULT_OK) {
                // A successful result that carries no Intent is ignored.
                if (data == null) return;
                Uri selectedImage = data.getData();
                // Passes this activity as the listener, so the outcome lands in resultImageUrl or
                // resultImageUrlFail.
                CommonApi.getInstance().setSelectPhotoPathAndQ(this, selectedImage, "user", this);
            }
        }
    }

    /**
     * Failure does nothing here; imgUrl keeps its previous value.
     */
    @Override
    public void resultImageUrlFail() {

    }

    /**
     * Stores the returned URL and sends it at once, so the image goes out without another tap.
     */
    @Override
    public void resultImageUrl(String localPath, String url, File file) {
        imgUrl = url;
        localUrl = localPath;
        requestSend();
    }


    /**
     * The event's text is placed in the input box and sent through requestSend; if an image URL is
     * pending at that moment, the image is sent and the text stays in the box.
     */
    @Subscribe
    public void event(DriverSendQuesttionEvent event) {
        etContent.setText(event.getText());
        requestSend();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
