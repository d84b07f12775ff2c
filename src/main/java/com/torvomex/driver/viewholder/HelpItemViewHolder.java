/*
 * Shows the title of one help entry as the only text of a help list row; no other field of the
 * model is read.
 */
package com.torvomex.driver.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.user.HelpIndexModel;

public class HelpItemViewHolder extends BaseViewHolder<HelpIndexModel> {
    TextView tvContent;

    public HelpItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.help_item_layout);
        tvContent = $(R.id.tvContent);
    }

    @Override
    public void setData(HelpIndexModel helpIndexModel) {
        super.setData(helpIndexModel);
        tvContent.setText(helpIndexModel.getTitle());
    }
}
