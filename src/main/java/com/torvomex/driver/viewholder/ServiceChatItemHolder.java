/*
 * Binds one suggested question inside the nested list of a chat record, showing only the item's
 * message text.
 */
package com.torvomex.driver.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.user.ServiceChatRecordModel;

public class ServiceChatItemHolder  extends BaseViewHolder<ServiceChatRecordModel.ListBean> {
    private TextView tvDesc=$(R.id.tvDesc);

    public ServiceChatItemHolder(ViewGroup parent) {
        super(parent, R.layout.service_chat_record_item_layout);
    }

    @Override
    public void setData(ServiceChatRecordModel.ListBean data) {
        super.setData(data);
        tvDesc.setText(data.getMessage_text());
    }
}
