/*
 * Shows one day of the sign-in record, with its reward text and title. The row is styled by
 * sign_in_status: "1" gives filled green backgrounds with a white date, and any other value gives
 * an outlined badge with a gradient circle and a gray date.
 */
package com.torvomex.driver.viewholder;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.user.MyScoreModel;

public class SignItemViewHolder extends BaseViewHolder<MyScoreModel.SkListBean> {

    LinearLayout llCon;
    TextView tvScoreNum,tvDate;

    public SignItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.sign_item_layout);

        llCon = $(R.id.llCon);
        tvScoreNum = $(R.id.tvScoreNum);
        tvDate = $(R.id.tvDate);
    }

    @Override
    public void setData(MyScoreModel.SkListBean data) {
        super.setData(data);

        // The reward text and the title are shown exactly as the model gives them, with no
        // formatting added.
        tvScoreNum.setText(data.getIntegral_text());
        tvDate.setText(data.getTitle());

        //是否已签到：1=是
        if(data.getSign_in_status().equals("1")){

            // Each branch sets all three properties, so a reused row never keeps the style of the
            // day it showed before.
            llCon.setBackground(getContext().getDrawable(R.drawable.sign_bg_green_soild));
            tvScoreNum.setBackground(getContext().getDrawable(R.drawable.sign_circle_green_soild));
            tvDate.setTextColor(getContext().getColor(R.color.white));
        } else {
            llCon.setBackground(getContext().getDrawable(R.drawable.sign_bg_green_stroken));
            tvScoreNum.setBackground(getContext().getDrawable(R.drawable.sign_circle_green_gradient));
            tvDate.setTextColor(getContext().getColor(R.color.gray_999999));
        }
    }
}
