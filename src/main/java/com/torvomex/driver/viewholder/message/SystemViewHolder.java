/*
 * Binds one MessageListModel to a notice row by copying its creation time, title and subtitle into
 * three text views.
 */
package com.torvomex.driver.viewholder.message;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.user.MessageListModel;

// 通知中心适配器 holder
public class SystemViewHolder extends BaseViewHolder<MessageListModel> {
    private TextView tv_date;
    private TextView tv_title;
    private TextView tv_content;

    public SystemViewHolder(ViewGroup parent) {
        super(parent, R.layout.system_message_item);
        tv_date= $(R.id.tv_date);
        tv_title= $(R.id.tv_title);
        tv_content= $(R.id.tv_content);
    }

    @Override
    public void setData(MessageListModel data) {
        // No formatting is applied, so create_time is shown exactly as the model returns it.
        tv_date.setText(data.getCreate_time());
        tv_title.setText(data.getTitle());
        tv_content.setText(data.getSubtitle());
    }
}
