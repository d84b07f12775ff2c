/*
 * Shows the user's receiving addresses from receive_address_list, with pull-to-refresh plus add,
 * edit, delete and set-default actions. Row actions arrive as AddressItemClickEvent over EventBus,
 * carrying a position and a type string. The position indexes modelList, which getData fills from
 * the same response as the adapter. When the Intent's "type" is "choose", tapping a row returns
 * that address to the caller. Delete and set-default refetch the list after success, and any
 * RESULT_OK from a child screen does too. Delete also posts DeleteAddressSuccessEvent for other
 * subscribers.
 */
package com.torvomex.driver.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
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
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.model.event.AddressItemClickEvent;
import com.torvomex.driver.model.event.DeleteAddressSuccessEvent;
import com.torvomex.driver.retrofit.model.mine.MyReceiveAddressModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.viewholder.MyAddressListViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

/**
 * @description 类功能描述：我的地址
 */
public class MyAddressActivity extends BaseActivity {
    /**
     * Request code for creating an address in EditAddressActivity.
     */
    public static final int ADD_ADDRESS = 400;
    /**
     * Request code for editing; the id of the address is passed under "id".
     */
    public static final int EDIT_ADDRESS = 500;

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;
    @BindView(R.id.tvAddAddress)
    TextView tvAddAddress;

    RecyclerArrayAdapter<MyReceiveAddressModel> adapter;
    /**
     * Copy of the adapter's rows, kept so that event positions and click positions can be turned
     * back into models.
     */
    private List<MyReceiveAddressModel> modelList = new ArrayList<>();
    /**
     * Only "choose" changes click behaviour; null or any other value makes row taps do nothing.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_address_layout);

        ButterKnife.bind(this);

        setStatusBarWhite();

        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的地址");

        // Needed before rows start posting AddressItemClickEvent; it is paired with the
        // unregistration in onDestroy.
        EventBus.getDefault().register(this);

        initSwipToRefresh(easyRecycleView, this);

        type = getIntent().getStringExtra("type");

        easyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        easyRecycleView.setAdapter(adapter = new RecyclerArrayAdapter<MyReceiveAddressModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyAddressListViewHolder(parent);
            }

        });

        // A pull refresh waits 800 ms on the view's handler before reloading.
        easyRecycleView.setRefreshListener(() -> easyRecycleView.getHandler().postDelayed(() -> getData(), 800));

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //选择地址model
                if (type != null && type.equals("choose")) {
                    Intent intent = new Intent();
                    // The chosen MyReceiveAddressModel is returned under "model" with RESULT_OK, and this
                    // screen closes.
                    intent.putExtra("model", modelList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        getData();
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<MyReceiveAddressModel>>> observable = Api.getDefault().receive_address_list(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyReceiveAddressModel>>(this) {
            @Override
            protected void _onNext(List<MyReceiveAddressModel> list) {
                // Both the adapter and modelList are cleared and refilled from the same list, so
                // position N means the same address in each.
                adapter.clear();
                modelList.clear();
                adapter.addAll(list);
                modelList.addAll(list);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the progress dialog is closed and the displayed rows are removed.
                dismissProgressDialog();
                adapter.clear();
                e.printStackTrace();
                if (NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                    if ("".equals(e.getMessage())) {

                    } else {

                    }
                }
            }
        }, "receive_address_list",
                ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @OnClick({R.id.rlBack, R.id.tvAddAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.tvAddAddress:
                startActivityForResult(new Intent(this, EditAddressActivity.class), ADD_ADDRESS);
                break;
        }
    }

    @Subscribe
    public void event(AddressItemClickEvent event) {
        // The position indexes modelList. The type picks the action: "default", "delete" or
        // "edit", and any other string is ignored.
        int position = event.getPosition();
        MyReceiveAddressModel model = modelList.get(position);
        switch (event.getType()) {
            case "default":
                requestDefault(model.getId());
                break;
            case "delete":
                requestDeleteDialog(model.getId());
                break;
            case "edit":
                Intent intent = new Intent(this, EditAddressActivity.class);
                intent.putExtra("id", model.getId());
                startActivityForResult(intent, EDIT_ADDRESS);
                break;
        }
    }

    /**
     * The delete request is sent only from the dialog's confirm callback.
     */
    private void requestDeleteDialog(String id) {
        CommonUtils.getInstance().showWormDialog(this, "温馨提示", "是否删除该地址？", new CommonUtils.IWormDialogConfirm() {
            @Override
            public void confirm() {
                requestDelete(id);
            }
        });
    }

    private void requestDelete(String id) {
        Map<String, String> map = MapUtils.createMap();
        map.put("id", id);
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().del_receive_address(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> list) {
                // After deletion the list is refetched, and other screens are told through
                // DeleteAddressSuccessEvent.
                CommonUtils.showSuccess(MyAddressActivity.this, "删除成功");
                getData();
                EventBus.getDefault().post(new DeleteAddressSuccessEvent());
            }
        }, "del_receive_address",
                ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    private void requestDefault(String id) {
        Map<String, String> map = MapUtils.createMap();
        map.put("id", id);
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().default_address(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> list) {
                CommonUtils.setSuccessNoFinish(MyAddressActivity.this, "设置成功");
                // The list is refetched so the new default appears in the rows.
                getData();
            }
        }, "default_address",
                ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so a successful add or edit both reload the list.
        if (resultCode == RESULT_OK) {
            getData();
        }
    }
}
