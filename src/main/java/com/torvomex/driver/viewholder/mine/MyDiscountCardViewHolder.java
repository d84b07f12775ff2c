/*
 * Binds one discount coupon and sets how its right-hand area behaves from the index given at
 * construction, so every row made with the same index shares one mode. The title and expiry date
 * are always filled. The switch then enables or disables the area and shows or hides the use-now
 * view, and the category title and amount are set last.
 */
package com.torvomex.driver.viewholder.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.mine.MyDiscountCardModel;
import com.torvomex.driver.ui.message.oil.AddOilActivity;

public class MyDiscountCardViewHolder extends BaseViewHolder<MyDiscountCardModel> {
    /**
     * The constructor always overwrites the default of 1. A value outside 1 to 4 matches no case,
     * which leaves the area's state as the layout or a previous bind left it.
     */
    int index=1;
    private TextView tv_title;
    private TextView tv_date;
    LinearLayout ll_right,ll_use_now;
    private TextView tv_money,tv_type;

    public MyDiscountCardViewHolder(ViewGroup parent, int index) {
        super(parent, R.layout.my_discount_card_item);
        this.index=index;
        tv_title = (TextView) $(R.id.tv_title);
        tv_date = (TextView) $(R.id.tv_date);
        ll_right=$(R.id.ll_right);
        tv_type=$(R.id.tv_type);
        tv_money=(TextView) $(R.id.tv_money);
        ll_use_now=$(R.id.ll_use_now);
    }


    @Override
    public void setData(MyDiscountCardModel data) {
        super.setData(data);
        tv_title.setText(data.getCoupon_title());
        tv_date.setText("过期时间："+data.getExpire_time());
        switch (index){
            case 1:
                ll_right.setEnabled(true);
                ll_use_now.setVisibility(View.VISIBLE);
                // A tap opens AddOilActivity with the coupon's user_coupon_id only when the coupon
                // category id is "1"; for any other category the tap does nothing.
                ll_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (data.getCoupon_category_id().equals("1")){
                            Intent intent=new Intent(getContext(), AddOilActivity.class);
                            intent.putExtra("user_coupon_id",data.getUser_coupon_id());
                            getContext().startActivity(intent);
                        }

                    }
                });
                break;
            case 2:
            // Cases 2 and 3 share one branch: the area is disabled and the use-now view is removed
            // from the layout.
            case 3:
                ll_right.setEnabled(false);
                ll_use_now.setVisibility(View.GONE);
                break;
            case 4:
                ll_right.setEnabled(false);
                // Unlike cases 2 and 3, this case keeps the use-now view visible while the area
                // can't be clicked.
                ll_right.setClickable(false);
                ll_use_now.setVisibility(View.VISIBLE);
                break;
        }
        tv_type.setText(data.getCoupon_category_title());
        tv_money.setText(data.getMoney());


    }
}
