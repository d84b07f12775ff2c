/*
 * Lists the driver's invoices page by page from ALCTMapApi.getInvoices, and confirms one invoice
 * when a MyTicketEvent arrives. initFragmentData builds the adapter and its listeners, so it has
 * to run before lazyLoad starts the first getData call. Pull-to-refresh sets page back to 1 and
 * load-more raises it, and getData treats page 1 as a signal to start the list over.
 * driverInvoices holds the same invoices in the same order as the adapter, so an event's position
 * picks the matching invoice and a confirmed one can be removed before the list is rebuilt.
 */
package com.torvomex.driver.ui.mine.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alct.mdp.callback.OnDownloadResultListener;
import com.alct.mdp.callback.OnResultListener;
import com.alct.mdp.model.Invoice;
import com.alct.mdp.response.GetInvoicesResponse;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.LazyLoadFragment;
import com.torvomex.driver.retrofit.model.event.MyTicketEvent;
import com.torvomex.driver.retrofit.model.mine.MyTicketModel;
import com.torvomex.driver.retrofit.util.LogUtils;
import com.torvomex.driver.utils.ALCTMapApi;
import com.torvomex.driver.utils.DialogUtils;
import com.torvomex.driver.viewholder.mine.MyTicketViewHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class TicketLeftFragment extends LazyLoadFragment {

    Unbinder unbinder;

    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    private RecyclerArrayAdapter<Invoice> adapter;
    private   List<MyTicketModel> ticketModels = new ArrayList<>();
    private Context context;
    /**
     * Number of invoices asked for in each request.
     */
    private int pageSize = 10;
    /**
     * One-based page to request next; 1 marks a refresh, and a failed load-more steps it back
     * down.
     */
    private int page = 1;

    public TicketLeftFragment() {
    }

    /**
     * The system recreates fragments through the empty constructor; initFragmentData then takes
     * the context the fragment is attached to.
     */
    @SuppressLint("ValidFragment")
    public TicketLeftFragment(Context context) {
        this.context = context;
    }

    @Override
    protected void initFragmentData() {
        context = getContext();
        // Until onDestroyView unregisters it, onDataSynEvent receives MyTicketEvent posts on the
        // main thread.
        EventBus.getDefault().register(this);

        initSwipToRefresh(easyrecycleview, context);
        easyrecycleview.setLayoutManager(new LinearLayoutManager(context));
        easyrecycleview.setAdapter(adapter = new RecyclerArrayAdapter<Invoice>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Every row uses MyTicketViewHolder in its "noagree" mode, whereas
                // TicketRightFragment passes "agree".
                return new MyTicketViewHolder(parent, "noagree");
            }
        });

        // The no-more footer and the error footer below both call resumeMore when shown or tapped,
        // which puts the adapter back into its load-more state.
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


        // The fetch runs 800 ms later on the list's handler; resetting page to 1 makes getData
        // clear both lists before adding the new first page.
        easyrecycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getData();
                    }
                }, 800);
            }
        });
        // Load-more waits 500 ms, then advances page, for example from 1 to 2, before fetching.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                easyrecycleview.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page ++;
                        getData();
                    }
                }, 500);
            }
        });
    }
/**
 * Mirror of the adapter's items; onDataSynEvent indexes it by position and rebuilds the adapter
 * from it.
 */
private List<Invoice> driverInvoices = new ArrayList<>();
    private void getData() {
        // Captured now because page can change before the callback runs: page 1 gives true, so the
        // response replaces everything, and page 2 gives false, so it is appended.
        final boolean isRefresh = page == 1;
        LogUtils.d("flag","getData: " + page );
        ALCTMapApi.getInvoices(pageSize, page, new OnDownloadResultListener() {
            @Override
            public void onSuccess(Object result) {
                // The refresh spinner is stopped on both success and failure.
                easyrecycleview.setRefreshing(false);
                GetInvoicesResponse getInvoicesResponse = null;
                if (result instanceof GetInvoicesResponse){
                    getInvoicesResponse =  (GetInvoicesResponse) result;
                }
                // a refresh starts the list over
                if (isRefresh) {
                    driverInvoices.clear();
                    adapter.clear();
                }
                List<Invoice> invoices = getInvoicesResponse.getDriverInvoices();
                driverInvoices.addAll(invoices);

                adapter.addAll(invoices);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                easyrecycleview.setRefreshing(false);
                // A failed load-more undoes the increment, for example from page 3 back to 2, so
                // the next attempt asks for the same page; pauseMore shows the error footer, and
                // tapping it resumes loading. A failed refresh keeps the current list.
                if (!isRefresh) {
                    page--;
                    adapter.pauseMore();
                }
            }
        });

    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_ticket_left;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(final MyTicketEvent event) {
        // The position indexes driverInvoices, which lines up with the adapter rows because both
        // received the same invoices in the same order.
        final Invoice invoice = driverInvoices.get(event.getPosition());
        ALCTMapApi.confirmInvoice(invoice.getDriverInvoiceCode() , new OnResultListener() {
            @Override
            public void onSuccess() {
                DialogUtils.getInstance().showDialog(context,"操作成功");
                // The invoice is dropped from driverInvoices, then the adapter is cleared and
                // refilled from that list so rows and positions stay aligned; a failed confirm
                // leaves both unchanged.
                driverInvoices.remove(invoice);
                adapter.clear();
                adapter.addAll(driverInvoices);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }
        });
    }
}
