/*
 * Shows the user's available points and a paged list of point records. onCreate binds the views
 * and calls initData, which sets up the list with pull-to-refresh and load-more, then asks the
 * server for the score and the first page. Refresh and load-more both go through getData and share
 * the page counter: a refresh reloads page one and replaces the list, and a load-more fetches the
 * next page and appends it. A failed load-more moves the counter back so the same page is asked
 * for again.
 */
package com.torvomex.driver.view.mine;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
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
import com.torvomex.driver.model.user.MyScoreModel;
import com.torvomex.driver.model.user.ScoreLogModel;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.NetworkUtils;
import com.torvomex.driver.utils.ToastUtils;
import com.torvomex.driver.viewholder.PointRecordChildItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class PointRecordActivity extends BaseActivity
{

	@BindView(R.id.rlBack)
	RelativeLayout rlBack;
	@BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.tvMyScore)
	TextView tvMyScore;
	@BindView(R.id.easyRecycleView)
	EasyRecyclerView easyRecycleView;
	/**
	 * Created in initData; getData's callbacks clear and fill it, so it must exist before any
	 * request returns.
	 */
	RecyclerArrayAdapter<ScoreLogModel> adapter;
	/**
	 * Gets the same items as the adapter and is cleared at the same time.
	 */
	private List<ScoreLogModel> modelList = new ArrayList<>();
	/**
	 * 1-based page index: set to 1 by a refresh and raised by 1 on each load-more.
	 */
	int page = 1;

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_point_record_layout);
		ButterKnife.bind(this);
		setStatusBarTrans();
		initData();
	}

	@Override
	protected void initData()
	{
		tvTitle.setText("积分记录");
		initSwipToRefresh(easyRecycleView, this);
		easyRecycleView.setLayoutManager(new LinearLayoutManager(this));
		easyRecycleView.setVerticalScrollBarEnabled(false);
		easyRecycleView.setAdapter(adapter = new RecyclerArrayAdapter<ScoreLogModel>(this)
		{
			@Override
			public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType)
			{
				return new PointRecordChildItemViewHolder(parent);
			}
		});
		// Pull-to-refresh waits 800 ms on the list's handler before reloading page one.
		easyRecycleView.setRefreshListener(() ->
        {
            easyRecycleView.getHandler().postDelayed(
                    () ->
                    {
                        getData(true);

                    }, 800);
        });
		// The layout given here is shown as the list footer; reaching the end waits 500 ms and
		// then asks for the next page.
		adapter.setMore(R.layout.view_nomore_null, new RecyclerArrayAdapter.OnLoadMoreListener()
		{
			@Override
			public void onLoadMore()
			{
				easyRecycleView.getHandler().postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						getData(false);
					}
				}, 500);
			}
		});
		getMyScoreModel();
		getData(true);
	}

	private void getMyScoreModel()
	{
		Map<String, String> map = MapUtils.createMap();
		Observable<HttpResult<List<MyScoreModel>>> observable = Api.getDefault().myScore(map);
		HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyScoreModel>>(this)
		{
			@Override
			protected void _onNext(List<MyScoreModel> list)
			{
				// Only the first entry's available value is shown, with the points unit added
				// after the number.
				MyScoreModel model = list.get(0);
				tvMyScore.setText(model.getAvailable() + "分");
			}

		}, "myScore", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
	}

	/**
	 * Page arithmetic: after the first load page is 1; two load-mores ask for pages 2 and 3; a
	 * refresh goes back to 1.
	 */
	private void getData(boolean isRefresh)
	{
		if (isRefresh)
		{
			page = 1;
		}
		else
		{
			page++;
		}
		Map map = MapUtils.createMap();
		map.put("pageIndex", "" + page);
		// Page size is fixed at 10 items per request.
		map.put("pageSize", "" + 10);
		Observable<HttpResult<List<ScoreLogModel>>> observable = Api.getDefault().myScoreLog(map);
		HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ScoreLogModel>>(this)
		{
			@Override
			protected void _onNext(List<ScoreLogModel> list)
			{
				// Clearing only on refresh makes a refresh replace the rows while a load-more
				// appends to them.
				if (isRefresh)
				{
					adapter.clear();
					modelList.clear();
				}
				adapter.addAll(list);
				modelList.addAll(list);
			}

			@Override
			public void onError(Throwable e)
			{
				// This override replaces the subscriber's error handling, so the progress dialog
				// is closed here.
				dismissProgressDialog();
				// A failed refresh leaves an empty list and shows a toast only when the network is
				// down.
				if (isRefresh)
				{
					adapter.clear();
					e.printStackTrace();
					if (!NetworkUtils.getInstance().isNetworkAvailable(MyApplication.getInstances()))
					{
						ToastUtils.getInstance().toastShow("请检查网络");
					}
				}
				else
				{
					// Example: asking for page 3 fails, page goes back to 2, so the next load-more
					// asks for 3 again; stopMore ends the footer's loading state.
					page--;
					adapter.stopMore();
				}
			}
		}, "scoreIndex", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
	}

	@OnClick(R.id.rlBack)
	public void onViewClicked()
	{
		finish();
	}
}
