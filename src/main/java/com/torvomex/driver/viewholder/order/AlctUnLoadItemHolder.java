/*
 * Shows one image URL as a row that can be enlarged or deleted. setData loads the URL with Glide
 * and keeps it for the image browser. It also wires the thumbnail and both delete targets. A
 * delete passes through a confirmation dialog and ends by posting a DeletePoundImageEvent on the
 * default EventBus, carrying the type given at construction and the row's current adapter
 * position. A subscriber elsewhere then removes the image from its own list.
 */
package com.torvomex.driver.viewholder.order;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.flyco.dialog.widget.NormalDialog;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.event.DeletePoundImageEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AlctUnLoadItemHolder extends BaseViewHolder<String> {

    /**
     * This single-entry list is reused on every bind. It is cleared first, so the browser only
     * receives this row's URL, at index 0.
     */
    ArrayList<String> urls = new ArrayList<>();
    ImageView iv_item;
    ImageView iv_delete;
    RelativeLayout rl_delete;
    private NormalDialog normalDialog;
    /**
     * This tag is passed through unchanged in the delete event. The holder itself never reads it.
     */
    String type;

    public AlctUnLoadItemHolder(ViewGroup parent, String type) {
        super(parent, R.layout.item_alct_unload);
        iv_item = $(R.id.iv_item);
        iv_delete = $(R.id.iv_delete);
        rl_delete = $(R.id.rl_delete);

        this.type = type;
    }

    @Override
    public void setData(String data) {
        //图片
        Glide.with(getContext()).load(data).into(iv_item);

        urls.clear();
        urls.add(data);

        // The delete icon and the layout around it open the same dialog, so a tap on either area
        // deletes through one path.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTip();
            }
        });

        rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTip();
            }
        });

        //图片点击
        iv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 图片浏览 (ImageBrowerActivity in the original: MNImageBrowser shows the same)
                MNImageBrowser.showImageBrowser(getContext(), iv_item, 0, urls);
            }
        });

    }

    public void showTip() {
        normalDialog = new NormalDialog(getContext());
        normalDialog.widthScale(0.8f);
        normalDialog.heightScale(0.3f);
        normalDialog.content("是否确认删除该磅单图片?").style(1).titleTextSize(18);
        // The first callback only dismisses the dialog. Only the second one posts the delete.
        normalDialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                        // The position is read when the user confirms, not at bind time, so it
                        // matches where the row sits at that moment.
                        EventBus.getDefault().post(new DeletePoundImageEvent(type, getAdapterPosition()));
                    }
                });

        normalDialog.show();
    }
}
