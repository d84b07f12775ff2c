/*
 * Shows the driver's saved routes in a list with a count, and lets the user toggle an edit mode,
 * delete a route and open the add screen. onCreateView binds views and registers with EventBus,
 * and initFragmentData builds the adapter. lazyLoad's getData then fills modelList from the
 * goods_route request; because getData uses the adapter, initFragmentData must have run first.
 * modelList is the one list shared by the adapter, the count label, the delete lookup and the add
 * limit. A DeleteAlwaysLineEvent triggers a delete request and then a reload, and an
 * AddAlwaysEvent triggers a reload.
 */
package com.torvomex.driver.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torvomex.driver.R;
import com.torvomex.driver.adapter.AlwaysLineItemAdapter;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyBaseFragment;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.event.AddAlwaysEvent;
import com.torvomex.driver.retrofit.model.event.DeleteAlwaysLineEvent;
import com.torvomex.driver.retrofit.model.goods.AlwaysRouteModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.goods.AddAlwaysLineActivity;
import com.torvomex.driver.utils.CommonUtils;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

/**
 * 我的路线
 */
public class AlwaysLineFragment extends MyBaseFragment {


    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.easyrecycleview)
    RecyclerView easyrecycleview;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.fb_add)
    FancyButton fbAdd;
    private AlwaysLineItemAdapter adapter;
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<AlwaysRouteModel> modelList =new ArrayList<>();
    /**
     * True while editing: the add button is hidden and the adapter is in edit state.
     */
    boolean isEdit;//编辑
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so events only arrive while the views are bound.
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    protected void initFragmentData() {
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new AlwaysLineItemAdapter(getContext());
        easyrecycleview.setAdapter(adapter);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_always_line;
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    private void getData() {
        // Empties the list and shows a count of 0 before the request, so stale routes are not
        // shown while it runs.
        modelList.clear();
        adapter.setList(modelList);
        setLineNUmber();
        Map<String,String> map = MapUtils.createMap();
        Observable<HttpResult<List<AlwaysRouteModel>>> observable=Api.getDefault().goods_route(map);
        // getContext() is cast to BaseActivity for its lifecycleSubject, so the fragment must be
        // hosted by a BaseActivity or this throws ClassCastException.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<AlwaysRouteModel>>(getContext()) {
            @Override
            protected void _onNext(List<AlwaysRouteModel> alwaysRouteModels) {
                // Appends the server's routes to the just-cleared list, then refreshes the count
                // and the adapter.
                modelList.addAll(alwaysRouteModels);
                setLineNUmber();
                adapter.setList(modelList);
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure only the progress dialog is closed; the list stays empty and the
                // count stays at 0.
                dismissProgressDialog();
            }
        }, "goods_route", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject,
                false, false, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered before unbinding, so no event handler runs against the nulled view fields.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    private void setLineNUmber(){
        // Fills the my_line_number format with the size as a string; with 3 routes the argument is
        // "3".
        String name = String.format(getResources().getString(R.string.my_line_number), (modelList!=null ?
                modelList.size() : 0)+"");
        tvRate.setText(name);
    }

    @Subscribe
    public void event(DeleteAlwaysLineEvent event){
        // The event's position indexes modelList, which matches the adapter's positions because
        // the adapter holds this same list.
        int position = event.getPosition();
        detele(modelList.get(position).getDriver_route_id());

    }

    private void detele(String route_id){
        Map<String,String> map = MapUtils.createMap();
        map.put("driver_route_id",route_id);
        Observable<HttpResult<List<Object>>> observable= Api.getDefault().goods_del_route(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(getContext()) {
            @Override
            protected void _onNext(List<Object> objects) {
                // The success text is read from the Hawk key "msg" and shown.
                String driver_route_id = Hawk.get("msg");
                CommonUtils.setSuccessNoFinish(getContext(),driver_route_id);
                // After a delete the edit label and add button are reset, then getData reloads the
                // list from the server.
                isEdit = !isEdit;
                adapter.setEdit(isEdit);
                tvEdit.setText(getResources().getString(R.string.edit_tip));
                fbAdd.setVisibility(View.VISIBLE);
                getData();
            }
        }, "goods_add_route", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject,
                false, false, true);
    }

    @Subscribe
    public void event(AddAlwaysEvent event){
        getData();
    }

    @OnClick({R.id.rl_edit, R.id.fb_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_edit://编辑
                // Edit mode is refused with a warning when there are no routes.
                if(modelList.size() ==0){
                    CommonUtils.setWorning(getContext(),getString(R.string.edit_zero_tip));
                    return;
                }
                isEdit = !isEdit;
                if(isEdit){
                    tvEdit.setText(getResources().getString(R.string.cancel_edit_tip));
                    fbAdd.setVisibility(View.GONE);
                }else{
                    tvEdit.setText(getResources().getString(R.string.edit_tip));
                    fbAdd.setVisibility(View.VISIBLE);
                }
                adapter.setEdit(isEdit);
                break;
            case R.id.fb_add://添加
                // Adding is refused once the list holds 10 or more routes; with 9 the add screen
                // still opens, so a tenth can be added.
                if(modelList.size()>9){
                    CommonUtils.setWorning(getContext(),getString(R.string.edit_number_tip));
                    return;
                }
                openActivity(getContext(), AddAlwaysLineActivity.class);
                break;
        }
    }
}
