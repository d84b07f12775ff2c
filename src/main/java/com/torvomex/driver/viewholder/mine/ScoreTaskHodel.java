/*
 * Renders one score task as an icon, a name, a score text and an action button whose label and
 * colours come from the server model. A tap on the button looks at the task's ir_mark code and may
 * open the invite-driver or the communication screen. The intent field is shared across clicks and
 * reassigned before each use.
 */
package com.torvomex.driver.viewholder.mine;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.mine.ScoreTaskModel;
import com.torvomex.driver.ui.message.communite.CommunicateActivity;
import com.torvomex.driver.ui.mine.InviteDriverActivity;
import com.torvomex.driver.utils.GlideUtils;

import mehdi.sakout.fancybuttons.FancyButton;

public class ScoreTaskHodel extends BaseViewHolder<ScoreTaskModel> {
    TextView title, rule;
    ImageView image;
    TextView go;
    Intent intent = null;
    FancyButton btn_preview;
    public ScoreTaskHodel(ViewGroup parent) {
        super(parent, R.layout.score_task_item);
        image = (ImageView) $(R.id.iv_reply);
        go = (TextView) $(R.id.tv_go);
        title = $(R.id.title);
        rule = $(R.id.rule);
        btn_preview = $(R.id.btn_preview);
    }

    @Override
    public void setData(final ScoreTaskModel data) {
        super.setData(data);
        // The icon is loaded through Glide with options from GlideUtils.applyCorner, using a
        // corner value of 5 and the default_z resource.
        Glide.with(getContext())
                .load(data.getIcon())
                .apply(GlideUtils.getInstance().applyCorner(5, R.mipmap.default_z))
                .into(image);
        title.setText(data.getIr_name());
        // The button title is written both to the go text view and to btn_preview, so the two
        // always show the same label.
        go.setText(data.getButton_title());
        rule.setText(data.getIr_score());

        btn_preview.setText(data.getButton_title());
        // Colours arrive as hex without "#", so "FF6600" becomes "#FF6600" before parsing.
        // Color.parseColor throws IllegalArgumentException for text it cannot read. When a colour
        // is empty or null, the button keeps whatever colour it had from its layout or an earlier
        // bind.
        if (!TextUtils.isEmpty(data.getButton_bg_color())) {
            btn_preview.setBackgroundColor(Color.parseColor("#" + data.getButton_bg_color()));
        }
        if (!TextUtils.isEmpty(data.getButton_text_color())) {
            btn_preview.setTextColor(Color.parseColor("#" + data.getButton_text_color()));
        }
        btn_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Codes "303" and "304" both open InviteDriverActivity, and "302" opens
                // CommunicateActivity. "305" and any unlisted code do nothing.
                switch (data.getIr_mark()){
                    case "304":
                    case "303":
                        intent=new Intent(getContext(),InviteDriverActivity.class);
                        getContext().startActivity(intent);
                        break;
                    case "305":
                        break;
                    case "302":
                        intent=new Intent(getContext(),CommunicateActivity.class);
                        getContext().startActivity(intent);
                        break;
                }
            }
        });
    }
}
