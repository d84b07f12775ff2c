/*
 * Binds one MessageModel to a row of the message list. The title, subtitle and creation time go
 * straight into text views, and is_read drives the unread badge. message_type picks the icon,
 * whether the more row shows, and which of status or status2 carries the status label. Every code
 * is compared with equals on a string, so the model must supply non-null strings such as "0" or
 * "1". The Context passed in is used only to look up colours.
 */
package com.torvomex.driver.viewholder.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.http.MessageModel;

/*
消息列表
 */
public class MessageListViewHolder extends BaseViewHolder<MessageModel>{

    private ImageView icon;
    private ImageView newIcon;
    private TextView address;
    private TextView company;
    private TextView status;
    private TextView time;
    private TextView status2;
    private RelativeLayout rvMore;
    /**
     * Held only so setData can call getResources().getColor for the status label colours.
     */
    private Context context;

    /**
     * Inflates message_list_layout into parent and caches each child view once, so setData only
     * updates them.
     */
    public MessageListViewHolder(ViewGroup parent,Context context) {
        super(parent, R.layout.message_list_layout);
        this.context=context;
        icon= $(R.id.message_icon);
        newIcon= $(R.id.message_newIcon);
        address=  $(R.id.message_address);
        company=  $(R.id.message_company);
        status= $(R.id.message_status);
        time= $(R.id.message_time);
        status2=  $(R.id.message_status2);
        rvMore=$(R.id.message_rl_more);
    }

    @Override
    public void setData(MessageModel data) {
        super.setData(data);
        address.setText(data.getTitle());
        company.setText(data.getSubtitle());
        time.setText(data.getCreate_time());

        // Only "0" (show badge) and "1" (hide badge) change the badge. Any other value leaves the
        // visibility that the recycled holder had from its previous item.
        if(data.getIs_read().equals("0")){
            newIcon.setVisibility(View.VISIBLE);
        }else if(data.getIs_read().equals("1")){
            newIcon.setVisibility(View.GONE);
        }

        String message_type = data.getMessage_type();
        //1:运单 2:运费 3:余额 4:发票
        if(message_type.equals("1")){
            rvMore.setVisibility(View.VISIBLE);
            status2.setVisibility(View.GONE);
            icon.setImageResource(R.mipmap.message_waybill);
            // "0" is shown in orange as pending and "1" in black as done. Every branch below
            // follows the same colours, and uses grey for "2" where that status is handled.
            if(data.getStatus().equals("0")){
                status.setText("待处理");
                status.setTextColor(context.getResources().getColor(R.color.orange_ff9600));
            }else  if(data.getStatus().equals("1")){
                status.setText("已完成");
                status.setTextColor(context.getResources().getColor(R.color.black_212121));
            }
        }else if(message_type.equals("2")){
            rvMore.setVisibility(View.VISIBLE);
            status2.setVisibility(View.GONE);
            icon.setImageResource(R.mipmap.message_freight);
            if(data.getStatus().equals("0")){
                status.setText("待审核");
                status.setTextColor(context.getResources().getColor(R.color.orange_ff9600));
            }else  if(data.getStatus().equals("1")){
                status.setText("已完成");
                status.setTextColor(context.getResources().getColor(R.color.black_212121));
            }else  if(data.getStatus().equals("2")){
                status.setText("已拒绝");
                status.setTextColor(context.getResources().getColor(R.color.gray_999999));
            }
        }else if(message_type.equals("3")){
            // Balance messages swap the arrangement: the more row is hidden, status shows a fixed
            // "0" in black, and the 0/1/2 label moves into status2 instead.
            rvMore.setVisibility(View.GONE);
            status2.setVisibility(View.VISIBLE);
            status.setTextColor(context.getResources().getColor(R.color.black_212121));
            status.setText("0");
            icon.setImageResource(R.mipmap.message_balance);
            if(data.getStatus().equals("0")){
                status2.setText("待审核");
                status2.setTextColor(context.getResources().getColor(R.color.orange_ff9600));
            }else  if(data.getStatus().equals("1")){
                status2.setText("已完成");
                status2.setTextColor(context.getResources().getColor(R.color.black_212121));
            }else  if(data.getStatus().equals("2")){
                status2.setText("已拒绝");
                status2.setTextColor(context.getResources().getColor(R.color.gray_999999));
            }
        }else if(message_type.equals("4")){
            // Invoice messages use the type 2 labels, except that status "0" reads 待同意 instead of
            // 待审核. A message_type outside "1" to "4" changes none of the icon, the more row,
            // status or status2.
            rvMore.setVisibility(View.VISIBLE);
            status2.setVisibility(View.GONE);
            icon.setImageResource(R.mipmap.message_invoice);
            if(data.getStatus().equals("0")){
                status.setText("待同意");
                status.setTextColor(context.getResources().getColor(R.color.orange_ff9600));
            }else  if(data.getStatus().equals("1")){
                status.setText("已完成");
                status.setTextColor(context.getResources().getColor(R.color.black_212121));
            }else  if(data.getStatus().equals("2")){
                status.setText("已拒绝");
                status.setTextColor(context.getResources().getColor(R.color.gray_999999));
            }
        }
    }
}
