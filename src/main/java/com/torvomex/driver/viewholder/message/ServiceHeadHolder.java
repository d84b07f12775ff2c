/*
 * Binds one UtilitiesModel to a small icon-and-label cell. The image is loaded into iv_icon
 * through Glide with request options from GlideUtils built around default_z, and the name goes
 * into tv_text.
 */
package com.torvomex.driver.viewholder.message;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.service.UtilitiesModel;
import com.torvomex.driver.utils.GlideUtils;

public class ServiceHeadHolder  extends BaseViewHolder<UtilitiesModel>{
    ImageView iv_icon;
    TextView tv_text;
    public ServiceHeadHolder(ViewGroup parent) {
        super(parent, R.layout.service_head_item_item);
        // Both views are looked up once in the constructor and reused for each bind.
        iv_icon= $(R.id.iv_icon);
        tv_text= $(R.id.tv_text);

    }

    @Override
    public void setData(UtilitiesModel data) {
        super.setData(data);
        Glide.with(getContext()).load(data.getImage())
                .apply(GlideUtils.getInstance().apply(R.mipmap.default_z)).into(iv_icon);
        tv_text.setText(data.getName());
    }
}
