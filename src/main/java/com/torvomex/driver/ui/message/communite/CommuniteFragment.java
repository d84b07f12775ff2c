/*
 * Shows a paged, pull-to-refresh list of BusinessItemModel posts fetched through
 * Api.businessDynamic, filtered either by a mark value or by a user id depending on type_id.
 * getData drives every load: a refresh resets to page 1 and replaces both modelList and the
 * adapter's items, while a load-more appends the next page of ten. Item clicks open
 * CommunicateDetailActivity and remember the index, so a later comment-count event can update that
 * row. EventBus events posted elsewhere trigger reloads or in-place edits. The fragment registers
 * on EventBus when its data is set up, and in onDestroyView it unregisters, unbinds its views and
 * clears the Glide caches.
 */
package com.torvomex.driver.ui.message.communite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.torvomex.driver.retrofit.model.event.CancelFollowPersonEvent;
import com.torvomex.driver.retrofit.model.event.ChnageCommentNumberEvent;
import com.torvomex.driver.retrofit.model.event.DeleteMyDynamicEvent;
import com.torvomex.driver.retrofit.model.event.DynamicItemClickEvent;
import com.torvomex.driver.retrofit.model.event.PublishDynamicEvent;
import com.torvomex.driver.retrofit.model.service.BusinessItemModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.DialogUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.utils.glide.GlideCacheUtils;
import com.torvomex.driver.viewholder.message.BusinessItemHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

