/*
 * Each bound row starts collapsed, and tapping the title row shows or hides the content block and
 * flips the arrow image. The open state is one boolean on the holder, read by setState to apply
 * the matching arrow image and content visibility.
 */
package com.torvomex.driver.viewholder.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;

/**
 * Collapsible rule item. The expanded flag lives on the holder and is reset to false on each bind,
 * so a newly bound item shows collapsed.
 */
public class ServiceRuleHolder extends BaseViewHolder<String> {
    TextView tv_title;
    ImageView tv_arrow;
    RelativeLayout rl_content;
    TextView tv_content;
    LinearLayout ll_title;
    boolean isShow;
    public ServiceRuleHolder(ViewGroup parent, int viewType) {
        super(parent, R.layout.service_rule_item_layout);
        tv_title = $(R.id.tv_title);
        tv_arrow = $(R.id.tv_arrow);
        rl_content = $(R.id.rl_content);
        tv_content = $(R.id.tv_content);
        ll_title = $(R.id.ll_title);
    }

    @Override
    public void setData(String item) {
        super.setData(item);
        isShow = false;
        // setState runs right after the reset so that a recycled holder left expanded by an
        // earlier row is redrawn collapsed.
        setState();
        ll_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and re-applies it, so two taps return the row to its
                // collapsed look.
                isShow = !isShow;
                setState();
            }
        });

    }

    /**
     * When open, the row shows the gray_down arrow and makes the content VISIBLE. When closed, it
     * shows gray_up and GONE, which also removes the content's space so the row shrinks.
     */
    private void setState() {
        if (isShow) {
            tv_arrow.setImageResource(R.mipmap.gray_down);
            rl_content.setVisibility(View.VISIBLE);
        } else {
            tv_arrow.setImageResource(R.mipmap.gray_up);
            rl_content.setVisibility(View.GONE);
        }
    }

}
