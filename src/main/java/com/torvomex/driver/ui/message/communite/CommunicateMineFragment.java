package com.torvomex.driver.ui.message.communite;

import android.widget.TextView;

import butterknife.BindView;

import com.torvomex.driver.R;
import com.torvomex.driver.base.MyApplication;
import com.torvomex.driver.base.MyBaseFragment;

/**
 * "关于我" tab of one's own community page (CommunitePersonInfoActivity, type "mine"): the signed-in
 * user's stored name, gender and region.
 */
public class CommunicateMineFragment extends MyBaseFragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_area)
    TextView tvArea;

    @Override
    protected int setLayout() {
        return R.layout.fragment_communicate_mine;
    }

    @Override
    protected void initFragmentData() {
        MyApplication app = MyApplication.getInstances();
        tvName.setText("昵称：" + app.getUserName());
        // Same codes as UserInfoActivity: "1" 男, "2" 女, anything else 保密.
        String gender = app.getGender();
        tvGender.setText("性别：" + ("1".equals(gender) ? "男" : "2".equals(gender) ? "女" : "保密"));
        tvArea.setText("地区：" + app.getProvice() + app.getcity());
    }

    @Override
    protected void lazyLoad() {

    }
}
