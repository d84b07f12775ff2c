/*
 * Shows the consignor's own published goods sources as a paged list, 10 rows per request. getData
 * fetches the page held in the page field and either replaces the rows (page 1) or appends them.
 * Every row is held twice, in the adapter and in modelList, in the same order, so click and event
 * handlers can turn an adapter position into a goods_source_id. Row clicks open a detail screen,
 * event-bus events open edit or ask to delete, and a successful delete or a "success" event
 * reloads from page 1. initFragmentData must run first, because it creates the adapter that
 * getData writes into.
 */
package com.torvomex.driver.ui.consignor;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.base.MyBaseFragment;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.event.ConsignorGoodsClickEvent;
import com.torvomex.driver.retrofit.model.goods.GoodsModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.ui.goods.ConsignorDeliveryFindCarActivity;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.DialogUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.viewholder.order.ConsignorOrderPublishItemHolder;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 我的发布: the consignor's published goods sources, 10 per page. A row opens its detail; the row
 * buttons edit or delete it. A "success" ConsignorGoodsClickEvent (publish, edit, delete) reloads.
 */
public class ConsignorMyPublishFragment extends MyBaseFragment {

    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;

    /**
     * 1-based page index sent as page_index. A refresh sets it to 1 and load-more increments it
     * before the request. A failed later page decrements it again, so the next attempt asks for
     * the same page.
     */
    private int page = 1;
    /**
     * Mirrors the adapter's rows by position, so both must always be cleared and filled together.
     * The item click and edit/delete handlers read goods_source_id from here.
     */
    private List<GoodsModel> modelList = new ArrayList<>();
    RecyclerArrayAdapter<GoodsModel> adapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_consignor_order;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initFragmentData() {
        // Registers this fragment on the event bus so event() receives ConsignorGoodsClickEvent
        // posts.
        setEventBus(true);
        initSwipToRefresh(easyrecycleview, getContext());
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<GoodsModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ConsignorOrderPublishItemHolder(parent);
            }
        });
        adapter.setNoMore(R.layout.view_nomore);
        // Tapping the error footer calls resumeMore to put the adapter back into its load-more
        // state; showing the error does nothing extra.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        easyrecycleview.setRefreshListener(() -> {
            page = 1;
            getData();
        });
        // Reaching the footer advances to the next page before fetching: after pages 1 and 2 have
        // loaded, page becomes 3.
        adapter.setMore(R.layout.view_more, () -> {
            page++;
            getData();
        });
        // The adapter position indexes modelList, which is valid only while both lists hold the
        // same rows in the same order.
        adapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(), ConsignorOrderDetailMyPublishActivity.class);
            intent.putExtra("id", modelList.get(position).getGoods_source_id());
            startActivity(intent);
        });
        // The first load runs here, because lazyLoad is left empty.
        getData();
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        map.put("page_index", "" + page);
        map.put("page_size", "10");
        Observable<HttpResult<List<GoodsModel>>> observable = Api.getDefault().my_goods_source(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<GoodsModel>>(getContext()) {
            @Override
            protected void _onNext(List<GoodsModel> list) {
                // Page 1 replaces the current rows; any later page is appended to both lists.
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                }
                adapter.addAll(list);
                modelList.addAll(list);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                if (page == 1) {
                    adapter.clear();
                    modelList.clear();
                    // On a failed first page the list is left empty, and a toast appears only when
                    // the device has no network.
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getContext())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    }
                } else {
                    // Rolls the page back so the next load-more retries it: if page 3 fails, page
                    // returns to 2 and the next load-more asks for 3 again.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "my_goods_source", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }

    /**
     * Deletes one goods source by id, then shows a success message and reloads the list from page
     * 1, so the removed row disappears.
     */
    private void requestDelete(String id) {
        Map<String, String> map = MapUtils.createMap();
        map.put("goods_source_id", id);
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().delete_goods_source(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(getContext()) {
            @Override
            protected void _onNext(List<Object> objects) {
                CommonUtils.setSuccessNoFinish(getContext(), "删除成功");
                page = 1;
                getData();
            }
        }, "delete_goods_source", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, false, true);
    }

    /**
     * Row buttons post "edit"/"delete" with the adapter position; other screens post "success".
     */
    @Subscribe
    public void event(ConsignorGoodsClickEvent clickEvent) {
        switch (clickEvent.getType()) {
            case "edit":
                // The position arrives in the event and may be stale after a reload, so
                // out-of-range values are dropped instead of indexing modelList.
                if (clickEvent.getPosition() < 0 || clickEvent.getPosition() >= modelList.size()) return;
                Intent intent = new Intent(getContext(), ConsignorDeliveryFindCarActivity.class);
                intent.putExtra("id", modelList.get(clickEvent.getPosition()).getGoods_source_id());
                startActivity(intent);
                break;
            case "delete":
                if (clickEvent.getPosition() < 0 || clickEvent.getPosition() >= modelList.size()) return;
                // The id is captured before the dialog opens, so the confirm callback deletes this
                // row even if the list reloads in the meantime.
                final String id = modelList.get(clickEvent.getPosition()).getGoods_source_id();
                // The first callback (cancel) does nothing; the second sends the delete request.
                DialogUtils.getInstance().showTipDialog(getContext(), "是否删除该订单?", () -> {
                }, () -> requestDelete(id));
                break;
            case "success":
                // A publish, edit or delete done elsewhere is reflected by reloading from the
                // first page.
                page = 1;
                getData();
                break;
        }
    }
}
