/*
 * Binds one rule entry: a plain title and a detail string rendered through
 * RichTextView.setRichText.
 */
package com.torvomex.driver.viewholder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.user.RuleListDataModel;
import com.torvomex.driver.weight.RichTextView;

public class PointTaskRuleItemViewHolder extends BaseViewHolder<RuleListDataModel> {

    TextView tvRuleTitle = $(R.id.tvRuleTitle);
    RichTextView tvRuleDetail = $(R.id.tvRuleDetail);

    public PointTaskRuleItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.task_rule_layout);
    }

    @Override
    public void setData(RuleListDataModel data) {
        super.setData(data);
        tvRuleTitle.setText(data.getTitle());
        // An empty or null detail still calls setRichText with "", so a reused holder drops the
        // previous rule's detail instead of showing it.
        if(!TextUtils.isEmpty(data.getDetail())){
            String ss = data.getDetail();
            tvRuleDetail.setRichText(ss);
        }else{
            tvRuleDetail.setRichText("");
        }
    }
}
