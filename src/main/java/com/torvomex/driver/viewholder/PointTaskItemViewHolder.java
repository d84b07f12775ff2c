/*
 * Binds one points task row: icon, title, subtitle, score and an action button. The button's
 * enabled state, gradient background, label and text colour all come from the ScoreRuleModel.
 * Tapping the button opens a screen chosen by the task id, unless the task is marked done.
 */
package com.torvomex.driver.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.user.ScoreRuleModel;
import com.torvomex.driver.utils.PxDp;
import com.torvomex.driver.view.home.AddBankCardActivity;
import com.torvomex.driver.view.home.DriverAuthActivity;
import com.torvomex.driver.view.home.TruckAuthActivity;
import com.torvomex.driver.view.mine.UserInfoActivity;
import com.torvomex.driver.view.order.OrderListActivity;

public class PointTaskItemViewHolder extends BaseViewHolder<ScoreRuleModel> {

    ImageView ivIcon = $(R.id.ivIcon);
    TextView tvTitle = $(R.id.tvTitle);
    TextView tvScore = $(R.id.tvScore);
    TextView tvBtn = $(R.id.tvBtn);
    TextView tvDetail = $(R.id.tvDetail);

    public PointTaskItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.point_task_item);
    }

    @Override
    public void setData(ScoreRuleModel data) {
        super.setData(data);
        Glide.with(getContext()).load(data.getIcon()).into(ivIcon);
        tvTitle.setText(data.getRule_title());
        tvDetail.setText(data.getRule_subtitle());
        tvScore.setText(data.getScore());

        // Only the exact string "1" counts as done. Both branches set the state because a reused
        // holder would otherwise keep the previous row's setting.
        if(data.getIs_done().equals("1")){
            tvBtn.setEnabled(false);
        }else{
            tvBtn.setEnabled(true);
        }

        GradientDrawable drawable = new GradientDrawable();
        // The 15 dp radius is converted to pixels, since GradientDrawable takes its corner radius
        // in pixels.
        drawable.setCornerRadius(PxDp.dip2px(getContext(),15));
        if(!TextUtils.isEmpty(data.getButton_bg_color())){
            // The colour field holds comma-separated hex values without "#", and the first two
            // become the gradient's start and end. For example, "FF8800,FF4400" gives a gradient
            // from #FF8800 to #FF4400. When the field is empty, the button keeps whatever
            // background it already has.
            String[] bgCorlorArr = data.getButton_bg_color().split(",");
            drawable.setColors(new int[]{Color.parseColor("#" + bgCorlorArr[0]), Color.parseColor("#" + bgCorlorArr[1])});
            tvBtn.setBackground(drawable);
        }
        tvBtn.setText(data.getButton_title());

        if(!TextUtils.isEmpty(data.getButton_text_color())){
            // The text colour is also stored without "#", so "333333" becomes #333333.
            tvBtn.setTextColor(Color.parseColor("#"+data.getButton_text_color()));
        }
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at click time so that a completed task opens nothing.
                if(data.getIs_done().equals("1")){
                    return;
                }
                // Ids "2", "3", "4", "6" and "7" each open one activity; any other id falls
                // through and the tap does nothing.
                switch (data.getId()){
                    case "2":
                        Intent intent = new Intent(getContext(), DriverAuthActivity.class);
                        getContext().startActivity(intent);
                        break;
                    case "3":
                        intent = new Intent(getContext(), TruckAuthActivity.class);
                        getContext().startActivity(intent);
                        break;
                    case "4":
                        intent = new Intent(getContext(), AddBankCardActivity.class);
                        getContext().startActivity(intent);
                        break;
                    case "6":
                        intent = new Intent(getContext(), OrderListActivity.class);
                        getContext().startActivity(intent);
                        break;
                    case "7":
                        intent = new Intent(getContext(), UserInfoActivity.class);
                        getContext().startActivity(intent);
                        break;
                }
            }
        });
    }

}