@SuppressLint("ValidFragment")
public class CommuniteFragment extends MyBaseFragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; releasing it is
     * what sets easyrecycleview back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    private View view;
    /**
     * Page index of the last request: 1 after a refresh, one higher for each load-more, and
     * stepped back by one when a load-more fails.
     */
    private int page;
    /**
     * Index carried by the latest DynamicItemClickEvent; the like toggle in event() reads the item
     * at this index.
     */
    private int position;
    /**
     * Index of the item last opened in the detail screen; changeCommentNumber adds one to that
     * item's comment count.
     */
    private int intentPosition;
    private BusinessItemModel businessItemModel;
    /**
     * Holds the same items as the adapter, in the same order, so adapter positions index it
     * directly in the click, delete and event handlers.
     */
    private List<com.torvomex.driver.retrofit.model.service.BusinessItemModel> modelList = new ArrayList<>();
    RecyclerArrayAdapter<com.torvomex.driver.retrofit.model.service.BusinessItemModel> adapter;
    /**
     * Holds only the most recently created row holder, because each OnCreateViewHolder call
     * overwrites it.
     */
    private BusinessItemHolder businessItemHolder;

    /**
     * Empty by default; while it is empty or null, getData adds neither a mark nor a uid filter.
     */
    String type_id = "";
    boolean isMyself;

    /**
     * type_id and isMyself are set only through this constructor, which keeps them in the
     * arguments for the no-argument constructor that Android re-creates the fragment with.
     */
    @SuppressLint("ValidFragment")
    public CommuniteFragment(String id, boolean ismyself) {
        type_id = id;
        isMyself = ismyself;
        Bundle bundle = new Bundle();
        bundle.putString("type_id", id);
        bundle.putBoolean("isMyself", ismyself);
        setArguments(bundle);
    }

    public CommuniteFragment() {
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_communite_item_layout;
    }

    @Override
    protected void initFragmentData() {
        // Reading from the arguments rather than from the fields gives a re-created instance the
        // same id and flag. Both are read before the adapter below captures them.
        type_id = getArguments().getString("type_id");
        isMyself = getArguments().getBoolean("isMyself");

        // Paired with the unregister in onDestroyView; the @Subscribe methods receive events only
        // between the two calls.
        EventBus.getDefault().register(this);

        initSwipToRefresh(easyrecycleview, getContext());
        easyrecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        easyrecycleview.setVerticalScrollBarEnabled(false);
        easyrecycleview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<com.torvomex.driver.retrofit.model.service.BusinessItemModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row holder receives this fragment's type_id and isMyself at creation.
                businessItemHolder = new BusinessItemHolder(parent, getContext(), 1, type_id, isMyself);
                businessItemHolder.init();
                return businessItemHolder;
            }
        });
        adapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
                adapter.resumeMore();
            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 800 ms later, and the getContext check drops it if the fragment
                // has been detached in the meantime.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() == null) {
                            return;
                        }
                        getData(true);
                    }
                }, 800);

            }
        });
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses the same deferral as refresh, but 500 ms, and then fetches the next page
                // instead of page 1.
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() == null) {
                            return;
                        }
                        getData(false);
                    }
                }, 500);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Saved for changeCommentNumber, which updates the item at this index.
                intentPosition = position;
                Intent intent = new Intent(getContext(), CommunicateDetailActivity.class);
                intent.putExtra("id", modelList.get(position).getId());
                intent.putExtra("page", 1);
                intent.putExtra("mark_status", modelList.get(position).getMark_status());
                intent.putExtra("mark_title", modelList.get(position).getMark_title());
                intent.putExtra("mark_color", modelList.get(position).getMark_color());
                startActivity(intent);
            }
        });
        adapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                // Delete is offered only for the user's own list, and only when type_id is neither
                // "1" nor "2". The long click is consumed either way by returning true.
                if (isMyself && !type_id.equals("1") && !type_id.equals("2")) {
                    showDeleteTip(position);
                }
                return true;
            }
        });
    }

    /**
     * 删除个人动态
     *
     * @param position
     */
    private void showDeleteTip(int position) {
        // The first callback does nothing; only the second callback sends the delete request.
        DialogUtils.getInstance().showTipDialog(getContext(), getContext().getString(R.string.dynamic_delete_tip), () -> {

        }, () -> {
            requestDeleteDynamic(position);
        });
    }

    private void requestDeleteDynamic(int position) {

        // The item is named by its id under "ids", with type "1". position must still index
        // modelList at the moment the dialog is confirmed.
        Map<String, String> map = MapUtils.createMap();
        map.put("ids", modelList.get(position).getId());
        map.put("type", "1");

        Observable<HttpResult<List<Object>>> requestData = Api.getDefault().deleteTalk(map);

        // The cast on the continuation line requires the host activity to be a BaseActivity, whose
        // lifecycleSubject is handed to the request.
        HttpUtil.getInstance().toSubscribe(requestData, new ProgressSubscriber<List<com.torvomex.driver.retrofit.model.service.BusinessItemModel>>(getContext()) {
            @Override
            protected void _onNext(List<com.torvomex.driver.retrofit.model.service.BusinessItemModel> result) {

                CommonUtils.setSuccessNoFinish(CommuniteFragment.this.getContext(), CommuniteFragment.this.getString(R.string.delete_success));
                // After a delete succeeds, the list is reloaded from page 1 rather than the row
                // being removed locally.
                getData(true);

            }
        }, "deleteTrends", ActivityLifeCycleEvent.DESTROY,
                ((BaseActivity) getContext()).lifecycleSubject, false, false, true);
    }

    /**
     * 请求动态列表数据
     */
    private void getData(boolean isRefresh) {
        // Example: after a refresh and two load-mores, page is 3. If that third request fails,
        // onError returns page to 2, so the next load-more asks for page 3 again.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        Map map = MapUtils.createMap();
        // A type_id of "1" or "2" is sent as mark. Any other non-empty value reaches the else
        // branch, where the first operand is already true, and is sent as uid. An empty or null
        // type_id sends neither key.
        if (!TextUtils.isEmpty(type_id) && (type_id.equals("1") || type_id.equals("2"))) {
            map.put("mark", type_id);
        } else if (!TextUtils.isEmpty(type_id) && (!type_id.equals("1") || type_id.equals("2"))) {
            map.put("uid", type_id);
        }
        map.put("pageIndex", page + "");
        map.put("pageSize", 10 + "");
        Observable<HttpResult<List<com.torvomex.driver.retrofit.model.service.BusinessItemModel>>> requestData = Api.getDefault().businessDynamic(map);

        // The cast on the continuation line requires a BaseActivity host, as in
        // requestDeleteDynamic.
        HttpUtil.getInstance().toSubscribe(requestData, new ProgressSubscriber<List<com.torvomex.driver.retrofit.model.service.BusinessItemModel>>(getContext()) {
            @Override
            protected void _onNext(List<com.torvomex.driver.retrofit.model.service.BusinessItemModel> result) {

                // A refresh's answer replaces both lists, and later pages append to both.
                if (isRefresh) {
                    adapter.clear();
                    modelList.clear();
                }
                modelList.addAll(result);
                adapter.addAll(result);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A first-page failure empties the list and toasts when offline. A later-page
                // failure steps the page back and stops the load-more footer.
                if (isRefresh) {
                    adapter.clear();
                    modelList.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    } else {
                        "".equals(e.getMessage());
                    }
                } else {
                    page--;
                    adapter.stopMore();
                }
            }
        }, "businessDynamic", ActivityLifeCycleEvent.DESTROY,
                ((BaseActivity) getContext()).lifecycleSubject, false, false, false);
    }

    @Override
    protected void lazyLoad() {
        // The first page is loaded here rather than in initFragmentData.
        getData(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // easyrecycleview stays null until this binding runs, so every use of it in
        // initFragmentData depends on this step.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 监听关注，刷新列表
     *
     * @param event
     */
    @Subscribe
    public void cancelFollow(CancelFollowPersonEvent event) {
        getData(true);
    }

    /**
     * 监听个人删除动态
     *
     * @param event
     */
    @Subscribe
    public void deleteDynamic(DeleteMyDynamicEvent event) {
        getData(true);
    }


    @Subscribe
    public void eventFresh(PublishDynamicEvent event) {
        // Only events whose type is "dynamic" trigger a reload; all other types are ignored.
        String freshType = event.getType();
        if (freshType.equals("dynamic")) {
            getData(true);
        }
    }

    @Subscribe
    public void changeCommentNumber(ChnageCommentNumberEvent event) {
        int position = event.getPosition();
        // Only events with position 1 are handled. The comments string must hold a plain integer
        // for parseInt; for example, "4" becomes "5". The model is changed in place, and
        // notifyDataSetChanged then redraws the list.
        if (position == 1) {
            BusinessItemModel model = modelList.get(intentPosition);
            model.setComments((Integer.parseInt(model.getComments()) + 1) + "");
            modelList.set(intentPosition, model);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void event(DynamicItemClickEvent event) {
        // Only events with page 1 are handled. Type 2 reloads from page 1. Type 5 flips is_praise
        // on the item at the event's position, turning "1" into "0" and any other value into "1".
        // All other types do nothing.
        if (event.getPage() == 1) {
            position = event.getPosition();
            switch (event.getType()) {
                case 2:
                    getData(true);
                    break;
                case 5:
                    BusinessItemModel itemModel = modelList.get(position);
                    if (itemModel.getIs_praise().equals("1")) {
                        itemModel.setIs_praise("0");
                    } else {
                        itemModel.setIs_praise("1");
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets easyrecycleview to null, and unregister stops further delivery to the
        // @Subscribe methods.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        Log.d("flag", "onDestroyView: ");
        // Both the memory cache and the disk cache of Glide are cleared each time this view is
        // destroyed.
        GlideCacheUtils.getInstances().clearCacheMemory();
        GlideCacheUtils.getInstances().cleanCatchDisk();
    }
}
