/*
 * Shows one scoring rule as a name and its score text from a ScoreTaskModel.
 */
package com.torvomex.driver.viewholder.mine;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.mine.ScoreTaskModel;

public class ScoreRuleHodel extends BaseViewHolder<ScoreTaskModel> {
    TextView title, rule;

    public ScoreRuleHodel(ViewGroup parent) {
        super(parent, R.layout.score_rule_item);
        title = $(R.id.title);
        rule = $(R.id.rule);

    }

    @Override
    public void setData(ScoreTaskModel data) {
        super.setData(data);
        // getIr_score goes to setText as text. If it ever became an int, setText would treat it as
        // a string resource id instead.
        title.setText(data.getIr_name());
        rule.setText(data.getIr_score());
    }
}
