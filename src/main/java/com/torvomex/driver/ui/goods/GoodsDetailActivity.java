/*
 * Shows the details of one goods source. initData reads the "id" intent extra, and getData sends
 * it as goods_source_id through Api.getDefault().goodDetail. The ProgressSubscriber callback fills
 * the bound TextViews from the first returned GoodsDetailModel, stores that model and sets up
 * ShareManager. The click handler relies on both for the contact and share buttons, so those
 * buttons do nothing until a response has arrived.
 */
package com.torvomex.driver.ui.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.goods.GoodsDetailModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.ShareManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 货源详情
 */

public class GoodsDetailActivity extends BaseActivity {


	@BindView(R.id.tv_title_content)
	TextView tvTitleContent;
	@BindView(R.id.goods_detail_chufadi)
	TextView goodsDetailChufadi;
	@BindView(R.id.goods_detail_mudidi)
	TextView goodsDetailMudidi;
	@BindView(R.id.goods_detail_pubtime)
	TextView goodsDetailPubtime;
	@BindView(R.id.goods_detail_cate)
	TextView goodsDetailCate;
	@BindView(R.id.goods_detail_weight)
	TextView goodsDetailWeight;
	@BindView(R.id.goods_detail_freight)
	TextView goodsDetailFreight;
	@BindView(R.id.goods_detail_cartype)
	TextView goodsDetailCartype;
	@BindView(R.id.goods_detail_carlength)
	TextView goodsDetailCarlength;
	@BindView(R.id.goods_detail_addmsg)
	TextView goodsDetailAddmsg;
	@BindView(R.id.iv_self)
	ImageView ivSelf;
	@BindView(R.id.tv_bottom_connent)
	TextView tvBottomConnent;
	private List<GoodsDetailModel> detailModelLists = new ArrayList<>();
	private String id;
	/**
	 * Null until the first response arrives; the contact click checks for this.
	 */
	private GoodsDetailModel model;
	/**
	 * Null until the response callback initialises it; the share click checks for this.
	 */
	private ShareManager shareManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, which resolves every @BindView id in it.
		// initData runs last because its response callback writes into the bound views.
		setContentView(R.layout.activity_goods_detail);
		ButterKnife.bind(this);
		setStatusBarWhite();
		tvTitleContent.setText("货源详情");
		initData();
	}

	@Override
	protected void initData() {
		// A missing extra leaves id null, and that null is still put into the request map.
		id = getIntent().getStringExtra("id");
		getData();
	}

	private void getData() {
		Map<String, String> map = MapUtils.createMap();
		map.put("goods_source_id", id);
		Observable<HttpResult<List<GoodsDetailModel>>> observable = Api.getDefault().goodDetail(map);
		HttpUtil.getInstance().toSubscribe(observable,new ProgressSubscriber<List<GoodsDetailModel>>(this) {
			@Override
			protected void _onNext(List<GoodsDetailModel> list) {
				// Only the first element is displayed. An empty list makes get(0) throw
				// IndexOutOfBoundsException.
				model = list.get(0);
				goodsDetailChufadi.setText("发货地：" + model.getFahuodi());
				goodsDetailMudidi.setText("收货地：" + model.getMudidi());
				goodsDetailPubtime.setText(model.getCreated_time());
				goodsDetailCate.setText(model.getCategory_name());
				goodsDetailWeight.setText(model.getNumber());
				goodsDetailFreight.setText(model.getFreight());
				goodsDetailCartype.setText(model.getCar_type_name());
				goodsDetailCarlength.setText(model.getCar_length_value());
				goodsDetailAddmsg.setText(model.getRemark());
				// The marker shows only when depute equals "1". A value of "1" gives VISIBLE,
				// while empty or any other value such as "0" gives INVISIBLE, which keeps its
				// space in the layout.
				ivSelf.setVisibility(isEmpty(model.getDepute()) || !model.getDepute()
						.equals("1") ? View.INVISIBLE : View.VISIBLE);
				// Null or empty text leaves the label that the layout already shows.
				if (!TextUtils.isEmpty(model.getContact_button_text())) {
					tvBottomConnent.setText(model.getContact_button_text());
				}
				// Sharing is prepared from the response's share URL, title and description, so it
				// becomes possible only after a successful load.
				shareManager = ShareManager.getInstance();
				shareManager.init(GoodsDetailActivity.this,model.getShare_url(),model.getShare_title(),model.getShare_desc());
			}
		}, "goodsdetail",ActivityLifeCycleEvent.DESTROY, lifecycleSubject,false,false,false);
	}

	@OnClick({R.id.top_back, R.id.goods_detail_connect, R.id.ll_share})
	public void onViewClicked(View view) {
		// A single handler serves all three ids registered in @OnClick above.
		switch (view.getId()) {
			case R.id.top_back:
				finish();
				break;
			case R.id.goods_detail_connect:
				// Dials the phone number of the loaded model through CommonUtils; taps before the
				// response arrives do nothing.
				if (model != null) CommonUtils.getInstance().call(GoodsDetailActivity.this,model.getPhone());
				break;
			case R.id.ll_share:
				if (shareManager != null) shareManager.share();
				break;
		}
	}
}
