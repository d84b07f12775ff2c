/*
 * Shows a bill screen with a title, a month label filled from the current date, a list backed by
 * an adapter that starts empty, and three filter buttons. The last filter tapped is drawn
 * highlighted. onCreate sets the layout and binds the views before it calls initData, since
 * initData writes into the bound views. Taps on back, the filters and the date area all reach
 * onViewClicked, which dispatches on the view id.
 */
package com.torvomex.driver.view.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.utils.GetTime;
import com.torvomex.driver.viewholder.MyBillItemViewHolder;

import java.util.Date;

import mehdi.sakout.fancybuttons.FancyButton;

public class MyBillActivity extends BaseActivity {

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.easyRecycleView)
    EasyRecyclerView easyRecycleView;
    @BindView(R.id.fbAll)
    FancyButton fbAll;
    @BindView(R.id.fbFright)
    FancyButton fbFright;
    @BindView(R.id.fbInsureMoney)
    FancyButton fbInsureMoney;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvDateUnit)
    TextView tvDateUnit;
    @BindView(R.id.llDateClick)
    LinearLayout llDateClick;
    @BindView(R.id.tvPayText)
    TextView tvPayText;
    @BindView(R.id.tvInComeText)
    TextView tvInComeText;
    /**
     * Singleton date helper, fetched and used only in initData.
     */
    private GetTime getTime;
    /**
     * Created in initData with MyBillItemViewHolder rows; initData leaves it empty.
     */
    RecyclerArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bill_layout);
        // Binding must come before initData, which dereferences the bound TextViews and the list.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的账单");

        getTime = GetTime.getInstance();
        Date date = getTime.GetDate();
        // Fills the unit label from the current date, using the helper's format code 9.
        tvDateUnit.setText(getTime.Format(date, 9));


        easyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // Every row is built as a MyBillItemViewHolder, whatever its viewType.
        easyRecycleView.setAdapter(adapter = new RecyclerArrayAdapter<String>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyBillItemViewHolder(parent);
            }
        });


        adapter.clear();


    }


    /**
     * One handler serves five views; each annotated id needs a matching switch case, or its click
     * does nothing.
     */
    @OnClick({R.id.rlBack, R.id.fbAll, R.id.fbFright, R.id.fbInsureMoney, R.id.llDateClick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.fbAll:
                setFbState(fbAll, fbFright, fbInsureMoney);
                break;
            case R.id.fbFright:
                setFbState(fbFright, fbAll, fbInsureMoney);
                break;
            case R.id.fbInsureMoney:
                setFbState(fbInsureMoney, fbAll, fbFright);
                break;
            // Hides the date text and passes tvDateUnit to the month picker helper.
            case R.id.llDateClick:
                tvDate.setVisibility(View.GONE);
                CommonUtils.getPickTimeWithMonth(this, tvDateUnit);
                break;
        }
    }

    /**
     * Gives fbDefault green text on a pale green background and resets the other two to dark text
     * on gray, so exactly one filter looks selected. The change is only visual; the list content
     * stays the same. Example: tapping fbFright passes (fbFright, fbAll, fbInsureMoney).
     */
    private void setFbState(FancyButton fbDefault, FancyButton fbOther1, FancyButton fbOther2) {
        fbDefault.setTextColor(getResources().getColor(R.color.green_2DCD73));
        fbDefault.setBackgroundColor(getResources().getColor(R.color.green_DEF4EA));

        fbOther1.setTextColor(getResources().getColor(R.color.black_333));
        fbOther1.setBackgroundColor(getResources().getColor(R.color.gray_F2F8F7));

        fbOther2.setTextColor(getResources().getColor(R.color.black_333));
        fbOther2.setBackgroundColor(getResources().getColor(R.color.gray_F2F8F7));

    }
}
