/*
 * Shows one day of the weekly sign-in strip as a score badge and a date label. Two string flags
 * from WeekListBean, is_today and is_sign, choose the date text, the colours and the badge
 * background.
 */
package com.torvomex.driver.viewholder.mine;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.mine.SignModel;

public class SignViewHodel extends BaseViewHolder<SignModel.WeekListBean> {
    TextView number,date;
    public SignViewHodel(ViewGroup parent) {
        super(parent, R.layout.sign_item);
        number = $(R.id.tv_number);
        date = $(R.id.tv_date);
    }

    @Override
    public void setData(SignModel.WeekListBean data) {
        super.setData(data);
        // Only is_today equal to "1" replaces the date with "今日" (today) in red. Every other value
        // shows the real date in black.
        if(data.getIs_today().equals("1")){
            date.setTextColor(getContext().getResources().getColor(R.color.red_f24230));
            date.setText("今日");
        }else{
            date.setTextColor(getContext().getResources().getColor(R.color.text_black));
            date.setText(data.getDate());
        }
        // The score always gets a leading plus, so a score of 5 shows "+5".
        number.setText("+" + data.getScore());
        // A signed day ("1") gets black text, with the has_sign background if it is today and
        // right otherwise. An unsigned day gets gray text on sign_blank, whether or not it is
        // today.
        if (data.getIs_sign().equals("1")) {
            number.setTextColor(getContext().getResources().getColor(R.color.text_black));
            if (data.getIs_today().equals("1")) {
                number.setBackground(getContext().getResources().getDrawable(R.mipmap.has_sign));
            } else {
                number.setBackground(getContext().getResources().getDrawable(R.mipmap.right));
            }
        } else {
            number.setTextColor(getContext().getResources().getColor(R.color.gray_999999));
            number.setBackground(getContext().getResources().getDrawable(R.mipmap.sign_blank));
        }
    }
}
