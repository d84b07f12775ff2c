/*
 * Fragment page with one button, ivGo, which writes "isfirst" = "1" through SPUtils, opens
 * AccountOrPhoneLoginActivity in phone-login mode and finishes the host activity. Views are bound
 * in onCreateView after BaseFragment builds the view, and unbound in onDestroyView.
 */
package com.torvomex.driver.view.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseFragment;
import com.torvomex.driver.utils.Constant;
import com.torvomex.driver.utils.SPUtils;

public class NavThreeFragment extends BaseFragment {


    Unbinder unbinder;
    @BindView(R.id.ivGo)
    ImageView ivGo;
    @Override
    protected int setLayout() {
        // Layout id handed to BaseFragment; the view that gets bound comes from
        // super.onCreateView.
        return R.layout.fragment_nav_three;
    }

    @Override
    protected void initFragmentData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can release the views while the fragment
        // instance itself may live on.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick(R.id.ivGo)
    public void onViewClicked() {
        SPUtils.put(getContext(),"isfirst","1");
        Intent in = new Intent(getContext(), AccountOrPhoneLoginActivity.class);
        in.putExtra(Constant.LOGIN_TYPE, Constant.LOGIN_TYPE_PHONE);
        startActivity(in);
        // Finishing the host activity means pressing back on the login screen does not return to
        // this page.
        getActivity().finish();
    }
}
