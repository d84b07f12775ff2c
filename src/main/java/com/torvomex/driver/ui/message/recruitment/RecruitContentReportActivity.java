/*
 * Runs a content report screen. On creation it reads the reported item's id from the intent, loads
 * the report types from the server into the adapter, and clears any selection kept in Hawk under
 * "report_item". The chosen type positions are read back from Hawk only when the report button is
 * pressed, so the adapter and this activity share that key rather than a field. A report is sent
 * only when at least one position is stored, and it carries the id, the type at the first stored
 * position and the typed text if there is any. Each ReprotNotifyEvent posted between registration
 * in initData and onDestroy redraws the rows.
 */
package com.torvomex.driver.ui.message.recruitment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.adapter.ResumeReportAdapter;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.common.ReportTypeModel;
import com.torvomex.driver.retrofit.model.service.ReprotNotifyEvent;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.CommonUtils;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import rx.Observable;

public class RecruitContentReportActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_text_number)
    TextView tvTextNumber;
    @BindView(R.id.fb_report)
    FancyButton fbReport;
    ResumeReportAdapter adapter;
    /**
     * Report types in the order the server returned them; the positions read from "report_item"
     * are indexes into this list.
     */
    private List<ReportTypeModel> modelList = new ArrayList<>();
    /**
     * Refilled from Hawk on each report click; null or empty means nothing has been chosen.
     */
    private List<Integer> positionList;
    /**
     * Id of the reported item, taken from the "id" intent extra and sent as the "id" field.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_content_report);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("内容举报");
        id = getIntent().getStringExtra("id");
        // Registered here and unregistered in onDestroy, so event() receives ReprotNotifyEvent
        // only while this screen exists.
        EventBus.getDefault().register(this);
        // Vertical scrolling is turned off on the list's own layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Cleared before the list appears, so a selection stored by an earlier report screen
        // cannot pass the check in onViewClicked.
        Hawk.delete("report_item");
        adapter = new ResumeReportAdapter(this);
        recyclerView.setAdapter(adapter);
        initListener();
        getData();
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<ReportTypeModel>>> observable = Api.getDefault().reportType(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ReportTypeModel>>(this) {
            @Override
            protected void _onNext(List<ReportTypeModel> list) {
                // Appends the server's types and passes modelList to the adapter; requestReport
                // later looks up the chosen position in this same list.
                modelList.addAll(list);
                adapter.setList(modelList);
            }
        }, "fastInfo", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    private void initListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length after each edit: typing "abc" passes "3" into the
                // text_number100_rate format.
                String number = s.toString();
                int i = number.length();
                tvTextNumber.setText(String.format(getString(R.string.text_number100_rate), i + ""));
            }
        });
    }

    @OnClick({R.id.top_back, R.id.fb_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.fb_report:
                // The unchecked cast assumes the value stored under "report_item" is a list of
                // integers.
                positionList = (List<Integer>) Hawk.get("report_item");
                // With no stored selection the user gets a tip toast and no request is sent.
                if (positionList == null || positionList.size() == 0) {
                    showToast(getString(R.string.report_reseason_tip));
                    return;
                }
                requestReport();
                break;
        }
    }

    private void requestReport() {
        Map<String, String> map = MapUtils.createMap();
        map.put("id", id);
        // Only the first stored position is used: with positions [2, 0], the id of
        // modelList.get(2) is sent as report_type.
        map.put("report_type", modelList.get(positionList.get(0)).getId());
        // The content key is added only when the typed text is not empty, so an empty box sends
        // just id and report_type.
        if (!isEmpty(etContent.getText().toString())) {
            map.put("content", etContent.getText().toString());
        }
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().talkReport(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> objects) {
                // On success a message is shown and the screen stays open.
                CommonUtils.showSuccess(RecruitContentReportActivity.this, getString(R.string.submit_success));
            }
        }, "fastInfo", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @Subscribe
    public void event(ReprotNotifyEvent reprotNotifyEvent) {
        // Redraws every row whenever a ReprotNotifyEvent is posted.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData; without it EventBus would keep a reference to
        // this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
