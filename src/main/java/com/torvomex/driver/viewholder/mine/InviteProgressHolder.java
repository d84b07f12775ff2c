/*
 * Draws one step of an invite progress timeline. setData picks a solid or hollow icon from the
 * status, fills the title and time, and hides the connector view on the last row. The holder
 * shares the caller's list and uses its size to decide which row is last, so the list passed in
 * must be the one the adapter shows.
 */
package com.torvomex.driver.viewholder.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.mine.InviteProgressModel;

import java.util.ArrayList;
import java.util.List;

public class InviteProgressHolder extends BaseViewHolder<InviteProgressModel> {

    ImageView iv_img;
    View view;
    TextView tv_title;
    TextView tv_time;

    private List<InviteProgressModel> list = new ArrayList<>();

    public InviteProgressHolder(ViewGroup parent, List<InviteProgressModel> list) {
        super(parent, R.layout.invite_progress_layout);
        iv_img = $(R.id.iv_img);
        tv_title = $(R.id.tv_title);
        tv_time = $(R.id.tv_time);
        view = $(R.id.view);
        this.list = list;
    }

    @Override
    public void setData(InviteProgressModel data) {
        // Only status "1" gets the solid icon and any other value gets the hollow one; a null
        // status throws here.
        if (data.getStatus().equals("1")){
            //绿色实心
            iv_img.setImageResource(R.mipmap.icon_invite_solid);
        }else {
            //空心
            iv_img.setImageResource(R.mipmap.icon_invite_stroken);
        }
        tv_title.setText(data.getShow_title());
        tv_time.setText(data.getCreate_time());

        // Example: with three entries, position 2 equals size minus one, so its connector is
        // hidden. The else branch sets the view back to VISIBLE, which undoes the hiding when a
        // recycled row moves to an earlier position.
        if (getAdapterPosition() == list.size() - 1) {
            view.setVisibility(View.INVISIBLE);
        }else {
            view.setVisibility(View.VISIBLE);
        }



    }
}
