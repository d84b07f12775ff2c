/*
 * Shows the paged help articles of one help type. initFragmentData sets up the list and requests
 * page 1 from help_index; the load-more footer requests later pages, and a page shorter than
 * pageSize stops further loading. The page field is shared by every request and is stepped back
 * when a load-more fails. Tapping an article that has a web URL opens it in WebviewActivity.
 */
package com.torvomex.driver.view.msg;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.torvomex.driver.base.BaseFragment;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.model.user.HelpIndexModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.view.WebviewActivity;
import com.torvomex.driver.viewholder.HelpItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The help type id arrives only through this constructor, which keeps it in the arguments for
 * the no-argument constructor that Android re-creates the fragment with.
 */
@SuppressLint("ValidFragment")
public class HelpIndexFragment extends BaseFragment {

    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;
    private List<HelpIndexModel> modelList = new ArrayList<>();
    RecyclerArrayAdapter<HelpIndexModel> adapter;
    /**
     * 1-based index sent as pageIndex; reset to 1 on refresh and incremented before each
     * load-more.
     */
    private int page = 1;
    /**
     * Used both as the requested page size and as the threshold that marks the last page.
     */
    private int pageSize = 10;
    private String help_type_id;
    Unbinder unbinder;

    @SuppressLint("ValidFragment")
    public HelpIndexFragment(String type_id) {
        // The field is set here too, but initFragmentData overwrites it from the arguments, so the
        // arguments hold the value that counts after re-creation.
        this.help_type_id = type_id;
        Bundle bundle = new Bundle();
        bundle.putString("help_type_id", type_id);
        setArguments(bundle);
    }

    public HelpIndexFragment() {
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_help_item;
    }

    @Override
    protected void initFragmentData() {
        // Reads the id back from the arguments, which survive re-creation through the no-argument
        // constructor.
        help_type_id = getArguments().getString("help_type_id");
        easyRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        easyRecycleView.setAdapter(adapter = new RecyclerArrayAdapter<HelpIndexModel>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HelpItemViewHolder(parent);
            }
        });

        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The load runs 500 ms later; if the fragment has lost its context by then the
                // request is skipped, because getTypeDataList needs the context for its subscriber
                // and the lifecycle subject.
                easyRecycleView.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() == null) {
                            return;
                        }
                        getTypeDataList(false);
                    }
                }, 500);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // modelList is indexed with the adapter position, so it must keep the same order
                // as the adapter's items.
                HelpIndexModel model = modelList.get(position);
                // Items without a web URL do nothing when clicked.
                if (!isEmpty(model.getWeb_url())) {
                    Intent intent = new Intent(getContext(), WebviewActivity.class);
                    intent.putExtra("title", modelList.get(position).getTitle());
                    intent.putExtra("url", modelList.get(position).getWeb_url());
                    startActivity(intent);
                }

            }
        });

        getTypeDataList(true);
    }

    private void getTypeDataList(boolean refresh) {
        // Example: after two successful load-mores page is 3; a refresh then sends pageIndex 1,
        // and the next load-more sends 2.
        if (refresh) {
            page = 1;
        } else {
            page++;
        }

        Map<String, String> params = MapUtils.createMap();
        params.put("help_type_id", help_type_id);
        params.put("pageIndex", page + "");
        params.put("pageSize", pageSize + "");

        Observable<HttpResult<List<HelpIndexModel>>> observable = Api.getDefault().help_index(params);
        // The host context must be a BaseActivity, because its lifecycleSubject is taken through a
        // cast for HttpUtil.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<HelpIndexModel>>(getContext()) {
            @Override
            protected void _onNext(List<HelpIndexModel> o) {
                // refresh is captured from the call, so a late reply still knows whether to
                // replace or append.
                if (refresh) {
                    adapter.clear();
                    modelList.clear();
                }
                adapter.addAll(o);
                modelList.addAll(o);
                // A page of 7 items with pageSize 10 is treated as the last page; a full page of
                // 10 keeps the load-more footer active.
                if (o.size() < pageSize) {
                    adapter.stopMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Overriding onError bypasses the default handling, so the progress dialog is
                // dismissed here.
                dismissProgressDialog();
                // A failed refresh empties the list and shows a toast only when the network is
                // unavailable.
                if (refresh) {
                    adapter.clear();
                    modelList.clear();
                    e.printStackTrace();
                    if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances())) {
                        ToastUtils.getInstance().toastShow("请检查网络");
                    }
                } else {
                    // A failed load-more undoes its increment, for example from 3 back to 2, so
                    // the next load-more asks for page 3 again; stopMore halts the footer.
                    page--;
                    adapter.stopMore();
                }
            }
        }, "help_index", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) getContext()).lifecycleSubject, false, true, false);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds onto the view returned by the base class and keeps the unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears easyRecycleView once the view is gone; a second unbind would throw.
        unbinder.unbind();
    }
}
