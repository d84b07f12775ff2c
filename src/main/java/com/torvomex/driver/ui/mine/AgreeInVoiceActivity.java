/*
 * Takes an ID card number, registers the driver through ALCTMapApi, then fetches the invoices
 * awaiting agreement and confirms each one. Control runs from the submit click to driverRegster,
 * then checkPod, then two getInvoices calls, then one confirmInvoice call per invoice. A single
 * progress dialog, pDialog, is shown on submit and is dismissed on every failure, on an empty
 * list, and after the last confirmation succeeds. The pending and failed counters decide which
 * confirmation callback reports the final result.
 */
package com.torvomex.driver.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alct.mdp.callback.OnDownloadResultListener;
import com.alct.mdp.callback.OnResultListener;
import com.alct.mdp.model.Identity;
import com.alct.mdp.model.Invoice;
import com.alct.mdp.response.GetInvoicesResponse;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.util.LogUtils;
import com.torvomex.driver.utils.ALCTMapApi;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.viewholder.mine.AgreeInvoiceViewholder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AgreeInVoiceActivity extends BaseActivity {

    @BindView(R.id.title_left_back)
    LinearLayout titleLeftBack;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.et_identity_card)
    EditText etIdentityCard;
    @BindView(R.id.identityid_tip)
    TextView identityidTip;
    @BindView(R.id.btSubmit)
    TextView btSubmit;
    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    /**
     * Assigned in initData; checkPod writes the fetched invoices into it, so initData has to run
     * before any submit.
     */
    RecyclerArrayAdapter<Invoice> adapter;
    /**
     * Holds the most recent fetch result; it is cleared and refilled on each load, then iterated
     * to send confirmations.
     */
    private List<Invoice> driverInvoices = new ArrayList<>();
    /**
     * Created once by initDialog and shared by all the callbacks that dismiss it.
     */
    protected SweetAlertDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree_in_voice);
        ButterKnife.bind(this);
        setStatusBar();
        // Called after ButterKnife.bind because initData uses the bound views.
        initData();
    }


    @Override
    protected void initData() {
        titleContent.setText("同意发票");
        initDialog();
        easyrecycleview.setLayoutManager(new LinearLayoutManager(this));
        // The local adapter shadows the field; the assignment inside the setAdapter call below is
        // what fills the field.
        RecyclerArrayAdapter<Invoice> adapter = new RecyclerArrayAdapter<Invoice>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AgreeInvoiceViewholder(parent);
            }
        };
        easyrecycleview.setAdapter(this.adapter = adapter);
    }

    private void initDialog() {
        // The null check keeps one dialog instance even if initData runs again.
        if (pDialog == null) {
            pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            pDialog.setTitleText("加载中...");
            // Cancelable, so the user can close the dialog while calls are still in flight; their
            // callbacks still run and call dismissDialog, which is harmless on a closed dialog.
            pDialog.setCancelable(true);
        }

    }

    @OnClick({R.id.title_left_back, R.id.btSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.btSubmit:
                // Only emptiness is checked here; whatever text was entered is passed unchanged to
                // getIdentity.
                if (!TextUtils.isEmpty(etIdentityCard.getText().toString())) {
                    // Shown before the asynchronous chain starts; each outcome path further down
                    // dismisses it.
                    pDialog.show();
                    driverRegster();
                } else {
                    CommonUtils.setWorning(AgreeInVoiceActivity.this, "请输入身份证号");
                }
                break;

        }
    }


    /*
     * 司机注册
     * */
    private void driverRegster() {
        Identity identity = ALCTMapApi.getInstance().getIdentity(etIdentityCard.getText().toString());
        ALCTMapApi.getInstance().register(identity, new OnResultListener() {
            @Override
            public void onSuccess() {
                // Invoices are fetched only after registration succeeds.
                checkPod();
                LogUtils.d("flag", "onSuccess: 身份验证通过");
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                LogUtils.d("flag", errorCode + errorMessage);
                dismissDialog();
                CommonUtils.setWorning(AgreeInVoiceActivity.this, errorCode + errorMessage);
            }
        });
    }


    /*
     * 查询待同意的发票列表并逐一同意
     * */
    private void checkPod() {
        // The first fetch only checks that some invoice exists; the list is loaded by the second
        // call with the same arguments.
        ALCTMapApi.getInvoices(20, 1, new OnDownloadResultListener() {
            @Override
            public void onSuccess(Object o) {
                if (o instanceof GetInvoicesResponse) {
                    // If the response is not a GetInvoicesResponse, neither branch runs and the
                    // dialog stays open until the user cancels it.
                    if (((GetInvoicesResponse) o).getDriverInvoices().size()>0){
                        ALCTMapApi.getInvoices(20, 1, new OnDownloadResultListener() {
                            @Override
                            public void onSuccess(Object o) {
                                GetInvoicesResponse response = null;
                                if (o instanceof GetInvoicesResponse) {
                                    response = (GetInvoicesResponse) o;
                                }
                                // Replaces both the backing list and the adapter contents so the
                                // screen shows exactly the invoices about to be confirmed.
                                driverInvoices.clear();
                                driverInvoices.addAll(response.getDriverInvoices());
                                adapter.clear();
                                adapter.addAll(driverInvoices);
                                // With an empty list the loop below runs zero times and no
                                // confirmation callback fires, so this branch is the only place
                                // the dialog is closed.
                                if (driverInvoices.size() == 0) {
                                    LogUtils.d("flag", "暂无待同意发票");
                                    dismissDialog();
                                    CommonUtils.setWorning(AgreeInVoiceActivity.this, "暂无待同意发票");
                                }
                                // Atomic types let the anonymous callbacks change shared state
                                // captured from this scope. Example with 3 invoices: pending
                                // starts at 3, and the third success brings it to 0 and reports
                                // "done"; if the second fails, failed becomes true, so the third
                                // success reaches 0 without a success message.
                                final AtomicInteger pending = new AtomicInteger(driverInvoices.size());
                                final AtomicBoolean failed = new AtomicBoolean(false);
                                for (int i = 0; i < driverInvoices.size(); i++) {
                                    // An effectively final copy of the index.
                                    int finalI = i;
                                    ALCTMapApi.confirmInvoice(driverInvoices.get(i).getDriverInvoiceCode(), new OnResultListener() {
                                        @Override
                                        public void onSuccess() {
                                            // Only the last confirmation to finish closes the
                                            // dialog and reports completion, and only if none
                                            // failed. Earlier successes do nothing visible.
                                            if (pending.decrementAndGet() == 0 && !failed.get()) {
                                                LogUtils.d("flag", "同意发票成功");
                                                dismissDialog();
                                                CommonUtils.setSuccessNoFinish(AgreeInVoiceActivity.this, "同意完成");
                                            }

                                        }

                                        @Override
                                        public void onFailure(String errorCode, String errorMessage) {
                                            LogUtils.d("flag", "失败");
                                            // failed is set before the decrement, so any success
                                            // whose own decrement reaches 0 afterwards sees the
                                            // failure and stays silent.
                                            failed.set(true);
                                            pending.decrementAndGet();
                                            // Each failure dismisses the dialog and shows its own
                                            // warning, so several failures produce several
                                            // warnings.
                                            dismissDialog();
                                            CommonUtils.setWorning(AgreeInVoiceActivity.this, errorCode + errorMessage);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFailure(String errorCode, String errorMessage) {
                                dismissDialog();
                                CommonUtils.setWorning(AgreeInVoiceActivity.this, errorCode + errorMessage);
                            }
                        });
                    }else {
                        LogUtils.d("flag", "暂无待同意发票");
                        dismissDialog();
                        CommonUtils.setWorning(AgreeInVoiceActivity.this, "暂无待同意发票");
                    }

                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                LogUtils.d("flag", errorCode + errorMessage);
                dismissDialog();
                CommonUtils.setWorning(AgreeInVoiceActivity.this, errorCode + errorMessage);
            }
        });
    }

    private void dismissDialog() {
        // Guards against a callback firing when the dialog was never created.
        if (pDialog != null) {
            pDialog.dismiss();
        }
    }
}
