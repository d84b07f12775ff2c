/*
 * Binds one score log entry: title, time and score text, with the score colored by a hex value
 * from the model.
 */
package com.torvomex.driver.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.user.ScoreLogModel;

public class PointRecordChildItemViewHolder extends BaseViewHolder<ScoreLogModel> {

    TextView tvLogTitle;
    TextView tvLogScore;
    TextView tvLogTime;

    public PointRecordChildItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.point_child_record_item);

        tvLogTitle = $(R.id.tvLogTitle);
        tvLogScore = $(R.id.tvLogScore);
        tvLogTime = $(R.id.tvLogTime);
    }

    @Override
    public void setData(ScoreLogModel data) {
        super.setData(data);


        tvLogTitle.setText(data.getTitle());
        tvLogTime.setText(data.getCreate_time());
        tvLogScore.setText(data.getScore());
        // The color arrives without its '#'. When it is empty the text color is left alone, so a
        // recycled row keeps the color it last had.
        if (!TextUtils.isEmpty(data.getScore_color())) {
            tvLogScore.setTextColor(Color.parseColor("#" + data.getScore_color()));
        }



    }
}
