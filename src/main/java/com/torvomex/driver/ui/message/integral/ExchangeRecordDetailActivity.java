/*
 * Shows one exchange record's details, loaded with the integral_log_id passed in the starting
 * intent. requestData calls userGoodsDetail and hands the first list element to setUi, which fills
 * in the contact, address, image, name, points and order lines. The delete button opens a confirm
 * dialog; confirming calls integral_delete and posts a refresh event so a listening record list
 * reloads. The again button opens ConfirmExchangeActivity with the same id.
 */
package com.torvomex.driver.ui.message.integral;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.event.DeleteExchangeGoodsEvent;
import com.torvomex.driver.retrofit.model.mine.ExchangeGoodsDetailModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.GlideUtils;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class ExchangeRecordDetailActivity extends BaseActivity {
  @BindView(R.id.top_back)
  LinearLayout topBack;
  @BindView(R.id.tv_title_content)
  TextView tvTitleContent;
  @BindView(R.id.tv_name_phone)
  TextView tvNamePhone;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.ll_address)
  LinearLayout llAddress;
  @BindView(R.id.iv_img)
  ImageView ivImg;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_number)
  TextView tvNumber;
  @BindView(R.id.tv_integral)
  TextView tvIntegral;
  @BindView(R.id.tv_order_no)
  TextView tvOrderNo;
  @BindView(R.id.tv_order_time)
  TextView tvOrderTime;
  @BindView(R.id.tv_order_type)
  TextView tvOrderType;
  @BindView(R.id.tv_delete)
  TextView tvDelete;
  @BindView(R.id.tv_again)
  TextView tvAgain;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_exchange_record_detail);
    ButterKnife.bind(this);
    setStatusBarWhite();
    initData();
  }

  /**
   * Last loaded detail; it is set only in requestData's success callback.
   */
  private ExchangeGoodsDetailModel model;
  /**
   * Read from the intent extra in initData and used by every request and by the again button; it
   * is null if the extra is absent.
   */
  private String integral_log_id;

  @Override
  protected void initData() {
    tvTitleContent.setText("兑换详情");
    integral_log_id = getIntent().getStringExtra("integral_log_id");
    // Built once here; showDeleteDialog assumes it already exists.
    dialogDel = new NormalDialog(this);
    dialogDel.widthScale(0.8f);
    dialogDel.heightScale(0.3f);
    requestData();
  }


  @OnClick({R.id.top_back, R.id.tv_again, R.id.tv_delete})
  public void onViewClicked(View view) {
    // One handler serves the three bound buttons; any other id does nothing.
    switch (view.getId()) {
      case R.id.top_back:
        finish();
        break;
      case R.id.tv_delete:
        showDeleteDialog();
        break;
      case R.id.tv_again:
        Intent intent = new Intent(ExchangeRecordDetailActivity.this, ConfirmExchangeActivity.class);
        intent.putExtra("type", "again");
        // Same extras as the list screen's again event, so ConfirmExchangeActivity receives the
        // type and record id either way.
        intent.putExtra("integral_log_id", integral_log_id);
        startActivity(intent);
        break;
    }
  }

  private void requestData() {
    Map<String, String> param = MapUtils.createMap();
    param.put("integral_log_id", integral_log_id);

    Observable<HttpResult<List<ExchangeGoodsDetailModel>>> observable = Api.getDefault().userGoodsDetail(param);
    HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ExchangeGoodsDetailModel>>(this) {
      @Override
      protected void _onNext(List<ExchangeGoodsDetailModel> o) {
        // Expects at least one element and shows only the first.
        model = o.get(0);
        setUi(model);
      }
    }, "userGoodsDetail", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
  }

  private void setUi(ExchangeGoodsDetailModel model) {
    // Contact name and phone share one line, separated by two spaces.
    tvNamePhone.setText(model.getContact_name() + "  " + model.getContact_phone());
    tvAddress.setText(model.getAddress());
    Glide.with(this).load(model.getImage()).apply(GlideUtils.getInstance().apply(R.mipmap.default_z)).into(ivImg);
    tvName.setText(model.getGname());
    tvIntegral.setText(model.getOrderjf() + "积分");
    tvOrderNo.setText("订单编号：" + model.getOrder_no());
    tvOrderTime.setText("下单时间：" + model.getCreate_time());
    tvOrderType.setText("配送方式：" + model.getCourier_type());

  }

  private NormalDialog dialogDel;

  /**
   * Reconfigures the shared dialog on each call. Only the confirm button deletes, and the
   * isShowing check keeps an open dialog from being shown again.
   */
  private void showDeleteDialog() {
    dialogDel.content("是否删除该记录?")
        .style(NormalDialog.STYLE_TWO)
        .titleTextSize(18)
        .btnText("取消", "确认");
    dialogDel.setOnBtnClickL(
        new OnBtnClickL() {
          @Override
          public void onBtnClick() {
            dialogDel.dismiss();
          }
        },
        new OnBtnClickL() {
          @Override
          public void onBtnClick() {
            dialogDel.dismiss();
            delete();
          }
        });
    if (!dialogDel.isShowing()) {
      dialogDel.show();
    }
  }

  /**
   * Deletes the current record. On success it shows the message stored under the Hawk key msg and
   * posts a refresh event with position 0, which the list screen does not read for that type. This
   * activity stays open afterward.
   */
  private void delete() {
    Map<String, String> param = MapUtils.createMap();
    param.put("integral_log_id", integral_log_id);

    Observable<HttpResult<List<Object>>> observable = Api.getDefault().integral_delete(param);
    HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
      @Override
      protected void _onNext(List<Object> o) {
        String msg = Hawk.get("msg");
        CommonUtils.showSuccess(ExchangeRecordDetailActivity.this, msg);
        EventBus.getDefault().post(new DeleteExchangeGoodsEvent(0, "refresh"));
      }
    }, "integral_delete", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
  }
}
