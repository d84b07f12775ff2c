/*
 * Shows a company's name, contact name and address, plus two license images loaded with Glide.
 * Tapping either image opens MNImageBrowser on a shared two-item list. The user can then page
 * between both images, starting at the one tapped.
 */
package com.torvomex.driver.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.model.common.CompanyInfoModel;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.util.ArrayList;

public class CompanyInfoItemViewHolder extends BaseViewHolder<CompanyInfoModel> {
    TextView tvCompanyName, tvRealname, tvAddress;
    ImageView ivBusinessLicense, ivRoadTransportLicense;

    /**
     * Kept across binds of this holder and refilled in setData, so it holds the current model's
     * two URLs.
     */
    private ArrayList<String> imgs = new ArrayList<>();

    public CompanyInfoItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.copmany_info_item_layout);
        tvCompanyName = $(R.id.tvCompanyName);
        tvRealname = $(R.id.tvRealname);
        tvAddress = $(R.id.tvAddress);
        ivBusinessLicense = $(R.id.ivBusinessLicense);
        ivRoadTransportLicense = $(R.id.ivRoadTransportLicense);
    }

    @Override
    public void setData(CompanyInfoModel companyInfoModel) {
        super.setData(companyInfoModel);
        tvCompanyName.setText(companyInfoModel.getCompany_name());
        tvAddress.setText(companyInfoModel.getAddress());
        tvRealname.setText(companyInfoModel.getRealname());
        // placeholder shows default_x while the image is loading.
        Glide.with(getContext()).load(companyInfoModel.getBusiness_license()).placeholder(R.mipmap.default_x).into(ivBusinessLicense);
        Glide.with(getContext()).load(companyInfoModel.getRoad_transport_license()).placeholder(R.mipmap.default_x).into(ivRoadTransportLicense);

        // images for the large-image browser: index 0 business license, index 1 road transport license
        imgs.clear();
        imgs.add(companyInfoModel.getBusiness_license());
        imgs.add(companyInfoModel.getRoad_transport_license());
        // Listeners read imgs at click time, so a click after the holder is rebound shows the
        // newer model's images.
        ivBusinessLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 opens the browser on the business license, and the tapped view is passed
                // along with it.
                MNImageBrowser.showImageBrowser(getContext(), ivBusinessLicense, 0, imgs);
            }
        });
        ivRoadTransportLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MNImageBrowser.showImageBrowser(getContext(), ivRoadTransportLicense, 1, imgs);
            }
        });
    }
}
