/*
 * Binds one invite record to my_invite_record_item: three text views are looked up once in the
 * constructor, and setData puts the record's title, its creation time (as subtitle) and its share
 * status text into them.
 */
package com.torvomex.driver.viewholder.mine;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.mine.MyInviteModel;

public class InviteRecordHolder extends BaseViewHolder<MyInviteModel> {

    TextView tv_content,tv_title,tv_sub_title;

    public InviteRecordHolder(ViewGroup parent) {
        super(parent, R.layout.my_invite_record_item);
        tv_content = $(R.id.tv_content);
        tv_title = $(R.id.tv_title);
        tv_sub_title = $(R.id.tv_sub_title);

    }

    @Override
    public void setData(MyInviteModel data) {
        super.setData(data);
        tv_title.setText(data.getShow_title());
        tv_sub_title.setText(data.getCreate_time());
        tv_content.setText(data.getShare_status_text());
    }
}
